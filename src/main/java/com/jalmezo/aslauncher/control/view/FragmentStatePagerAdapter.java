package com.jalmezo.aslauncher.control.view;

import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter whose pages are fragments; pages left behind are destroyed and keep only their
 * saved state.
 */
public abstract class FragmentStatePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
