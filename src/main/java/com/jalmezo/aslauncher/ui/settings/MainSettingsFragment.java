/*
 * Builds a settings page from the weather shell XML and then appends four generated entries, each
 * of which opens TempSettingsFragment. Its page id and resource are the same as
 * TempSettingsFragment's.
 */
package com.jalmezo.aslauncher.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import com.jalmezo.aslauncher.R;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class MainSettingsFragment extends PreferenceControllerFragment {
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(getPreferenceScreenResId(), null);
        // Yields titles title-1-0 to title-1-3 with keys key1-0 to key1-3. TempSettingsFragment
        // generates the same keys.
        for (int i = 0; i < 4; i++) {
            Preference dialogPreference = new Preference(getContext());
            dialogPreference.setTitle("title-1-" + i);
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
        // Page id 10000 is also returned by TempSettingsFragment.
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
