/*
 * Fetches weather for a viewer and falls back to locally stored weather when the remote request
 * fails. The viewer comes in as a plain Viewer and is kept through a WeakReference after a cast,
 * while MainInteractor arrives by field injection after construction, so requestWeatherInfo may
 * only run once injection has finished. Both the remote and the fallback results are observed on
 * AppSchedulers.main(), and both subscriptions hand their Disposable to attachDisposable.
 */
package com.jalmezo.aslauncher.ui.main.weather;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class WeatherPresenter extends BasePresenter implements WeatherContact.IWeatherPresenter {

    /**
     * Weak so the presenter does not keep the viewer alive; the constructor's cast throws
     * ClassCastException at once if the injected Viewer does not implement IWeatherViewer.
     */
    private WeakReference<WeatherContact.IWeatherViewer> viewer;

    /**
     * Still null while the constructor runs; it is only set by the members injector afterwards.
     */
    @Inject
    MainInteractor mainInteractor;

    @Inject
    public WeatherPresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((WeatherContact.IWeatherViewer) viewer);
    }

    @Override
    public void requestWeatherInfo() {
        mainInteractor.requestWeatherInfo()
                .map(s -> s)
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<WeatherResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(WeatherResponse heConResponse) {
                        viewer.get().onResuestWeatherInfo(heConResponse);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        // The error message is shown before the fallback starts, so a toast
                        // appears even when stored weather then fills the view; errors from the
                        // fallback go to RxCompatObserver's default onErrorCompat.
                        viewer.get().showToast(e.getMessage());
                        // fall back to the locally stored weather
                        mainInteractor.requestWeatherFromLocal().observeOn(AppSchedulers.main())
                                .subscribe(new RxCompatObserver<WeatherResponse>() {
                                    @Override
                                    public void onSubscribeCompat(Disposable d) {
                                        // The fallback subscription is attached as well, so it is
                                        // held alongside the first one.
                                        attachDisposable(d);
                                    }

                                    @Override
                                    public void onNextCompat(WeatherResponse response) {
                                        viewer.get().onResuestWeatherInfo(response);
                                    }
                                });
                    }
                });
    }
}
