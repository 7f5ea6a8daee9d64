/*
 * Stacks three CardText lines on the weather background: city at 18 sp, temperature at 40 sp and
 * sky at 18 sp. The city line holds a fixed title until renderUI fills the lines from a weather
 * response.
 */
package com.jalmezo.aslauncher.ui.base.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.ICardWidget;
import com.jalmezo.aslauncher.ui.main.weather.view.WeatherItemView;
import com.jalmezo.dal.entity.WeatherInfo;
import com.jalmezo.dal.http.response.WeatherResponse;

/**
 * The weather card: city, current temperature and sky.
 */
public class WeatherCardWidget extends LinearLayout implements ICardWidget {
    TextView cityTv, tempTv, weatherTv;

    public WeatherCardWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.home_card_weather_bg);
        cityTv = CardText.add(this, 18);
        tempTv = CardText.add(this, 40);
        weatherTv = CardText.add(this, 18);
        // The city line shows this title until renderUI supplies a city name.
        cityTv.setText(R.string.home_card_weather);
    }

    public void renderUI(WeatherResponse.DataBean data) {
        // Null data changes nothing; a missing city or current block leaves that part's previous
        // text in place.
        if (data == null) {
            return;
        }
        if (data.getCityinfo() != null) {
            cityTv.setText(data.getCityinfo().getCity_en());
        }
        WeatherInfo current = data.getCurrent();
        if (current != null) {
            // The temperature uses the same formatting as WeatherItemView.
            tempTv.setText(WeatherItemView.formatTemp(current.getTemp()));
            weatherTv.setText(current.getWeather());
        }
    }

    @Override
    public int priority() {
        return 20;
    }
}
