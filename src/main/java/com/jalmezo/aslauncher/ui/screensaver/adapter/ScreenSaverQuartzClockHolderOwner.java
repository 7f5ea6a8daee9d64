/*
 * Factory for quartz clock holders; unlike the other owners it takes no adapter and passes only
 * its click listener to each holder it creates for a parent view group.
 */
package com.jalmezo.aslauncher.ui.screensaver.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverPlayerView;

public class ScreenSaverQuartzClockHolderOwner extends ViewHolderOwner {

    ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener;

    public ScreenSaverQuartzClockHolderOwner(Context context, ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener) {
        super(context);
        this.onItemHolderClickListener = onItemHolderClickListener;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new ScreenSaverQuartzClockHolder(parent, onItemHolderClickListener);
    }
}
