/*
 * Hosts one settings page: the page name from the launching intent's extra is passed to
 * SettingsFragment, which fills the activity's content area.
 */
package com.jalmezo.aslauncher.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows a settings page, named by the extra "fragment", in a SettingsFragment.
 */
public class SettingsActivity extends FragmentActivity {
    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and another one would stack a duplicate.
        if (savedInstanceState == null) {
            showSettings(this, getIntent().getStringExtra(EXTRA_FRAGMENT));
        }
    }

    public static void showSettings(FragmentActivity activity, String page) {
        SettingsFragment fragment = SettingsFragment.newInstance(page);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .setPrimaryNavigationFragment(fragment)
                .commit();
    }
}
