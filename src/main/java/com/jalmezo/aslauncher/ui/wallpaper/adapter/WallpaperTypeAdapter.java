/*
 * Adapter for the grid of wallpaper categories; it builds the same WallpaperTypeViewHolder for
 * every view type and passes itself in, so holders read entries from its list.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.WallpaperCategoryEntity;

public class WallpaperTypeAdapter extends CommonMultiSeizeAdapter<WallpaperCategoryEntity> {
    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperTypeViewHolder(parent, this);
    }
}
