/*
 * Builds a settings page from the weather shell XML and adds four generated entries. Each entry
 * names this same class as its fragment, so choosing one opens another copy of this page. Its page
 * id and resource match MainSettingsFragment's.
 */
package com.jalmezo.aslauncher.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class TempSettingsFragment extends PreferenceControllerFragment {
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(getPreferenceScreenResId(), null);
        for (int i = 0; i < 4; i++) {
            Preference dialogPreference = new Preference(getContext());
            // Gives titles city-0 to city-3 with keys key1-0 to key1-3, the same keys
            // MainSettingsFragment uses.
            dialogPreference.setTitle("city-" + i);
            dialogPreference.setKey("key1-" + i);
            dialogPreference.setFragment(TempSettingsFragment.class.getCanonicalName());
            getPreferenceScreen().addPreference(dialogPreference);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    protected int getPageId() {
        return 10000;
    }

    @Override
    protected int getPreferenceScreenResId() {
        return R.xml.settings_weather_shell;
    }

    @Override
    protected List<AbstractPreferenceController> onCreatePreferenceControllers(Context context) {
        return null;
    }
}
