/*
 * Factory for media screensaver holders. Each holder created for a parent view group gets the
 * adapter and click listener handed to this owner. All of them read items from one adapter and
 * send clicks, including open-media requests, to one listener.
 */
package com.jalmezo.aslauncher.ui.screensaver.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverPlayerView;
import com.jalmezo.aslauncher.ui.screensaver.vm.ScreenSaverItemVM;

public class ScreenSaverMediaHolderOwner extends ViewHolderOwner {

    MultiSeizeAdapter<ScreenSaverItemVM> seizeAdapter;
    ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener;

    public ScreenSaverMediaHolderOwner(Context context, MultiSeizeAdapter<ScreenSaverItemVM> seizeAdapter, ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener) {
        super(context);
        this.seizeAdapter = seizeAdapter;
        this.onItemHolderClickListener = onItemHolderClickListener;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new ScreenSaverMediaHolder(parent, seizeAdapter, onItemHolderClickListener);
    }
}
