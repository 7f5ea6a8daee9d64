/*
 * Reads three responses through the shared XHttpManager instead of subscribing to a network call.
 * Each method configures a GET request for a fixed path, passes it to the manager's origin
 * response interceptor with a null second argument, and converts any returned bytes into the
 * response type with the manager's response converter. When the interceptor returns null, or any
 * step throws, the caller still gets a one-item Observable holding a newly constructed empty
 * response, so these methods never emit an error. Nothing is kept between calls.
 */
package com.jalmezo.bll.interactor.impl;

import com.jalmezo.bll.interactor.base.BaseInteractor;
import com.jalmezo.bll.interactor.contract.BootGuideInteractor;
import com.jalmezo.dal.http.response.BootGuideProtocolResponse;
import com.jalmezo.dal.http.response.CitysResponse;
import com.jalmezo.dal.http.webapi.WebApi;
import com.jalmezo.support.request.XHttpManager;
import com.jalmezo.support.request.core.request.XRequest;

import io.reactivex.Observable;

public class BootGuideInteractorImpl extends BaseInteractor implements BootGuideInteractor {

    @Override
    public Observable<BootGuideProtocolResponse> requestProtocolFromLocal() {
        // The request is passed to the interceptor and the converter below; it is not subscribed
        // to here.
        XRequest xRequest = XRequest.create(WebApi.createUrl("/v1/protocol/privacyprocheckver")).get();
        try {
            // A null result skips conversion and falls through to the empty response at the end.
            byte[] checkText = XHttpManager.getInstance().getOriginResponseInterceptor().onOriginResponseIntercept(xRequest, null);
            if (checkText != null) {
                return Observable.just(XHttpManager.getInstance().getResponseConverter().convert(xRequest, checkText, BootGuideProtocolResponse.class));
            }
        } catch (Throwable e) {
        }
        // Reached both when nothing was returned and when the interceptor or converter threw, so
        // an empty response does not tell the two apart.
        return Observable.just(new BootGuideProtocolResponse());
    }


    @Override
    public Observable<BootGuideProtocolResponse> requestUserProtocolFromLocal() {
        // Same flow as requestProtocolFromLocal, but reads the user protocol version path.
        XRequest xRequest = XRequest.create(WebApi.createUrl("/v1/protocol/userprocheckver")).get();
        try {
            byte[] checkText = XHttpManager.getInstance().getOriginResponseInterceptor().onOriginResponseIntercept(xRequest, null);
            if (checkText != null) {
                return Observable.just(XHttpManager.getInstance().getResponseConverter().convert(xRequest, checkText, BootGuideProtocolResponse.class));
            }
        } catch (Throwable e) {
        }
        return Observable.just(new BootGuideProtocolResponse());
    }


    @Override
    public Observable<CitysResponse> requestCitysDataFromLocal() {
        // Reads the weather info path and converts to CitysResponse; the fallback is an empty
        // CitysResponse.
        XRequest xRequest = XRequest.create(WebApi.createUrl("/v2/weather/info/")).get();
        try {
            byte[] jsonData = XHttpManager.getInstance().getOriginResponseInterceptor().onOriginResponseIntercept(xRequest, null);
            if (jsonData != null) {
                return Observable.just(XHttpManager.getInstance().getResponseConverter().convert(xRequest, jsonData, CitysResponse.class));
            }
        } catch (Throwable e) {
        }
        return Observable.just(new CitysResponse());
    }
}
