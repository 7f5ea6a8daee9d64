package com.jalmezo.aslauncher.ui.wallpaper.multi.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.video.adapter.VideoWallpaperItemViewHolder;
import com.jalmezo.dal.entity.wallpaper.MultiWallpaperEntity;

/**
 * A combination or real-time set: its cover and picture count; a click previews the set.
 */
public class MultiWallpaperItemViewHolder extends VideoWallpaperItemViewHolder {

    public MultiWallpaperItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<MultiWallpaperEntity> adapter) {
        super(parent, adapter);
    }
}
