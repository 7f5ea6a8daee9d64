package com.cynomex.tv.settings;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

/**
 * Drives one preference of a PreferenceControllerFragment screen, found by its key.
 */
public abstract class AbstractPreferenceController {
    protected final Context mContext;

    public AbstractPreferenceController(Context context) {
        mContext = context;
    }

    public abstract String getPreferenceKey();

    public boolean isAvailable() {
        return true;
    }

    /**
     * Removes the preference from the screen when the controller is not available.
     */
    public void displayPreference(PreferenceScreen screen) {
        Preference preference = screen.findPreference(getPreferenceKey());
        if (preference != null && !isAvailable()) {
            screen.removePreference(preference);
        }
    }

    public void updateState(Preference preference) {
    }

    public boolean handlePreferenceTreeClick(Preference preference) {
        return false;
    }
}
