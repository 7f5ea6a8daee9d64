/*
 * Adapter for the left-hand category list. Each CateItemEntity gets a WallpaperLeftItemViewHolder
 * wired to a shared focus listener and to a vertical recycler view whose visibility decides
 * whether Right may leave the list. selectIndex records which category was left with the Right
 * key.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.http.response.WallpaperListResponse;

public class WallpaperLeftAdapter extends CommonMultiSeizeAdapter<WallpaperListResponse.CateItemEntity> {
    WallpaperLeftItemViewHolder.OnWallpaperLeftItemViewHolderListener onWallpaperLeftItemViewHolderListener;
    ZuiVerticalRecyclerView recyclerView;
    /**
     * Starts at 0; a holder sets it to -1 whenever any item gains focus, and to its own position
     * when Right moves focus away, so it reads -1 from the next focus gain until Right is pressed
     * again.
     */
    private int selectIndex;

    public WallpaperLeftAdapter(WallpaperLeftItemViewHolder.OnWallpaperLeftItemViewHolderListener onWallpaperLeftItemViewHolderListener, ZuiVerticalRecyclerView recyclerView) {
        this.onWallpaperLeftItemViewHolderListener = onWallpaperLeftItemViewHolderListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperLeftItemViewHolder(parent, this, onWallpaperLeftItemViewHolderListener, recyclerView);

    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }


}
