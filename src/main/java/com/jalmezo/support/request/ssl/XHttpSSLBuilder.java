/*
 * Builds TLS pieces from the platform's default trust store. getX509TrustManager takes the first
 * X509TrustManager that a default TrustManagerFactory offers. getSslSocketFactory puts a fresh one
 * of those into a new TLS SSLContext, and getHostnameVerifier hands back OkHttp's shared verifier.
 */
package com.jalmezo.support.request.ssl;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS settings for XHttpClient: the platform's trusted certificates and host name check.
 */
public class XHttpSSLBuilder {

    public X509TrustManager getX509TrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        // Reached only when the default algorithm yields no X.509 manager.
        throw new IllegalStateException("No X509TrustManager");
    }

    public SSLSocketFactory getSslSocketFactory() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is offered, and each call builds a
        // new context.
        context.init(null, new TrustManager[]{getX509TrustManager()}, new SecureRandom());
        return context.getSocketFactory();
    }

    public HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
