/*
 * Loads the home page's ad list, weather and favourite apps through MainInteractor and pushes each
 * result to a viewer held by a weak reference. Each request subscribes on its own, observes on the
 * main thread and hands its Disposable to BasePresenter through attachDisposable. Ads pass through
 * storeAds, which merges them with the rows already in AdInfoDao before the viewer sees them.
 * Weather falls back to the local copy on any backend error.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.util.AdManager;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.dal.db.dao.contract.AdInfoDao;
import com.jalmezo.dal.db.dao.impl.AdInfoDaoImpl;
import com.jalmezo.dal.db.model.AdInfoStatus;
import com.jalmezo.dal.entity.AdInfoBean;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.http.response.AdListResponse;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the home page: the ads of the ad card, the weather card and the favourites row.
 */
public class MainPresenter extends BasePresenter implements MainContact.IMainPresenter {

    /**
     * Weak, so the presenter does not keep the viewer reachable. Every callback checks get() for
     * null, because the viewer can be collected while a request runs.
     */
    private WeakReference<MainContact.IMainViewer> viewer;

    @Inject
    MainInteractor mainInteractor;

    /**
     * Created directly rather than injected; storeAds is its only user here.
     */
    AdInfoDao adInfoDao = new AdInfoDaoImpl();

    @Inject
    public MainPresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((MainContact.IMainViewer) viewer);
    }

    /**
     * Stores the backend's ads, keeping the read/hidden state of those already stored, and shows
     * the ones not hidden. Without the backend the stored ads are shown through AdManager.
     */
    @Override
    public void requestAdList() {
        // storeAds runs in map before observeOn, so the database work happens on the thread the
        // interactor emits on, not necessarily the main thread.
        mainInteractor.requestAdListInfo()
                .map(this::storeAds)
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<AdInfoBean>>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(List<AdInfoBean> adInfoBeans) {
                        if (viewer.get() != null) {
                            viewer.get().onRequestAdInfoList(adInfoBeans);
                        }
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        // Reached both when the backend request fails and when storeAds throws.
                        // The local ads come through AdManager, not through onRequestAdInfoList.
                        AdManager.getInstance().getLocalAdInfoData();
                    }
                });
    }

    /**
     * Returns the ads to show. For each ad, an existing row's status and view count take the place
     * of the backend's values, while a new ad starts UNREAD with a count of 0. The jump object is
     * stored as JSON in jumpConfigStr, the row is upserted, and the ad is kept unless its status
     * is HIDE. Example: ads A (stored as HIDE) and B (new) give a list holding only B, while both
     * rows are saved. Null data yields an empty list.
     */
    private List<AdInfoBean> storeAds(AdListResponse response) throws Exception {
        List<AdInfoBean> shown = new ArrayList<>();
        if (response.getData() == null) {
            return shown;
        }
        for (AdInfoBean adInfoBean : response.getData()) {
            AdInfoBean stored = adInfoDao.queryAdInfoById(adInfoBean.getId());
            adInfoBean.setStatus(stored == null ? AdInfoStatus.UNREAD.ordinal() : stored.getStatus());
            adInfoBean.setAlready_look_num(stored == null ? 0 : stored.getAlready_look_num());
            adInfoBean.setJumpConfigStr(DalGsonHelper.getGson().toJson(adInfoBean.getJump()));
            // Saved even when hidden, so the HIDE status survives the next refresh.
            adInfoDao.insertOrUpdate(adInfoBean);
            if (adInfoBean.getStatus() != AdInfoStatus.HIDE.ordinal()) {
                shown.add(adInfoBean);
            }
        }
        return shown;
    }

    /**
     * The backend's weather, or the last one stored when it can't be reached.
     */
    @Override
    public void requestWeatherInfo() {
        mainInteractor.requestWeatherInfo()
                .onErrorResumeNext((Throwable e) -> {
                    return mainInteractor.requestWeatherFromLocal();
                })
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<WeatherResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(WeatherResponse weatherResponse) {
                        // A response with null data is dropped silently, whether it came from the
                        // backend or from the local store.
                        if (viewer.get() != null && weatherResponse.getData() != null) {
                            viewer.get().onRequestWeatherInfo(weatherResponse);
                        }
                    }
                });
    }

    /**
     * The favourites row: the stored favourites, then the add tile.
     */
    @Override
    public void requestRecommendAppInfo() {
        // Wraps each stored AppInfo in an AppInfoVm, keeping the order; an empty list gives an
        // empty row.
        mainInteractor.requestSpApp()
                .map(appInfos -> {
                    List<AppInfoVm> vms = new ArrayList<>();
                    for (AppInfo appInfo : appInfos) {
                        vms.add(new AppInfoVm(appInfo));
                    }
                    return vms;
                })
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<AppInfoVm>>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(List<AppInfoVm> appInfoVms) {
                        if (viewer.get() != null) {
                            viewer.get().onRequestAppInfo(appInfoVms);
                        }
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        // The default handling runs first, then the error message is shown as a
                        // toast if the viewer is still alive.
                        super.onErrorCompat(e);
                        if (viewer.get() != null) {
                            viewer.get().showToast(e.getMessage());
                        }
                    }
                });
    }
}
