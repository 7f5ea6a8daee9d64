/*
 * Decides after a failed request whether to retry it. When the network is up and the failure is a
 * non-200 HTTP code or a network error, it first switches to a standby host: the main standby for
 * default-content-type requests, the spider standby for the rest.
 */
package com.jalmezo.aslauncher.application.configuration.network.interceptor.response;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.util.NetUtil;
import com.jalmezo.dal.http.webapi.WebApi;
import com.jalmezo.support.request.core.interceptor.IResponseRetryInterceptor;
import com.jalmezo.support.request.core.request.XRequest;
import com.jalmezo.support.request.util.ExceptionUtil;
import com.jalmezo.support.xlog.XLog;

/**
 * 需根据接口要求进行修改
 */
public class ResponseRetryInterceptor implements IResponseRetryInterceptor {
    @Override
    public boolean onResponseRetryIntercept(XRequest request, Integer retryCount, Throwable throwable) throws Exception {
        boolean isRetry = false;

        // With no network, no host is switched and the decision rests only on the retry count.
        boolean hasNetwork = NetUtil.isNetworkAvailable(ASApplication.getInstance());
        if(hasNetwork){
            if (!request.isDefaultContentType()) {
                //采集接口切换备用主机
                if (isServerErr(throwable)) {
                    WebApi.exchangeSpiderHostStandBy();
                } else if(isSocketErr(throwable)){
                    WebApi.exchangeSpiderHostStandBy();
                }else{
                    // Any other error on a non-default request stops retrying at once, whatever
                    // the count.
                    return false;
                }
            }else{
                //切换备用主机
                if (isServerErr(throwable)) {
                    WebApi.exchangeHostStandBy();
                } else if (isSocketErr(throwable)) {
                    WebApi.exchangeHostStandBy();
                }
            }
        }

        //校验重试次数
        if (retryCount <= request.getRetryCount()) {
            isRetry = true;
        }

        return isRetry;
    }

    /**
     * 返回码非200，为服务器异常
     */
    private boolean isServerErr(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        XLog.e("throwable.getMessage()", "" + throwable.getMessage());
        String message = throwable.getMessage();
        return message != null && message.contains("HttpCode not 200");
    }

    /**
     * 是否为网络异常
     */
    private boolean isSocketErr(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        return ExceptionUtil.isNetworkError(throwable);
    }
}
