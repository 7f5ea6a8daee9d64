/*
 * Hook that gets a request's raw success bytes and returns the bytes to use instead.
 */
package com.jalmezo.support.request.core.interceptor;

import com.jalmezo.support.request.core.request.XRequest;

public interface IOriginResponseInterceptor {
    /**
     * 对Response回调前请求成功的数据进行拦截
     */
    byte[] onOriginResponseIntercept(XRequest request, byte[] data) throws Throwable;

}
