/*
 * Pairs the weather-config view, which receives loaded city data, with the presenter asked to load
 * it.
 */
package com.jalmezo.aslauncher.ui.config.weather;

import com.jalmezo.dal.http.response.CitysResponse;

public final class WeatherConfigContract {
    public interface IWeatherConfigViewer {
        void onRequestCitysData(CitysResponse data);
    }

    public interface IWeatherConfigPresenter {
        void requestCitysData();
    }
}
