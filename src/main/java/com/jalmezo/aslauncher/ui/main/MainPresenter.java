/*
 * Presenter for the launcher's main screen. Each request method subscribes to an Rx stream from
 * MainInteractor or WallpaperSettingInteractor and registers the subscription through
 * attachDisposable. Results are switched to the main thread, except in the city request, and
 * handed to the view, which is held in a weak reference. Both interactors are set by field
 * injection after construction, so no request method may run before injection finishes. App-list
 * requests go through syncUpdateTimes, which writes new entries to the database and reads back
 * stored update times before sorting. The city request instead stores its response as JSON in
 * shared preferences and never touches the view.
 */
package com.jalmezo.aslauncher.ui.main;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.util.IntentUtils;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.http.response.AppRecommendResponse;
import com.jalmezo.dal.http.response.CitysResponse;
import com.jalmezo.dal.http.response.ConfigResponse;
import com.jalmezo.dal.http.response.SelfUpdateResponse;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter implements MainContact.IMainPresenter {
    /**
     * Held weakly so the presenter does not keep the view alive; every callback reaches the view
     * through get().
     */
    private WeakReference<MainContact.IMainViewer> viewer;
    /**
     * Assigned by field injection after the constructor returns, so it is null inside the
     * constructor.
     */
    @Inject
    MainInteractor mainInteractor;

    @Inject
    WallpaperSettingInteractor mWallpaperInteractor;

    /**
     * The generic Viewer is cast to IMainViewer; a viewer of any other type fails here with
     * ClassCastException.
     */
    @Inject
    public MainPresenter(Viewer viewer) {
        this.viewer = new WeakReference((MainContact.IMainViewer) viewer);
    }

    /**
     * Passes the list from requestSpApp to the view unchanged, with no sync or sort; on error the
     * exception message is shown as a toast.
     */
    @Override
    public void requestMainLocalApp() {
        mainInteractor.requestSpApp()
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<AppInfo>>() {

                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(List<AppInfo> appInfoList) {
                        XLog.i("zxh", "requestMainLocalApp requestSpApp:"+appInfoList.toString());
                        viewer.get().requestMainLocalApp(appInfoList);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        viewer.get().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Requests all apps with a null argument, syncs update times against the database and sorts
     * the list. The AppInfo objects go to the view as they are, without the relabelling and
     * AppInfoVm wrapping done in requestAllAppInfo.
     */
    @Override
    public void requestMyLocalRecommendApp() {
        mainInteractor.requestInitAllApp(null)
                .map(appInfos -> {
                    return syncUpdateTimes(appInfos);
                })
                .doOnNext(Collections::sort)
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<AppInfo>>() {

                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(List<AppInfo> appInfoList) {
                        XLog.i("requestMyLocalApp",appInfoList.toString());
                        viewer.get().onRequestMyLocalApp(appInfoList);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        viewer.get().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Caches the city data as JSON under the "data_city" preference key. With no observeOn, the
     * write runs on whatever thread the interactor emits on, and errors are left to
     * RxCompatObserver's default handling.
     */
    @Override
    public void requestCityInfo() {

        mainInteractor.requestCityInfo()
                .subscribe(new RxCompatObserver<CitysResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(CitysResponse citysResponse) {
                        XLog.i("zxh", "request cityInfo");
// A null response writes nothing, so any previously stored city data stays in place.
if (citysResponse != null) {
    XLog.d("lhbbbb","start store cityInfo." + System.currentTimeMillis());
    SpUtils.getInstance().putString("data_city", DalGsonHelper.getGson().toJson(citysResponse));
    XLog.d("lhbbbb","end store cityInfo." + System.currentTimeMillis());
}
                    }


                });

    }



    /**
     * Pipeline: mark network entries, relabel built-in entries, sync update times, sort, then wrap
     * each entry in AppInfoVm for the view.
     */
    @Override
    public void requestAllAppInfo() {
        mainInteractor.requestInitAllApp(null)
                .map(appInfos -> {
                    for (int i = 0; appInfos.size() > i; i++) {
                        AppInfo appInfo = appInfos.get(i);
                        if (appInfos.get(i).isFromNet()){//如果是推荐应用，type为3
                            appInfo.setType(3);
                        }
                        // The check runs after a network entry may have been set to type 3, and 3
                        // is not in this chain, so such entries keep the name they arrived with.
                        // Each listed type code takes its display name from a string resource, and
                        // any other type keeps its stored name.
                        if (appInfo.getType() == 8) {
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.auto_keystone_correction));
                        } else if (appInfo.getType() == 5) {
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.keystone_correction));
                        } else if (appInfo.getType() == 4) {
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.focus_label));
                        } else if (appInfo.getType() == 2) {
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.activity_about_title_label));
                        } else if (appInfo.getType() == 9) {
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.activity_system_title_label));
                        } else if (appInfo.getType() == 1) {
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.wallpaper_screensaver));
                        } else if (appInfo.getType() == 6){
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.align_curtain_label));
                        } else if (appInfo.getType() == 7) {
                            appInfo.setAppname(ASApplication.getInstance().getString(R.string.avoid_label));
                        }
                    }
                    return appInfos;
                })
                .map(appInfos -> {
                    return syncUpdateTimes(appInfos);
                })
                .doOnNext(Collections::sort)
                .map(appInfoList -> {
                      List<AppInfoVm> vms = new ArrayList<>();
                      for (int i = 0 ;appInfoList.size() > i ; i++) {
                          AppInfo appInfo = appInfoList.get(i);
                          vms .add( new AppInfoVm(appInfo));
                      }
                    return vms;
                })
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<AppInfoVm>>() {

                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(List<AppInfoVm> appInfoList) {
                        viewer.get().onRequestAppInfo(appInfoList);
                    }

                    // Failures from any stage, including the database calls in syncUpdateTimes,
                    // arrive here and are shown as a toast.
                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        viewer.get().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 更新数据库，顺便重置一下query时间的排序顺序
     *
     * @param appInfoList
     */
    private List<AppInfo> syncUpdateTimes(List<AppInfo> appInfoList) {
        // Entries not yet stored get updateTime = size - i - 1, so earlier positions get larger
        // values: with 3 new entries, indexes 0, 1 and 2 get 2, 1 and 0. Stored entries instead
        // take the updateTime read back by package name and keep their own value if the lookup
        // returns null. The list is changed in place, and the same instance is returned.
        for (int i = 0; appInfoList.size() > i; i++) {
            if (!AppInfoUtil.isExitAppInfo(appInfoList.get(i))) {
                appInfoList.get(i).setUpdateTime(appInfoList.size() - i - 1);
                AppInfoUtil.insertOrUpdate(appInfoList.get(i));
            } else {
                AppInfo appInfo = AppInfoUtil.queryAppById(appInfoList.get(i).getPackageName());
                if (appInfo != null)
                    appInfoList.get(i).setUpdateTime(appInfo.getUpdateTime());
            }
        }
        return appInfoList;
    }

    /**
     * Sends only the response's data to the view; on error only the base handler runs and nothing
     * is shown to the user.
     */
    @Override
    public void requestSelfUpdate() {
        mainInteractor.requestUpdate()
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<SelfUpdateResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(SelfUpdateResponse selfUpdateResponse) {
                        viewer.get().onRequestSelfUpdate(selfUpdateResponse.getData());
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                    }
                });
    }

    /**
     * subscribeOn moves the screen-saver query to the db scheduler; the result is delivered on the
     * main thread.
     */
    @Override
    public void requestScreenSaverLocal() {
        mWallpaperInteractor.getCurrentScreenSaver()
                .subscribeOn(ProviderSchedulers.db())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<GlobalWallpaperEntity>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(GlobalWallpaperEntity saverEntity) {
                        viewer.get().onRequestScreenSaver(saverEntity);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                    }
                });
    }

    /**
     * Same threading as requestScreenSaverLocal, but for the current wallpaper.
     */
    @Override
    public void requestWallpaperLocal() {
        mWallpaperInteractor.getCurrentWallpaper()
                .subscribeOn(ProviderSchedulers.db())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<GlobalWallpaperEntity>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(GlobalWallpaperEntity wallpaperEntity) {
                        viewer.get().onRequestWallpaper(wallpaperEntity);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                    }
                });
    }

    /**
     * Passes the whole config response to the view; errors go only to the base handler.
     */
    @Override
    public void requestAppConfig() {
        mainInteractor.requestConfig()
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<ConfigResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(ConfigResponse confResponse) {
                        viewer.get().onRequestAppConfig(confResponse);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                    }
                });
    }

    /**
     * Turns the recommended entries into AppInfo objects, keeps only packages that are not
     * installed, and sends them to the view.
     */
    @Override
    public void requestRecommendAppFromNet() {
        mainInteractor.requestAppRecommend()
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<AppRecommendResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(AppRecommendResponse response) {
                        // Starts empty so the view always receives a list, which is empty when
                        // data is null or every package is already installed.
                        List<AppInfo> datas = new ArrayList<>();
                        List<AppRecommendResponse.DataBean> dataBeans = response.getData();
                        if (dataBeans != null){
                            for (int i = 0; dataBeans.size() > i; i++){
                                //过滤掉已经安装的
                                if (!IntentUtils.isInstalled(ASApplication.instance,dataBeans.get(i).getPackagename())) {
                                    AppInfo info_new_app = new AppInfo();
                                    // The numeric id becomes a string through concatenation;
                                    // setFromNet(true) is the flag that requestAllAppInfo tests
                                    // with isFromNet.
                                    info_new_app.setAppid(""+dataBeans.get(i).getAid());
                                    info_new_app.setFromNet(true);
                                    info_new_app.setBannerUrl(dataBeans.get(i).getHeaderImage());
                                    info_new_app.setPackageName(dataBeans.get(i).getPackagename());
                                    info_new_app.setAppname(dataBeans.get(i).getName());
                                    datas.add(info_new_app);
                                }
                            }
                        }

                        viewer.get().onRequestRecommendApp( datas);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                    }
                });
    }
}
