/*
 * Declares the main screen's data contract: app lists, weather, cities, configuration,
 * recommendations, update checks, app details, ads and app recommendations, each returned as an
 * RxJava Observable.
 */
package com.jalmezo.bll.interactor.contract;

import com.jalmezo.dal.entity.AdInfoBean;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.http.response.AdListResponse;
import com.jalmezo.dal.http.response.AppDownloadResponse;
import com.jalmezo.dal.http.response.AppRecommendResponse;
import com.jalmezo.dal.http.response.CitysResponse;
import com.jalmezo.dal.http.response.ConfigResponse;
import com.jalmezo.dal.http.response.DataTestResponse;
import com.jalmezo.dal.http.response.LocalAppUpdateResponse;
import com.jalmezo.dal.http.response.RecommendListResponse;
import com.jalmezo.dal.http.response.RecommendResponse;
import com.jalmezo.dal.http.response.SelfUpdateResponse;
import com.jalmezo.dal.http.response.WeatherResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Main 数据交互接口
 */

public interface MainInteractor {

    /**
     * 初始化我的应用(判断是否内置应用)
     */
    Observable<List<AppInfo>> requestInitAllApp(List<AppInfo> nowListAppInfo);
    Observable<List<AppInfo>> requestInitAllApp(List<AppInfo> nowListAppInfo,boolean flag);

    /**
     * 获取全部特供应用数据
     */
    Observable<List<AppInfo>> requestSpApp();

    Observable<WeatherResponse> requestWeatherInfo();

    Observable<WeatherResponse> requestWeatherFromLocal();

    Observable<CitysResponse> requestCityInfo();

    Observable<ConfigResponse> requestConfig();

    Observable<DataTestResponse> requestDataTestResponse();

    Observable<RecommendResponse> requestRecommend();

    /**
     * Takes the page size first and the page number second; both are int, so the compiler will not
     * catch a swapped pair.
     */
    Observable<RecommendListResponse> requestRecommendList(int pageSize, int page);

    /**
     * Takes the local apps as one String rather than a list, so callers pass them already encoded
     * as text.
     */
    Observable<LocalAppUpdateResponse> requestLocalAppUpdate(String localApps);

    Observable<SelfUpdateResponse> requestUpdate();

    Observable<AppDownloadResponse> requestAppInfo(String packageName);

    /**
     * Takes the package name and the app id, where requestAppInfo takes the package name only.
     */
    Observable<AppDownloadResponse> requestAppInfo2(String packageName, String appId);

    Observable<AdListResponse> requestAdListInfo();

    Observable<AppRecommendResponse> requestAppRecommend();

    /**
     * RxJava 2 Observables cannot emit null, so an Observable<Void> can signal only completion or
     * an error, never a value.
     */
    Observable<Void> updateAdInfoStatus(List<AdInfoBean> adInfoList);
}
