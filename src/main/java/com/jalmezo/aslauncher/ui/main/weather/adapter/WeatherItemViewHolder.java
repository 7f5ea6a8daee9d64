/*
 * Binds one WeatherInfo to a WeatherItemView created in the constructor. All binding happens in
 * the lazy callback: it finds the item by the seize position's sub-source position, gives the view
 * the adapter's current language map, then renders; the instant callback does nothing.
 */
package com.jalmezo.aslauncher.ui.main.weather.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.main.weather.view.WeatherItemView;
import com.jalmezo.dal.entity.WeatherInfo;

import java.util.HashMap;

public class WeatherItemViewHolder extends BaseLazyViewHolder {

    private WeatherAdapter weatherAdapter;
    public WeatherItemViewHolder(ViewGroup viewGroup,WeatherAdapter weatherAdapter) {
        super(new WeatherItemView(viewGroup.getContext()));
        this.weatherAdapter = weatherAdapter;
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // The item index is the sub-source position from SeizePosition, which getItem resolves
        // against the adapter's items.
        WeatherInfo weatherInfo =  weatherAdapter.getItem(seizePosition.getSubSourcePosition());
        // The map is fetched at each bind, so a map set on the adapter later reaches views bound
        // after that, and it is handed over before renderUI runs.
        HashMap<String, String> weatherLangInfo = weatherAdapter.getWeatherLangInfoMap();
        ((WeatherItemView)itemView).setWeatherLangInfoMap(weatherLangInfo);
        ((WeatherItemView)itemView).renderUI(weatherInfo);

    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {

    }
}
