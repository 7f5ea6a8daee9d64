/*
 * Drives the main weather settings screen from two integer flags in SpUtils. The auto-location
 * switch mirrors config_weather_local_auto. Clicking it flips that flag and enables the
 * manual-location item only while auto is off. The temperature unit list mirrors
 * config_weather_temp_unit, mapping a stored 1 to list index 0 and a stored 0 to index 1, and
 * writes the flag when the user picks a value. Missing flags read as 1, so auto location and list
 * index 0 are the defaults.
 */
package com.jalmezo.aslauncher.ui.config.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;
import com.cynomex.tv.settings.preference.XSwitchPreference;

import java.util.List;

public class WeatherSettingsFragment extends PreferenceControllerFragment {
    /**
     * Preference keys from settings_weather_prefs; the SpUtils flags they mirror use separate
     * names.
     */
    private static final String KEY_WEATHER_AUTO = "key_weather_local_auto";
    private static final String KEY_WEATHER_MANUAL = "key_weather_local_manual";
    private static final String KEY_WEATHER_UNIT = "key_weather_unit";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(getPreferenceScreenResId(), null);
        Preference preference_auto = findPreference(KEY_WEATHER_AUTO);
        if (preference_auto != null) {
            updateUI(preference_auto, "config_weather_local_auto");
        }
        Preference preference_manual = findPreference(KEY_WEATHER_MANUAL);
        if (preference_manual != null) {
            // Manual location is disabled only while auto is on; otherwise it keeps its state from
            // the XML.
            boolean isOpen = isOpen("config_weather_local_auto");
            if (isOpen) {
                preference_manual.setEnabled(false);
            }
        }
        Preference unit_manual = findPreference(KEY_WEATHER_UNIT);
        if (unit_manual != null) {
            boolean isOpen = isOpen("config_weather_temp_unit");
            if (unit_manual instanceof ListPreference) {
                ListPreference preference = (ListPreference) unit_manual;
                preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference1, Object newValue) {
                        if (newValue != null) {
                            // A new value of "1" stores 1 and selects index 0, and "0" stores 0
                            // and selects index 1; any other value leaves SpUtils unchanged.
                            // Returning true lets the ListPreference accept the change.
                            if (newValue.equals("1")) {
                                ((ListPreference) unit_manual).setValueIndex(0);
                                SpUtils.getInstance().putInt("config_weather_temp_unit", 1);
                            } else if (newValue.equals("0")) {
                                ((ListPreference) unit_manual).setValueIndex(1);
                                SpUtils.getInstance().putInt("config_weather_temp_unit", 0);
                            }
                        }
                        return true;
                    }
                });
                // Initial selection comes from the stored flag: 1 (or missing) gives index 0, and
                // 0 gives index 1.
                int index = isOpen ? 0 : 1;
                preference.setValueIndex(index);
            }
        }
    }

    /**
     * Toggles a 0/1 flag through (i + 1) % 2, with a missing value read as 1. For example, 1
     * becomes 0 and 0 becomes 1.
     */
    private void updateData(String key) {
        int i = SpUtils.getInstance().getInt(key, 1);
        i = (i + 1) % 2;
        SpUtils.getInstance().putInt(key, i);
    }

    /**
     * Only switch preferences are updated. The switch is checked when the stored flag is 1, which
     * is also the default.
     */
    private void updateUI(Preference preference, String key) {
        if (preference instanceof XSwitchPreference) {
            int i = SpUtils.getInstance().getInt(key, 1);
            ((XSwitchPreference) preference).setChecked(i == 1);
        }
    }

    private boolean isOpen(String key) {
        int i = SpUtils.getInstance().getInt(key, 1);
        return i == 1;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // A true result consumes the click, so the base class never sees it.
        if (handleItemClick(preference)) {
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }


    /**
     * Returns true only for a preference with an empty key, which consumes that click. Every keyed
     * click returns false, so the base class still handles it, including the auto switch after its
     * flag has been flipped.
     */
    private boolean handleItemClick(Preference preference) {
        String key = preference.getKey();
        if (TextUtil.isEmpty(key)) {
            XLog.d("weather_cfg", "key is empty.");
            return true;
        }
        switch (key) {
            case KEY_WEATHER_AUTO: {
                // The flag is written first, so the switch and the manual item are then refreshed
                // from the new value.
                updateData("config_weather_local_auto");
                updateUI(preference, "config_weather_local_auto");

                boolean isOpen = isOpen("config_weather_local_auto");
                Preference preference_manual = findPreference(KEY_WEATHER_MANUAL);
                if (preference_manual != null) {
                    preference_manual.setEnabled(!isOpen);
                }
            }
            break;
            default:
                break;
        }
        return false;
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
        return R.xml.settings_weather_prefs;
    }

    @Override
    protected List<AbstractPreferenceController> onCreatePreferenceControllers(Context context) {
        return null;
    }


}
