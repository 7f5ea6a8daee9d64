/*
 * Adapter whose only view holder kind is WeatherItemViewHolder, and which keeps a language string
 * map that each holder reads from it at bind time.
 */
package com.jalmezo.aslauncher.ui.main.weather.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.WeatherInfo;

import java.util.HashMap;

public class WeatherAdapter extends CommonMultiSeizeAdapter<WeatherInfo> {

    private HashMap<String, String> weatherLangInfoMap;

    public HashMap<String, String> getWeatherLangInfoMap() {
        return weatherLangInfoMap;
    }

    public void setWeatherLangInfoMap(HashMap<String, String> weatherLangInfoMap) {
        this.weatherLangInfoMap = weatherLangInfoMap;
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same holder; the adapter passes itself so the holder can read
        // both items and the map.
        return new WeatherItemViewHolder(viewGroup,this);
    }
}
