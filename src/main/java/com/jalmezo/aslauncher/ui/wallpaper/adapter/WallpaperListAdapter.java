/*
 * Adapter whose items are rows, each a list of GlobalWallpaperItemEntity. Position 0 becomes a
 * title holder and every later position a row holder that lays out that row's wallpapers. It also
 * stores an item-selected listener that holders or callers can fetch.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

import java.util.List;

public class WallpaperListAdapter extends CommonMultiSeizeAdapter<List<GlobalWallpaperItemEntity>> {
    OnItemSelectedListener onItemSelectedListener;

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new WallpaperTitleViewHolder(parent, this);
        } else {
            return new WallpaperRowViewHolder(parent, this);
        }

    }

    @Override
    public int getSourceItemViewType(int position) {
        // Type 0 for the first source position and 1 for all others; for example, position 3 gets
        // type 1 and so a WallpaperRowViewHolder.
        return position == 0 ? 0 : 1;
    }


    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
