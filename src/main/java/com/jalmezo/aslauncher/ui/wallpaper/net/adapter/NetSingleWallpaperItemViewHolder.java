/*
 * Builds one grid cell around a NetSingleWallpaperItemView of fixed size, and keeps the adapter to
 * look up its item. All rendering happens at instant bind, and lazy bind does nothing.
 */
package com.jalmezo.aslauncher.ui.wallpaper.net.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.net.view.NetSingleWallpaperItemView;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

/**
 * Grid cell of one network wallpaper (picture or video).
 */
public class NetSingleWallpaperItemViewHolder extends BaseLazyViewHolder {
    CommonMultiSeizeAdapter<GlobalWallpaperItemEntity> seizeAdapter;

    public NetSingleWallpaperItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<GlobalWallpaperItemEntity> adapter) {
        super(new NetSingleWallpaperItemView(parent.getContext()));
        // Every cell takes its width and height in pixels from the same two dimension resources,
        // so all cells in the grid match.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(parent.getResources().getDimensionPixelSize(R.dimen.wallpaper_item_width),
                parent.getResources().getDimensionPixelSize(R.dimen.wallpaper_item_height)));
        this.seizeAdapter = adapter;
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        // The item is looked up by the sub-source position, not the overall one. getItemSafe can
        // give null; in that case renderUI is skipped and the view keeps what it last showed.
        GlobalWallpaperItemEntity item = seizeAdapter.getItemSafe(position.getSubSourcePosition());
        if (item != null) {
            ((NetSingleWallpaperItemView) itemView).renderUI(item);
        }
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition position) {
    }
}
