/*
 * Supplies app lists, weather and remote content. Most methods build a request for a fixed web
 * path through the injected XRequestCreator, run it on the network scheduler and pass it through
 * checkResponseDefault. Two list builders read the package manager and the favorite and recommend
 * records to assemble AppInfo lists. For weather, a network response with code 0 is saved as JSON
 * in SpUtils under data_weather, and requestWeatherFromLocal reads it back or gives a code -1
 * response when nothing usable is stored.
 */
package com.jalmezo.bll.interactor.impl;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.application.favorite.IFavorite;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.interactor.base.BaseInteractor;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.dal.cache.UserScopeCache;
import com.jalmezo.dal.entity.AdInfoBean;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.http.XRequestCreator;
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
import com.jalmezo.dal.http.webapi.WebApi;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.request.core.request.XRequest;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainInteractorImpl extends BaseInteractor implements MainInteractor {


    @Inject
    UserScopeCache userScopeCache;

    /**
     * Builds every network request in this class; it is set in the constructor before any method
     * runs.
     */
    @Inject
    XRequestCreator xRequestCreator;

    public MainInteractorImpl() {
        getProviderUserInteractorComponent().inject(this);
    }


    @Override
    public Observable<DataTestResponse> requestDataTestResponse() {
        // Posts to the same checkupdate path that requestLocalAppUpdate calls with GET, but sends
        // no parameters.
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/app/checkupdate/")).post().observable(DataTestResponse.class).subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }

    @Override
    public Observable<List<AppInfo>> requestInitAllApp(List<AppInfo> pereList, boolean clear) {
        // The just/map pair runs the package scan once per subscription on the db scheduler chosen
        // below.
        return Observable.just("").map(s -> {
            IFavorite favorite = BllApplication.getInstance().getFavoriteOperate();

            List<AppInfo> apps = new ArrayList<>();
            PackageManager pm = BllApplication.getInstance().getApplication().getPackageManager();
            List<PackageInfo> packinfos = pm.getInstalledPackages(0);
            // The recommend list is read once. Its packages are skipped in the installed scan and
            // appended afterwards, so none of them appears twice.
            List<AppInfo> reList = favorite.getRecommendAppInfo();

            // An installed package is kept only if it is not this app, is not in the recommend
            // list, is not a system app when clear is true, and has a launch intent.
            for (PackageInfo info : packinfos) {
                boolean isRecomm = false;
                //如果是推荐应用，那从列表中干掉。
                if (!CollectionUtil.isEmpty(reList)) {
                    for (AppInfo recInfo : reList) {
                        if (recInfo.getPackageName().equals(info.packageName)) {
                            isRecomm = true;
                            break;
                        }
                    }
                }
                if (BllApplication.getInstance().getApplication().getPackageName().equals(info.packageName) || isRecomm) {
                    continue;
                } else {
                    if (clear) {
                        // With clear false, system packages stay as long as they can be launched.
                        if ((ApplicationInfo.FLAG_SYSTEM & info.applicationInfo.flags) != 0) {
                            continue;
                        }
                    }
                }
                Intent openAppIntent = null;
                // On API 21 and above the leanback launch intent is tried first, then the normal
                // launcher intent; a package with neither is skipped.
                if (Build.VERSION.SDK_INT >= 21) {
                    openAppIntent = pm.getLeanbackLaunchIntentForPackage(info.packageName);
                }
                if (openAppIntent == null) {
                    openAppIntent = pm.getLaunchIntentForPackage(info.packageName);
                }
                if (openAppIntent == null) {
                    continue;
                }
                apps.add(AppInfoUtil.feachAppInfo(pm, info, null));
            }

            // Type 0 entries are refreshed from the installed package and dropped if it is not
            // installed; other types are added as stored. For example, with A (type 0, installed),
            // B (type 0, not installed) and C (type 1), A and C are added and B is not.
            if (!CollectionUtil.isEmpty(reList)) {
                for (AppInfo recInfo : reList) {
                    if (recInfo.getType() == 0) {
                        PackageInfo packageInfo = AppInfoUtil.getPackageInfo(recInfo.getPackageName());
                        if (packageInfo != null) {
                            AppInfo info = AppInfoUtil.feachAppInfo(pm, packageInfo, recInfo);
                            info.setSystem(true);
                            apps.add(info);
                        }
                    } else {
                        //推荐位的其他app
                        recInfo.setSystem(true);
                        apps.add(recInfo);
                    }
                }
            }

            // Entries passed in by the caller come last, unchanged, and their system flag is not
            // set here.
            if (pereList != null) {
                apps.addAll(pereList);
            }

            return apps;
        }).subscribeOn(ProviderSchedulers.db());
    }

    @Override
    public Observable<List<AppInfo>> requestInitAllApp(List<AppInfo> pereList) {
        // Keeps system apps; only the two-argument form with clear set to true drops them.
        return requestInitAllApp(pereList,false);
    }

    @Override
    public Observable<List<AppInfo>> requestSpApp() {
        // delay runs on RxJava's computation scheduler by default, so the map body runs there
        // rather than on the db scheduler named below.
        return Observable.just("").delay(10, TimeUnit.MICROSECONDS).map(s -> {

            // Entries whose package is installed are refreshed from its PackageInfo; the others
            // are kept as stored.
            List<AppInfo> recommList = AppInfoUtil.getRecommendApp();
            List<AppInfo> spList = new ArrayList<>();
            PackageManager pm = BllApplication.getInstance().getApplication().getPackageManager();
            for (AppInfo info : recommList) {
                PackageInfo packageInfo = AppInfoUtil.getPackageInfo(info.getPackageName());
                if (packageInfo != null) {
                    info = AppInfoUtil.feachAppInfo(pm, packageInfo, info);
                }
                spList.add(info);
            }

            //恢复本地推荐动作，同时是本地从来没保存过动作
            boolean isFirstInit = SpUtils.getInstance().getBoolean("isFirstInit", true);
            if (isFirstInit) {
                SpUtils.getInstance().putBoolean("isFirstInit", false);
                List<AppInfo> reList = BllApplication.getInstance().getFavoriteOperate().getRecommendAppInfo();
                if (!CollectionUtil.isEmpty(reList)) {
                    int position = 0;
                    for (AppInfo recInfo : reList) {
                        // A record already saved for the package is preferred over the favorite
                        // entry. Positions follow the favorite list from 0 and advance for every
                        // entry, including type 0 entries dropped because their package is not
                        // installed.
                        AppInfo info = AppInfoUtil.queryAppById(recInfo.getPackageName());
                        if (info == null) {
                            info = recInfo;
                        }
                        info.setPosition(position++);
                        // The branch is chosen by the favorite entry's type, even when info came
                        // from the saved record.
                        if (recInfo.getType() == 0) {
                            PackageInfo packageInfo = AppInfoUtil.getPackageInfo(info.getPackageName());
                            if (packageInfo != null) {
                                info = AppInfoUtil.feachAppInfo(pm, packageInfo, info);
                                info.setRecommend(true);
                                //更新数据库
                                AppInfoUtil.insertOrUpdate(info);
                                spList.add(info);
                            }
                        } else {
                            //推荐位的其他app
                            info.setSystem(true);
                            info.setRecommend(true);
                            AppInfoUtil.insertOrUpdate(info);
                            spList.add(info);
                        }
                    }
                }
            }

            // Adds one trailing type 100 entry whenever fewer than 100 items were collected; for
            // example, 3 items become 4. With 100 or more items no entry is added.
            if (spList.size() < 100) {
                spList.add(new AppInfo().setType(100));
            }

            XLog.i("zxh","list requestSpApp:"+spList.toString());

            return spList;
        }).subscribeOn(ProviderSchedulers.db());
    }

    @Override
    public Observable<RecommendResponse> requestRecommend() {
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/home/recommend/")).get().observable(RecommendResponse.class).subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }

    @Override
    public Observable<CitysResponse> requestCityInfo() {
        return xRequestCreator.createRequest(WebApi.createUrl("/v2/weather/getcity/")).get().observable(CitysResponse.class).subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }

    @Override
    public Observable<RecommendListResponse> requestRecommendList(int page, int nav_id) {
        // page and nav_id are sent as decimal strings; for example, page 2 and nav_id 5 become "2"
        // and "5".
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/home/recommendlist/"))
                .addParameter("page", page + "")
                .addParameter("nav_id", nav_id + "")
                .get().observable(RecommendListResponse.class).subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }

    @Override
    public Observable<SelfUpdateResponse> requestUpdate() {
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/launch/selfupdate/")).post().observable(SelfUpdateResponse.class).subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }

    @Override
    public Observable<AppDownloadResponse> requestAppInfo(String packageName) {
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/core/downapp/")).addParameter("package", packageName).get().observable(AppDownloadResponse.class)
                .subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }

    @Override
    public Observable<AppDownloadResponse> requestAppInfo2(String packageName, String appId) {
        // Only appId is sent; packageName does not reach the request.
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/core/downappid")).addParameter("appid", appId).get().observable(AppDownloadResponse.class)
                .subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }

    @Override
    public Observable<ConfigResponse> requestConfig() {
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/core/config/")).get().observable(ConfigResponse.class).subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }

    @Override
    public Observable<LocalAppUpdateResponse> requestLocalAppUpdate(String apps) {
        // apps goes out as a single packs parameter, so its format is set by the caller.
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/app/checkupdate/")).addParameter("packs", apps).get().observable(LocalAppUpdateResponse.class).subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }

    @Override
    public Observable<WeatherResponse> requestWeatherInfo() {
        XRequest request = xRequestCreator.createRequest(WebApi.createUrl("/v1/weather/info/")).addParameter("type", 0);
        // With automatic location off, the city picked in the weather settings is asked for.
        if (SpUtils.getInstance().getInt("config_weather_local_auto", 1) != 1) {
            // An empty string is sent as the city when none has been saved.
            request.addParameter("city", SpUtils.getInstance().getString("city_local", ""));
        }
        // storeWeather is applied after checkResponseDefault, so it only sees what that check
        // passes on.
        return request.post().observable(WeatherResponse.class)
                .subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault()).map(response -> storeWeather(response));
    }

    @Override
    public Observable<WeatherResponse> requestWeatherFromLocal() {
        // The saved JSON is parsed on the db scheduler and then goes through the same
        // checkResponseDefault as network results, so the code -1 fallback meets that check too.
        return Observable.just("readLocalWeatherInfo")
                .subscribeOn(ProviderSchedulers.db())
                .map(s -> loadWeatherFromLocal())
                .compose(checkResponseDefault());
    }

    @Override
    public Observable<Void> updateAdInfoStatus(List<AdInfoBean> adinfo) {
        return null;
    }

    @Override
    public Observable<AppRecommendResponse> requestAppRecommend() {
        // type is sent as the string 2.
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/apprcmd/rlist/")).addParameter("type", "2")
                .post().observable(AppRecommendResponse.class)
                .subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }


    @Override
    public Observable<AdListResponse> requestAdListInfo() {
        return xRequestCreator.createRequest(WebApi.createUrl("/v1/home/getcartad/"))
                .post().observable(AdListResponse.class)
                .subscribeOn(ProviderSchedulers.net()).compose(checkResponseDefault());
    }


    public static final int MAX = 100;

    /**
     * Returns the response it was given whether or not saving succeeded; a serialization failure
     * is ignored.
     */
    private WeatherResponse storeWeather(WeatherResponse response) {
        try {
            // Only a response with code 0 replaces the saved weather.
            if (response != null && response.getCode() == 0) {
                SpUtils.getInstance().putString("data_weather", DalGsonHelper.getGson().toJson(response));
            }
        } catch (Exception e) {
        }
        return response;
    }

    /**
     * Returns the parsed saved JSON or, when nothing is saved or parsing throws, a new response
     * with code -1. Because storeWeather only saves code 0 responses, -1 tells callers that no
     * saved success is available.
     */
    private WeatherResponse loadWeatherFromLocal() {
        try {
            String local = SpUtils.getInstance().getString("data_weather", "");
            if (!TextUtil.isEmpty(local)) {
                return DalGsonHelper.getGson().fromJson(local, WeatherResponse.class);
            }
        } catch (Exception e) {
        }
        WeatherResponse response = new WeatherResponse();
        response.setCode(-1);
        return response;
    }
}
