/*
 * A response hook that inspects nothing and changes nothing: null responses are skipped and the
 * BaseHttpResponse branch is empty, so every response passes through unchanged.
 */
package com.jalmezo.aslauncher.application.configuration.network.interceptor.response;

import com.jalmezo.dal.http.response.BaseHttpResponse;
import com.jalmezo.support.request.core.interceptor.IResponseInterceptor;
import com.jalmezo.support.request.core.request.XRequest;

/**
 * 响应拦截器，当前不对响应做处理
 */
public class ResponseTokenExpiresInterceptor implements IResponseInterceptor {
    @Override
    public void onResponseIntercept(final XRequest request, Object response) throws Throwable {
        if (response != null) {
            if (response instanceof BaseHttpResponse) {
            }
        }
    }

}
