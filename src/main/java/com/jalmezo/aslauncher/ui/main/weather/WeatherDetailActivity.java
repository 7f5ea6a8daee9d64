/*
 * Shows the current weather and a daily forecast row from the weather presenter's response.
 * onCreate finds the views and attaches the adapter before asking the presenter, so
 * onResuestWeatherInfo can fill them as soon as the answer arrives. A retry from the error view
 * asks again. The response fills the city, temperature, sky and humidity/wind lines. It also turns
 * the localized weather-name object into a string map for the adapter and hands the adapter the
 * daily list.
 */
package com.jalmezo.aslauncher.ui.main.weather;

import android.os.Bundle;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.main.weather.adapter.WeatherAdapter;
import com.jalmezo.aslauncher.ui.main.weather.view.WeatherItemView;
import com.jalmezo.dal.entity.WeatherInfo;
import com.jalmezo.dal.http.response.WeatherResponse;
import com.jalmezo.dal.support.gson.DalGsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The weather of the home card in full: city, current weather and the daily forecast.
 */
public class WeatherDetailActivity extends BaseActivity implements WeatherContact.IWeatherViewer {

    @Inject
    WeatherPresenter presenter;
    private TextView cityTv;
    private TextView tempTv;
    private TextView mainTv;
    private TextView infoTv;
    private final WeatherAdapter weatherAdapter = new WeatherAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail);
        cityTv = findViewById(R.id.weather_detail_city_tv);
        tempTv = findViewById(R.id.weather_detail_temp_tv);
        mainTv = findViewById(R.id.weather_detail_main_tv);
        infoTv = findViewById(R.id.weather_detail_info_tv);
        HorizontalGridView forecastRv = findViewById(R.id.weather_detail_rv);
        forecastRv.setAdapter(CommonRecyclerAdapter.single(weatherAdapter));
        // Injection must come before presenter is used on the next lines; presenter is null until
        // then.
        getViewerComponent().inject(this);
        presenter.bind(this);
        presenter.requestWeatherInfo();
    }

    @Override
    protected void onShowRetry(String s) {
        // Retrying only repeats the request; the result comes back through onResuestWeatherInfo.
        presenter.requestWeatherInfo();
    }

    @Override
    public void onResuestWeatherInfo(WeatherResponse weatherResponse) {
        WeatherResponse.DataBean data = weatherResponse == null ? null : weatherResponse.getData();
        // Without a response, data or current weather, only the no-data text is set in the city
        // field; the other fields and the forecast keep what they held.
        if (data == null || data.getCurrent() == null) {
            cityTv.setText(R.string.weather_detail_no_data);
            return;
        }
        // A missing city block leaves the city blank instead of failing.
        cityTv.setText(data.getCityinfo() == null ? "" : data.getCityinfo().getCity_en());
        WeatherInfo current = data.getCurrent();
        // formatTemp applies the stored unit, so 21.6 shows as "22°C", or as "71°F" in Fahrenheit
        // mode.
        tempTv.setText(WeatherItemView.formatTemp(current.getTemp()));
        mainTv.setText(current.getWeather());
        infoTv.setText(getString(R.string.weather_detail_humidity, current.getHumidity()) + "   "
                + getString(R.string.weather_detail_wind, current.getSpeed()));
        HashMap<String, String> langMap = new HashMap<>();
        if (data.getWeatherLangInfo() != null) {
            // The language object becomes a Gson tree and each property is copied as a string;
            // getAsString needs every value to be a JSON primitive.
            JsonObject names = DalGsonHelper.getGson().toJsonTree(data.getWeatherLangInfo()).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : names.entrySet()) {
                langMap.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        // An empty map is set when no names were sent, replacing any names from an earlier
        // response.
        weatherAdapter.setWeatherLangInfoMap(langMap);
        // The daily list is copied into a new list, and a missing list becomes empty so the row
        // clears.
        weatherAdapter.setList(data.getDaily() == null ? new ArrayList<>() : new ArrayList<>(data.getDaily()));
        weatherAdapter.notifyDataSetChanged();
    }
}
