/*
 * Hook that receives the request and its response data as an Object; it returns nothing.
 */
package com.jalmezo.support.request.core.interceptor;

import com.jalmezo.support.request.core.request.XRequest;

public interface IResponseInterceptor {
    /**
     * 对Response回调前请求成功的数据进行拦截
     */
    void onResponseIntercept(XRequest request, Object data) throws Throwable;

}
