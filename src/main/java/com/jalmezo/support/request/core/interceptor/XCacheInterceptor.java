/*
 * Rewrites network responses whose Cache-Control is absent or forbids reuse, so OkHttp's cache can
 * store them for a set time. As a network interceptor it changes headers before the cache sees the
 * response.
 */
package com.jalmezo.support.request.core.interceptor;

import com.jalmezo.support.request.XHttpManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class XCacheInterceptor implements Interceptor {

    private static final String TAG = "XCacheInterceptor";

    /**
     * Starts from the constructor value but is overwritten by the global cache time on each
     * request.
     */
    private int cacheTime = 60;

    public XCacheInterceptor() {

    }

    public XCacheInterceptor(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The global setting always wins, so changing it takes effect on the next request.
        if (cacheTime != XHttpManager.getInstance().getGlobalCacheTimeSec()) {
            cacheTime = XHttpManager.getInstance().getGlobalCacheTimeSec();
        }
        Request request = chain.request();
        Response response = chain.proceed(request);
        try {
            String cacheControl = response.header("Cache-Control");      //判断header中是否含有缓存标识，没有则手动添加
            // Substring checks: "no-cache" becomes "public, max-age=60" with a 60-second global
            // time, while "private, max-age=0" stays unchanged.
            if (cacheControl == null || cacheControl.contains("no-store")
                    || cacheControl.contains("no-cache")
                    || cacheControl.contains("must-revalidate")) {
                response = response.newBuilder()
                        .removeHeader("Pragma")              //清除Pragma头信息
                        .header("Cache-Control", "public, max-age=" + cacheTime)
                        .build();
            }
        } catch (Exception ignored) {

        }

        return response;
    }
}
