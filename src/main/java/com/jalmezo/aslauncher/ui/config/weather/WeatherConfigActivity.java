package com.jalmezo.aslauncher.ui.config.weather;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalmezo.aslauncher.ui.settings.SettingsActivity;
import com.jalmezo.dal.http.response.CitysResponse;

/**
 * Weather settings: WeatherSettingsFragment in a two-panel host, with the city tree that the city
 * picker pages read through getData().
 */
public class WeatherConfigActivity extends FragmentActivity implements WeatherConfigContract.IWeatherConfigViewer {
    private CitysResponse data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WeatherConfigPresenter(this).requestCitysData();
        if (savedInstanceState == null) {
            SettingsActivity.showSettings(this, WeatherSettingsFragment.class.getName());
        }
    }

    public CitysResponse getData() {
        return data;
    }

    @Override
    public void onRequestCitysData(CitysResponse data) {
        this.data = data;
    }
}
