/*
 * Pairs the viewer and presenter interfaces of the snapshot screen. The presenter requests weather
 * and recommended apps, and the viewer receives a WeatherResponse and a list of AppInfoVm.
 */
package com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view;

import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public class SnapshotContact {
    public interface IMainViewer extends Viewer {
        void onRequestWeatherInfo(WeatherResponse response);
        void onRequestAppInfo(List<AppInfoVm> list);
    }

    /**
     * Package-private, unlike the public viewer interface, so only this package can name it.
     */
    interface IMainPresenter extends Presenter {
        void requestWeatherInfo();
        void requestRecommendAppInfo();
    }
}
