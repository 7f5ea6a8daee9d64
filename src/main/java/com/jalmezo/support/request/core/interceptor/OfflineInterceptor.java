/*
 * OkHttp interceptor that checks connectivity through the Application held by XHttpManager. When
 * no network is connected, it rewrites the request to FORCE_CACHE, so OkHttp answers from its
 * cache or returns 504 when nothing usable is cached.
 */
package com.jalmezo.support.request.core.interceptor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalmezo.support.request.XHttpManager;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a connected network the request is answered from the cache only.
 */
public class OfflineInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isNetworkConnected()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }

    private static boolean isNetworkConnected() {
        Application application = XHttpManager.getInstance().getApplication();
        if (application == null) {
            // Without an Application the check cannot run, so the request goes out unchanged.
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager or no active network counts as offline.
        return info != null && info.isConnected();
    }
}
