/*
 * Shows a picture screensaver item as a plain image and reports clicks with the item's view type.
 * Binding fetches the item from the shared adapter by sub-source position, stores it in vm and
 * renders its image URL. Rendering is skipped when the item or its model is null.
 */
package com.jalmezo.aslauncher.ui.screensaver.adapter;

import android.view.View;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverBaseItemView;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverPlayerView;
import com.jalmezo.aslauncher.ui.screensaver.vm.ScreenSaverItemVM;

public class ScreenSaverPicHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * Item from the latest bind; onClick does nothing while it is null, so a click before any
     * bind, or after binding a missing item, is ignored.
     */
    ScreenSaverItemVM vm;
    MultiSeizeAdapter<ScreenSaverItemVM> seizeAdapter;
    ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener;

    @Override
    public void onBindViewHolder(BaseViewHolder seizeHolder, SeizePosition seizePosition) {
        vm = seizeAdapter.getItem(seizePosition.getSubSourcePosition());
        if (vm == null || vm.getModel() == null)
            return;
        ((ScreenSaverBaseItemView) seizeHolder.itemView).renderImage(vm.getModel().getScreenSaverImageUrl());
    }

    public ScreenSaverPicHolder(View parent, MultiSeizeAdapter<ScreenSaverItemVM> seizeAdapter, ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener) {
        super(new ScreenSaverBaseItemView(parent.getContext()));
        this.seizeAdapter = seizeAdapter;
        this.onItemHolderClickListener = onItemHolderClickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (vm == null)
            return;
        if (onItemHolderClickListener != null) {
            // Only the view type is reported; no jump config is forwarded, unlike the media
            // holder.
            onItemHolderClickListener.onItemClick(vm.getViewType());
        }
    }
}
