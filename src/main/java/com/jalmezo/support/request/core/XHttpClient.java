/*
 * Builds the OkHttp clients the request layer uses: a plain client with 20-second timeouts and a
 * cache client with a disk cache and extra interceptors. Both share one SSL builder for the socket
 * factory, trust manager and hostname verifier. Static fields initialise in textual order, so the
 * SSL builder must stay above the two client fields that use it. The cache client reads
 * XHttpManager settings when this class first loads, so those settings must already be in place.
 */
package com.jalmezo.support.request.core;

import android.util.Log;

import com.jalmezo.support.request.XHttpManager;
import com.jalmezo.support.request.core.interceptor.OfflineInterceptor;
import com.jalmezo.support.request.core.interceptor.WeakNetworkInterceptor;
import com.jalmezo.support.request.core.interceptor.XCacheInterceptor;
import com.jalmezo.support.request.ssl.XHttpSSLBuilder;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class XHttpClient {

    private static final String TAG = "XHttpClient";

    /**
     * Passed as the cache client's cacheTime, but XCacheInterceptor replaces it with the global
     * cache time once requests run.
     */
    private static final int DEFAULT_CACHE_TIME_SEC = 60;

    private static XHttpSSLBuilder xHttpSSLBuilder = new XHttpSSLBuilder();
    private static OkHttpClient okHttpCacheClient = getCacheOkHttpClient();
    private static OkHttpClient okHttpClient = getOkHttpClient();

    private XHttpClient() {

    }

    /**
     * Returns the one client built at class load; create() instead builds a fresh client on every
     * call.
     */
    public static OkHttpClient get() {
        return okHttpClient;
    }

    public static OkHttpClient create() {
        return getOkHttpClient();
    }

    public static OkHttpClient getCacheClient() {
        return okHttpCacheClient;
    }

    /**
     * If any SSL getter throws, the later steps in the try are skipped, so the built client falls
     * back to OkHttp's default protocols and timeouts.
     */
    public static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        try {
            builder.sslSocketFactory(xHttpSSLBuilder.getSslSocketFactory(), xHttpSSLBuilder.getX509TrustManager());
            // OkHttp rejects a protocol list that lacks HTTP_1_1, so keep it in this list.
            builder.protocols(Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2));
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            builder.hostnameVerifier(xHttpSSLBuilder.getHostnameVerifier());
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
        return builder.build();

    }

    private static OkHttpClient getCacheOkHttpClient() {
        return createOkHttpClientBuilder(XHttpManager.getInstance().getTimeoutSeconds(), true, DEFAULT_CACHE_TIME_SEC).build();
    }

    /**
     * Connect timeout is fixed at 5 seconds; timout sets only read and write, in seconds, for
     * example 30 gives 30-second reads and writes.
     */
    public static OkHttpClient.Builder createOkHttpClientBuilder(long timout, boolean isCache, int cacheTime) {
        OkHttpClient.Builder builder = createOkHttpClientBuilder();
        try {
            builder.connectTimeout(5, TimeUnit.SECONDS);
            builder.readTimeout(timout, TimeUnit.SECONDS);
            builder.writeTimeout(timout, TimeUnit.SECONDS);
            if (isCache) {
                // The disk cache lives in an "OkHttpCache" folder under the app cache directory,
                // sized by the manager's cache size.
                builder.cache(new Cache(new File(XHttpManager.getInstance().getApplication().getCacheDir(), "OkHttpCache"), XHttpManager.getInstance().getCacheSize()));
                // Application interceptors run in the order they are added, so
                // WeakNetworkInterceptor sees each call before OfflineInterceptor.
                builder.addInterceptor(new WeakNetworkInterceptor());
                builder.addInterceptor(new OfflineInterceptor());
                builder.addNetworkInterceptor(new XCacheInterceptor(cacheTime));
            }

        } catch (Exception ignored) {

        }
        return builder;
    }

    /**
     * Sets only SSL, protocols and hostname verification, leaving timeouts to callers or OkHttp
     * defaults.
     */
    public static OkHttpClient.Builder createOkHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        try {
            builder.sslSocketFactory(xHttpSSLBuilder.getSslSocketFactory(), xHttpSSLBuilder.getX509TrustManager());
            builder.protocols(Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2));
            builder.hostnameVerifier(xHttpSSLBuilder.getHostnameVerifier());
        } catch (Exception ignored) {

        }
        return builder;
    }

}
