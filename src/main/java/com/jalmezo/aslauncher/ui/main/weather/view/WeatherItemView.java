/*
 * Renders one forecast day. renderUI turns the entry's timestamp into a weekday key and looks that
 * key up in the map set by setWeatherLangInfoMap for a localized name. It then shows the sky text
 * and the min/max range. formatTemp is also used by the detail screen for the current temperature,
 * and it reads the unit preference on every call.
 */
package com.jalmezo.aslauncher.ui.main.weather.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.dal.entity.WeatherInfo;
import com.jalmezo.dal.prefs.SpUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One day of the forecast: weekday, sky and the temperature range in the chosen unit.
 */
public class WeatherItemView extends LinearLayout {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, which runs from Sunday as 1 to Saturday as 7; these
     * keys are also the keys looked up in the language map.
     */
    private static final String[] WEEK_KEYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private final TextView dayTv;
    private final TextView mainTv;
    private final TextView tempTv;
    private HashMap<String, String> weatherLangInfoMap;

    public WeatherItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setBackgroundResource(R.drawable.settings_item_bg);
        LayoutInflater.from(context).inflate(R.layout.view_weather_item, this, true);
        dayTv = findViewById(R.id.view_weather_item_day_tv);
        mainTv = findViewById(R.id.view_weather_item_main_tv);
        tempTv = findViewById(R.id.view_weather_item_temp_tv);
    }

    public void setWeatherLangInfoMap(HashMap<String, String> weatherLangInfoMap) {
        this.weatherLangInfoMap = weatherLangInfoMap;
    }

    public void renderUI(WeatherInfo weatherInfo) {
        if (weatherInfo == null) {
            return;
        }
        // Seconds are scaled to milliseconds and read in UTC, so the weekday is the UTC day of the
        // timestamp, not the device's local day.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(weatherInfo.getDt() * 1000L);
        String key = WEEK_KEYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        String day = weatherLangInfoMap == null ? null : weatherLangInfoMap.get(key);
        // With no map, or no entry for the key, the English key itself is shown.
        dayTv.setText(day == null ? key : day);
        mainTv.setText(weatherInfo.getWeather());
        tempTv.setText(formatTemp(weatherInfo.getTemp_min()) + " / " + formatTemp(weatherInfo.getTemp_max()));
    }

    /**
     * A Celsius value in the unit of config_weather_temp_unit: 1 (the default) Celsius, 0
     * Fahrenheit.
     */
    public static String formatTemp(double celsius) {
        // Any stored value other than 0 gives Celsius.
        if (SpUtils.getInstance().getInt("config_weather_temp_unit", 1) == 0) {
            // 25 Celsius gives 25*9/5+32 = 77, shown as "77°F"; Locale.US keeps the digits ASCII
            // whatever the device locale.
            return String.format(Locale.US, "%d°F", Math.round(celsius * 9 / 5 + 32));
        }
        return String.format(Locale.US, "%d°C", Math.round(celsius));
    }
}
