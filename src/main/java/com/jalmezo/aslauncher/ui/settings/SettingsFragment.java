package com.jalmezo.aslauncher.ui.settings;

import android.os.Bundle;

import com.cynomex.tv.twopanelsettingsoverlay.TwoPanelBaseSettingsFragment;

/**
 * Two-panel host of the settings pages; its first page is the fragment class named by the
 * argument "page", MainSettingsFragment when none is given.
 */
public class SettingsFragment extends TwoPanelBaseSettingsFragment {
    private static final String ARG_PAGE = "page";

    public static SettingsFragment newInstance(String page) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPreferenceStartInitialScreen() {
        String page = getArguments() == null ? null : getArguments().getString(ARG_PAGE);
        if (page == null) {
            page = MainSettingsFragment.class.getName();
        }
        startPreferenceFragment(getChildFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), page));
    }
}
