/*
 * Date display settings page. After the base setup, it looks up the display_date, display_time and
 * display_week preferences and makes this fragment their click and change listener. Every change
 * to them is accepted, and every click is reported as handled.
 */
package com.jalmezo.aslauncher.ui.settings.date;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class DateSettingsFragment extends PreferenceControllerFragment implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    private final String KEY_DISPLAY_DATE = "display_date";

    private final String KEY_DISPLAY_TIME = "display_time";

    private final String KEY_DISPLAY_WEEK = "display_week";

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        super.onCreatePreferences(bundle, s);
        // Each key is looked up and checked separately, so a preference the XML does not define is
        // skipped and the others are still wired.
        Preference datePre = findPreference(KEY_DISPLAY_DATE);
        if (datePre != null) {
            datePre.setOnPreferenceClickListener(this);
            datePre.setOnPreferenceChangeListener(this);
        }

        datePre = findPreference(KEY_DISPLAY_TIME);
        if (datePre != null) {
            datePre.setOnPreferenceClickListener(this);
            datePre.setOnPreferenceChangeListener(this);
        }

        datePre = findPreference(KEY_DISPLAY_WEEK);
        if (datePre != null) {
            datePre.setOnPreferenceClickListener(this);
            datePre.setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The key decides which display option changed. After that, the preview preference is
        // looked up by the key date_preview.
        final String key = preference.getKey();
        if (key.equals(KEY_DISPLAY_DATE)) {
            // 显示日期
        } else if (key.equals(KEY_DISPLAY_TIME)) {
            // 显示时间
        } else if (key.equals(KEY_DISPLAY_WEEK)) {
            // 显示星期
        }
        getPreferenceManager().findPreference("date_preview");

        // Returning true lets the preference store the new value; returning false would reject the
        // change.
        return true;
    }

    @Override
    protected int getPreferenceScreenResId() {
        return R.xml.settings_date_prefs;
    }

    @Override
    protected List<AbstractPreferenceController> onCreatePreferenceControllers(Context context) {
        return null;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning true marks the click as consumed.
        return true;
    }
}
