/*
 * Declares the weather viewer and presenter interfaces; WeatherPresenter's requestWeatherInfo
 * delivers its WeatherResponse through the viewer's onResuestWeatherInfo.
 */
package com.jalmezo.aslauncher.ui.main.weather;

import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public class WeatherContact {

    interface IWeatherViewer extends Viewer {
        void onResuestWeatherInfo(WeatherResponse weatherResponse);
    }

    interface IWeatherPresenter extends Presenter {
        void requestWeatherInfo();
    }

}
