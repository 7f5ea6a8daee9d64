/*
 * Weather settings screen on the preference-controller fragment: it names settings_weather_prefs
 * as its preference layout and returns null in place of a controller list.
 */
package com.jalmezo.aslauncher.ui.settings.weather;

import android.content.Context;

import com.jalmezo.aslauncher.R;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class WeatherSettingsFragment extends PreferenceControllerFragment{

    @Override
    protected int getPreferenceScreenResId() {
        return R.xml.settings_weather_prefs;
    }

    @Override
    protected List<AbstractPreferenceController> onCreatePreferenceControllers(Context context) {
        return null;
    }

}
