/*
 * Supplies VideoWallpaperItemViewHolder instances to the seize recycler, handing each one the same
 * adapter so every cell reads from one shared data list.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.wallpaper.MultiWallpaperEntity;

public class VideoWallpaperItemViewHolderOwner extends ViewHolderOwner {
    CommonMultiSeizeAdapter<MultiWallpaperEntity> adapter;

    public VideoWallpaperItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<MultiWallpaperEntity> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        // Each call builds a fresh holder; parent only supplies the context for the new item view.
        return new VideoWallpaperItemViewHolder(parent, adapter);
    }
}
