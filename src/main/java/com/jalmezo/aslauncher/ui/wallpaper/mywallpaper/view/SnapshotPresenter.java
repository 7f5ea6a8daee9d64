/*
 * Fetches recommended apps and weather through the injected MainInteractor and forwards the
 * results to a weakly held snapshot viewer on the main scheduler. App records are mapped one by
 * one into AppInfoVm view models and logged along the way; the weather response passes through an
 * identity map. On either path an error is shown as a toast with the exception message, and a
 * weather error also calls requestWeatherFromLocal on the interactor. Each subscription is
 * registered through attachDisposable from BasePresenter. mainInteractor is set by field injection
 * after the constructor, so neither request method may run before injection.
 */
package com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.dal.db.dao.contract.AdInfoDao;
import com.jalmezo.dal.db.dao.impl.AdInfoDaoImpl;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SnapshotPresenter extends BasePresenter implements SnapshotContact.IMainPresenter {
    /**
     * Held weakly so the presenter does not keep the viewer alive; each callback dereferences it
     * with get().
     */
    private WeakReference<SnapshotContact.IMainViewer> viewer;
    @Inject
    MainInteractor mainInteractor;
    /**
     * Built directly in the constructor as an AdInfoDaoImpl rather than injected.
     */
    AdInfoDao adInfoDao;
    private long lastRequestAdTime;


    @Inject
    public SnapshotPresenter(Viewer viewer) {
        // Throws ClassCastException if the injected Viewer does not implement IMainViewer.
        this.viewer = new WeakReference<>((SnapshotContact.IMainViewer) viewer);
        adInfoDao = new AdInfoDaoImpl();

    }

    @Override
    public void requestRecommendAppInfo() {
        // The map step sits before observeOn, so the conversion runs on whatever scheduler
        // requestSpApp emits on; only the subscriber callbacks move to the main scheduler.
        mainInteractor.requestSpApp()
                .map(new Function<List<AppInfo>, List<AppInfoVm>>() {
                    @Override
                    public List<AppInfoVm> apply(List<AppInfo> appInfos) throws Exception {
                        List<AppInfoVm> cusAppInfos = new ArrayList<>();
                        // Keeps the input order. An empty input yields an empty view-model list,
                        // which is still passed to the viewer.
                        for (int i = 0; appInfos.size()>i; i++){
                            XLog.i("dev","requestSpApp:"+appInfos.get(i).toString());
                            AppInfo appInfo=appInfos.get(i);
                            cusAppInfos.add(new AppInfoVm(appInfo));
                        }
                        return cusAppInfos;
                    }
                })
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<AppInfoVm>>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(List<AppInfoVm> appInfoList) {
                        // Logs only the size of the list, for example "5 " for five apps.
                        XLog.e("dev_onNextCompat", appInfoList.size() + " ");
                        viewer.get().onRequestAppInfo(appInfoList);

                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        // The raw exception message is shown to the user, with no fallback data on
                        // this path.
                        viewer.get().showToast(e.getMessage());
                    }
                });


    }

    public void requestWeatherInfo() {
        // The map returns its input unchanged, so the viewer receives exactly the response the
        // interactor emitted.
        mainInteractor.requestWeatherInfo()
                .map(new Function<WeatherResponse, WeatherResponse>() {
                    @Override
                    public WeatherResponse apply(WeatherResponse weatherResponse) throws Exception {
                        return weatherResponse;
                    }
                })
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<WeatherResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(WeatherResponse responseJBean) {
                        XLog.e("onNextCompat", responseJBean.getMessage() + "  " + responseJBean.getCode());
                        viewer.get().onRequestWeatherInfo(responseJBean);

                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        XLog.e("onErrorCompat", e.getMessage());
                        viewer.get().showToast(e.getMessage());
                        // Called after the toast. This method forwards nothing from
                        // requestWeatherFromLocal to the viewer.
                        mainInteractor.requestWeatherFromLocal();

                    }
                });
    }
}
