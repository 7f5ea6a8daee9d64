package com.jalmezo.support.request.core.interceptor;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the network fails the request (timeout, reset...), a cached answer is served instead;
 * without one the failure goes on.
 */
public class WeakNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            Response cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
            if (cached.isSuccessful()) {
                return cached;
            }
            cached.close();
            throw e;
        }
    }
}
