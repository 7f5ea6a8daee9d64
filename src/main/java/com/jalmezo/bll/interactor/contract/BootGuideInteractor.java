/*
 * Declares reactive reads for the boot guide: the protocol, the user protocol and city data, each
 * delivered as an RxJava Observable of its response type.
 */
package com.jalmezo.bll.interactor.contract;

import com.jalmezo.dal.http.response.BootGuideProtocolResponse;
import com.jalmezo.dal.http.response.CitysResponse;

import io.reactivex.Observable;

/**
 * Boot Guide 数据交互接口
 */

public interface BootGuideInteractor {

    /**
     * 从本地读取协议
     */
    Observable<BootGuideProtocolResponse> requestProtocolFromLocal();

    /**
     * 从本地读取用户协议
     */
    Observable<BootGuideProtocolResponse> requestUserProtocolFromLocal();


    Observable<CitysResponse> requestCitysDataFromLocal();

}
