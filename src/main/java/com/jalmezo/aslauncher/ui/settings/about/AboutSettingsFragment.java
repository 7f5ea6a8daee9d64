/*
 * Settings page built from the about preferences XML, with no preference controllers of its own.
 */
package com.jalmezo.aslauncher.ui.settings.about;

import android.content.Context;

import com.jalmezo.aslauncher.R;
import com.cynomex.tv.settings.AbstractPreferenceController;
import com.cynomex.tv.settings.PreferenceControllerFragment;

import java.util.List;

public class AboutSettingsFragment extends PreferenceControllerFragment {

    @Override
    protected int getPreferenceScreenResId() {
        return R.xml.settings_about_prefs;
    }

    @Override
    protected List<AbstractPreferenceController> onCreatePreferenceControllers(Context context) {
        return null;
    }
}
