/*
 * Shows the temperature unit as two plain items and keeps the checked suffix on the one that
 * matches config_weather_temp_unit. A stored 1 (also the default when unset) marks the item keyed
 * key_weather_unit_0, whose title uses config_weather_unit_1. A stored 0 marks key_weather_unit_1,
 * titled with config_weather_unit_0. Clicking either item writes the matching value and moves the
 * suffix, so this screen and the list in WeatherSettingsFragment read and write the same flag.
 */
package com.jalmezo.aslauncher.ui.config.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class WeatherUnitSettingsFragment extends PreferenceControllerFragment {
    private static final String KEY_WEATHER_UNIT_0 = "key_weather_unit_0";
    private static final String KEY_WEATHER_UNIT_1 = "key_weather_unit_1";
    /**
     * Looked up once in onCreatePreferences and reused by click handling, so clicks depend on
     * creation having run first.
     */
    Preference unit0Preference, unit1Preference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(getPreferenceScreenResId(), null);
        unit0Preference = findPreference(KEY_WEATHER_UNIT_0);
        unit1Preference = findPreference(KEY_WEATHER_UNIT_1);
        // A missing flag counts as 1, which marks the key_weather_unit_0 item.
        boolean isOpen = isOpen("config_weather_temp_unit");
        XLog.d("weather_cfg", "is open ?" + isOpen);
        if (isOpen) {
            unit0Preference.setTitle(ResUtil.getString(R.string.config_weather_unit_1) + ResUtil.getString(R.string.config_weather_city_checked));
            unit1Preference.setTitle(ResUtil.getString(R.string.config_weather_unit_0));
        } else {
            unit1Preference.setTitle(ResUtil.getString(R.string.config_weather_unit_0) + ResUtil.getString(R.string.config_weather_city_checked));
            unit0Preference.setTitle(ResUtil.getString(R.string.config_weather_unit_1));
        }
    }


    private boolean isOpen(String key) {
        int i = SpUtils.getInstance().getInt(key, 1);
        return i == 1;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (handleItemClick(preference)) {
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }


    /**
     * Returns true for every click, so all clicks on this screen are consumed here and never reach
     * the base class. Keys other than the two units are only logged.
     */
    private boolean handleItemClick(Preference preference) {
        String key = preference.getKey();
        if (TextUtil.isEmpty(key)) {
            XLog.d("weather_cfg", "key is empty.");
            return true;
        }
        XLog.d("weather_cfg", "key = " + key);
        switch (key) {
            // Both titles are rewritten before the flag is saved, so the suffix sits on exactly
            // one of the two items.
            case KEY_WEATHER_UNIT_0: {
                unit0Preference.setTitle(ResUtil.getString(R.string.config_weather_unit_1) + ResUtil.getString(R.string.config_weather_city_checked));
                unit1Preference.setTitle(ResUtil.getString(R.string.config_weather_unit_0));
                SpUtils.getInstance().putInt("config_weather_temp_unit", 1);
            }
            break;
            case KEY_WEATHER_UNIT_1: {
                unit1Preference.setTitle(ResUtil.getString(R.string.config_weather_unit_0) + ResUtil.getString(R.string.config_weather_city_checked));
                unit0Preference.setTitle(ResUtil.getString(R.string.config_weather_unit_1));
                SpUtils.getInstance().putInt("config_weather_temp_unit", 0);
            }
            break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getPageId() {
        return 10002;
    }

    @Override
    protected int getPreferenceScreenResId() {
        return R.xml.settings_weather_unit_prefs;
    }

    @Override
    protected List<AbstractPreferenceController> onCreatePreferenceControllers(Context context) {
        return null;
    }


}
