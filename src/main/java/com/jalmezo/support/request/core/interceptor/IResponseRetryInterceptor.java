/*
 * Callback taking the request, an attempt count and the error, returning a boolean decision.
 */
package com.jalmezo.support.request.core.interceptor;

import com.jalmezo.support.request.core.request.XRequest;

public interface IResponseRetryInterceptor {
    boolean onResponseRetryIntercept(XRequest request, Integer attempts, Throwable throwable) throws Exception;
}
