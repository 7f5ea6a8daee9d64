/*
 * Adapter over WallpaperBeanVm items that builds a WallpaperItemViewHolder for every view type and
 * carries a preview flag, true by default, that other code can read and set.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;

public class WallpaperAdapter extends CommonMultiSeizeAdapter<WallpaperBeanVm> {
    private boolean isNeedPreview=true;
    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, which keeps this adapter to look up the item it
        // binds.
        return new WallpaperItemViewHolder(parent, this);
    }

    public boolean isNeedPreview() {
        return isNeedPreview;
    }

    public void setNeedPreview(boolean needPreview) {
        isNeedPreview = needPreview;
    }
}
