/*
 * Adds a "lang" parameter holding the app's language code to each intercepted request, so the
 * server gets it along with the request's own parameters.
 */
package com.jalmezo.aslauncher.application.configuration.network.interceptor.request;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.bll.application.info.ProviderApplicationInfo;
import com.jalmezo.support.request.core.interceptor.IRequestInterceptor;
import com.jalmezo.support.request.core.request.XRequest;

/**
 * 拦截器：添加一些需要的公共参数
 */
public class RequestExtraParamsInterceptor implements IRequestInterceptor {
    @Override
    public void onRequestIntercept(XRequest request) throws Throwable {
        // Uses the application singleton as context, so it must be set before any request goes
        // out.
        request.addParameter("lang", ProviderApplicationInfo.getInstance().getLanguageZipCode(ASApplication.instance));
    }
}
