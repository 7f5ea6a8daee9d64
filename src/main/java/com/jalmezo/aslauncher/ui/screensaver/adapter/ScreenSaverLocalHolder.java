/*
 * Shows a local screensaver item as an image and reports clicks. Binding looks up the item in the
 * shared adapter by sub-source position, stores it in vm and renders its image URL. The click
 * handler reuses that stored item, so a holder that has never bound, or last bound a null item,
 * ignores clicks.
 */
package com.jalmezo.aslauncher.ui.screensaver.adapter;

import android.view.View;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverLocalItemView;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverPlayerView;
import com.jalmezo.aslauncher.ui.screensaver.vm.ScreenSaverItemVM;

public class ScreenSaverLocalHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * Item from the latest bind, read by onClick.
     */
    ScreenSaverItemVM vm;
    MultiSeizeAdapter<ScreenSaverItemVM> seizeAdapter;
    ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener;

    @Override
    public void onBindViewHolder(BaseViewHolder seizeHolder, SeizePosition seizePosition) {
        vm = seizeAdapter.getItem(seizePosition.getSubSourcePosition());
        if (vm == null)
            return;
        ((ScreenSaverLocalItemView) seizeHolder.itemView).renderImage(vm.getModel().getScreenSaverImageUrl());
    }

    public ScreenSaverLocalHolder(View parent, MultiSeizeAdapter<ScreenSaverItemVM> seizeAdapter, ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener) {
        super(new ScreenSaverLocalItemView(parent.getContext()));
        this.seizeAdapter = seizeAdapter;
        itemView.setOnClickListener(this);
        this.onItemHolderClickListener = onItemHolderClickListener;
    }

    @Override
    public void onClick(View v) {
        if (vm == null)
            return;
        if (onItemHolderClickListener != null) {
            // Reports the item's real type, whereas the media and picture holders report the view
            // type.
            onItemHolderClickListener.onItemClick(vm.getRealType());
        }
    }
}
