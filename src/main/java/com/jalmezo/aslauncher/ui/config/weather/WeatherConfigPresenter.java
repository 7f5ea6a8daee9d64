/*
 * Loads the city tree for the weather configuration screens and hands it to the view. A JSON copy
 * cached under data_city in SpUtils is parsed and delivered at once on the calling thread. When
 * that cache is empty, the interactor's local source is read on a background scheduler and the
 * result is delivered on the main scheduler. The view is held only through a weak reference, so
 * the presenter does not keep it alive.
 */
package com.jalmezo.aslauncher.ui.config.weather;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.interactor.contract.BootGuideInteractor;
import com.jalmezo.bll.interactor.impl.BootGuideInteractorImpl;
import com.jalmezo.dal.http.response.CitysResponse;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class WeatherConfigPresenter implements WeatherConfigContract.IWeatherConfigPresenter {
    BootGuideInteractor interactor;
    /**
     * Weak reference to the view; the asynchronous path checks for a cleared reference before
     * delivering.
     */
    private WeakReference<WeatherConfigContract.IWeatherConfigViewer> viewer;

    public WeatherConfigPresenter(WeatherConfigContract.IWeatherConfigViewer viewer) {
        interactor = new BootGuideInteractorImpl();
        this.viewer = new WeakReference<>(viewer);
    }


    @Override
    public void requestCitysData() {
        XLog.d("weather_cfg", "==requestCitysData==" + System.currentTimeMillis());
        String json = SpUtils.getInstance().getString("data_city", "");
        // An empty cache falls through to the asynchronous local load, so the view callback can
        // arrive after this call has returned.
        if (TextUtil.isEmpty(json)) {
            loadFromLocal();
        } else {
            // Parsed with the original Gson instance; a null parse result delivers nothing to the
            // view.
            CitysResponse citysResponse = DalGsonHelper.getOriginalGson().fromJson(json, CitysResponse.class);
            if (citysResponse != null) {
                viewer.get().onRequestCitysData(citysResponse);
                XLog.d("weather_cfg", "==requestCitysData end==" + System.currentTimeMillis());
            }
        }
    }

    public void loadFromLocal() {

        // Subscribes on the provider thread and observes on the main scheduler, so
        // onRequestCitysData runs on the main thread.
        interactor.requestCitysDataFromLocal()
                  .subscribeOn(ProviderSchedulers.thread())
                  .observeOn(AppSchedulers.main())
                  .subscribe(new RxCompatObserver<CitysResponse>() {
                      @Override
                      public void onSubscribeCompat(Disposable d) {

                      }

                      @Override
                      public void onNextCompat(CitysResponse response) {
                          WeatherConfigContract.IWeatherConfigViewer v = viewer.get();
                          if (v != null) {
                              v.onRequestCitysData(response);
                          }
                      }

                      @Override
                      public void onErrorCompat(RxCompatException e) {
                          // Errors go only to the base observer; the view gets no callback in that
                          // case.
                          super.onErrorCompat(e);
                      }
                  });
    }
}
