/*
 * Hook run with the request before it is sent; it may throw.
 */
package com.jalmezo.support.request.core.interceptor;

import com.jalmezo.support.request.core.request.XRequest;

public interface IRequestInterceptor {
    /**
     * 对发送请求前进行拦截
     */
    void onRequestIntercept(XRequest request) throws Throwable;

}
