/*
 * An abstract two-panel settings fragment that declines preference-screen navigation and keeps the
 * inherited preview behaviour.
 */
package com.cynomex.tv.twopanelsettingsoverlay;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.cynomex.tv.twopanelsettings.TwoPanelSettingsFragment;

public abstract class TwoPanelBaseSettingsFragment extends TwoPanelSettingsFragment {
    @Override
    @SuppressLint("RestrictedApi")
    public boolean onPreferenceStartScreen(@NonNull PreferenceFragmentCompat caller, @NonNull PreferenceScreen pref) {
        // Returning false reports that this fragment did not handle the start of the preference
        // screen.
        return false;
    }

    @Override
    public Fragment onCreatePreviewFragment(Fragment currentChildFragment, Preference preference) {
        // Passes both arguments through unchanged, so the preview is whatever the parent class
        // produces.
        return super.onCreatePreviewFragment(currentChildFragment, preference);
    }
}
