/*
 * Adapter over GlobalWallpaperItemEntity items whose holders report focus to a listener given at
 * construction, so the owner learns which wallpaper the user has moved onto.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

public class WallpaperCombAdapter extends CommonMultiSeizeAdapter<GlobalWallpaperItemEntity> {
    SelectWallpaperByFocusListener selectWallpaperByFocusListener;

    public WallpaperCombAdapter(SelectWallpaperByFocusListener selectWallpaperByFocusListener) {
        this.selectWallpaperByFocusListener = selectWallpaperByFocusListener;
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets this adapter to look up its item, plus the shared listener, which the
        // holder checks for null before calling.
        return new WallpaperCombViewHolder(parent, this,selectWallpaperByFocusListener);
    }

    public interface SelectWallpaperByFocusListener {
        /**
         * Called with the item's sub-source position when that item's view gains focus.
         */
        void onSelectWallpaper(int position);
    }
}
