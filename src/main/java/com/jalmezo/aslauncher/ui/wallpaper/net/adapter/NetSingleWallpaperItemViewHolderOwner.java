/*
 * Creates a NetSingleWallpaperItemViewHolder for a given parent view group, passing each holder
 * the adapter supplied to this owner's constructor, so every holder it creates receives that same
 * adapter.
 */
package com.jalmezo.aslauncher.ui.wallpaper.net.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

public class NetSingleWallpaperItemViewHolderOwner extends ViewHolderOwner {

    /**
     * Set once in the constructor and passed unchanged to every holder built by createViewHolder.
     */
    CommonMultiSeizeAdapter<GlobalWallpaperItemEntity> adapter;

    public NetSingleWallpaperItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<GlobalWallpaperItemEntity> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new NetSingleWallpaperItemViewHolder(parent, adapter);
    }
}
