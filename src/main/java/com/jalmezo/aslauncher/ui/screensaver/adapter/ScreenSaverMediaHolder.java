/*
 * Shows a media screensaver item as an image with a title hint. On click it reports the item and
 * asks the listener to open its jump target. Binding reads the item from the shared adapter by
 * sub-source position and keeps it in vm for the click handler; an item with a null model is kept
 * but not rendered.
 */
package com.jalmezo.aslauncher.ui.screensaver.adapter;

import android.view.View;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverMediaItemView;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverPlayerView;
import com.jalmezo.aslauncher.ui.screensaver.vm.ScreenSaverItemVM;
import com.jalmezo.dal.entity.screensaver.ScreenSaverMedia;

public class ScreenSaverMediaHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * Item from the latest bind; it is null until a bind supplies one.
     */
    ScreenSaverItemVM vm;
    MultiSeizeAdapter<ScreenSaverItemVM> seizeAdapter;
    ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener;

    @Override
    public void onBindViewHolder(BaseViewHolder seizeHolder, SeizePosition seizePosition) {
        vm = seizeAdapter.getItem(seizePosition.getSubSourcePosition());
        if (vm == null || vm.getModel() == null)
            return;
        ((ScreenSaverMediaItemView) seizeHolder.itemView).renderImage(vm.getModel().getScreenSaverImageUrl());
        ((ScreenSaverMediaItemView) seizeHolder.itemView).renderHint(((ScreenSaverMedia) vm.getModel()).getTitle());
    }

    public ScreenSaverMediaHolder(View parent, MultiSeizeAdapter<ScreenSaverItemVM> seizeAdapter, ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener) {
        super(new ScreenSaverMediaItemView(parent.getContext()));
        this.seizeAdapter = seizeAdapter;
        itemView.setOnClickListener(this);
        this.onItemHolderClickListener = onItemHolderClickListener;
    }

    @Override
    public void onClick(View v) {
        if (vm == null)
            return;
        if (onItemHolderClickListener != null) {
            // The view type is reported first, then the model's jump config is passed on to open
            // the media.
            onItemHolderClickListener.onItemClick(vm.getViewType());
            onItemHolderClickListener.onOpenMediaClick(vm.getModel().getJumpConfig());
        }
    }
}
