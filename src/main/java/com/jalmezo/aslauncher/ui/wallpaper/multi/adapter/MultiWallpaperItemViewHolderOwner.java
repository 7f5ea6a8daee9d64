/*
 * Supplies item view holders for a multi-wallpaper list. Each MultiWallpaperItemViewHolder is
 * created from the parent container together with the adapter this owner was constructed with.
 */
package com.jalmezo.aslauncher.ui.wallpaper.multi.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.wallpaper.MultiWallpaperEntity;

public class MultiWallpaperItemViewHolderOwner extends ViewHolderOwner {

    /**
     * The same adapter instance is passed to every holder this owner creates.
     */
    CommonMultiSeizeAdapter<MultiWallpaperEntity> adapter;

    public MultiWallpaperItemViewHolderOwner(Context context, CommonMultiSeizeAdapter<MultiWallpaperEntity> adapter) {
        super(context);
        this.adapter = adapter;
    }


    @Override
    public BaseViewHolder createViewHolder(ViewGroup container) {
        return new MultiWallpaperItemViewHolder(container, adapter);
    }
}
