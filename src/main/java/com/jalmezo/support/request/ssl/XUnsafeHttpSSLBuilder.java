package com.jalmezo.support.request.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509TrustManager;

/**
 * Accepts every certificate and host name.
 */
public class XUnsafeHttpSSLBuilder extends XHttpSSLBuilder {

    @Override
    public X509TrustManager getX509TrustManager() {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return (hostname, session) -> true;
    }
}
