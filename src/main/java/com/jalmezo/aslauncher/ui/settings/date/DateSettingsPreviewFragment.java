/*
 * Date preview page built from the date preview XML. When the page holds a date_preview
 * preference, it reads the three display switches that DateSettingsFragment edits, using the same
 * keys.
 */
package com.jalmezo.aslauncher.ui.settings.date;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class DateSettingsPreviewFragment extends PreferenceControllerFragment {

    private final String KEY_DISPLAY_DATE = "display_date";

    private final String KEY_DISPLAY_TIME = "display_time";

    private final String KEY_DISPLAY_WEEK = "display_week";

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        super.onCreatePreferences(bundle, s);
        Preference datePre = findPreference("date_preview");
        if (datePre != null) {
            isShow(KEY_DISPLAY_DATE);
            isShow(KEY_DISPLAY_TIME);
            isShow(KEY_DISPLAY_WEEK);
        }
    }

    /**
     * Reads the stored boolean for the key from this screen's shared preferences. It gives false
     * when the key is absent or when the read throws.
     */
    private boolean isShow(String key) {
        try {
            SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
            return sharedPreferences.getBoolean(key, false);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected int getPreferenceScreenResId() {
        return R.xml.settings_date_preview_prefs;
    }

    @Override
    protected List<AbstractPreferenceController> onCreatePreferenceControllers(Context context) {
        return null;
    }
}
