/*
 * Preference page that delegates to a list of controllers: onAttach builds the list,
 * onCreatePreferences lets each one hide its preference, onResume refreshes the preferences still
 * present, and clicks are offered to each controller before the default handling.
 */
package com.cynomex.tv.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Preference page built from getPreferenceScreenResId(), with the controllers of
 * onCreatePreferenceControllers. Navigation requests go to the hosting TwoPanelSettingsFragment.
 */
public abstract class PreferenceControllerFragment extends PreferenceFragmentCompat {
    private final List<AbstractPreferenceController> controllers = new ArrayList<>();

    protected int getPageId() {
        return 0;
    }

    protected abstract int getPreferenceScreenResId();

    protected abstract List<AbstractPreferenceController> onCreatePreferenceControllers(Context context);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cleared first so attaching again does not keep controllers from an earlier attach; a
        // null list leaves it empty.
        controllers.clear();
        List<AbstractPreferenceController> list = onCreatePreferenceControllers(context);
        if (list != null) {
            controllers.addAll(list);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The screen must be inflated before controllers look up their keys; onAttach has already
        // filled the list.
        setPreferencesFromResource(getPreferenceScreenResId(), rootKey);
        for (AbstractPreferenceController controller : controllers) {
            controller.displayPreference(getPreferenceScreen());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (AbstractPreferenceController controller : controllers) {
            Preference preference = findPreference(controller.getPreferenceKey());
            // Preferences removed by displayPreference are not found and so are skipped.
            if (preference != null) {
                controller.updateState(preference);
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        for (AbstractPreferenceController controller : controllers) {
            // The first controller that returns true consumes the click; later ones are not asked.
            if (controller.handlePreferenceTreeClick(preference)) {
                return true;
            }
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public Fragment getCallbackFragment() {
        // Returning the parent fragment makes PreferenceFragmentCompat send fragment-opening
        // requests to the hosting fragment before the activity.
        return getParentFragment();
    }
}
