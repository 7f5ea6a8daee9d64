/*
 * View holder for one row of wallpapers. The root layout holds a fixed set of
 * NetSingleWallpaperItemView children, and binding shows and renders one child per entity in the
 * row while hiding the rest. Children in the last row of the adapter's list get a larger bottom
 * margin.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.wallpaper.net.view.NetSingleWallpaperItemView;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

import java.util.List;

public class WallpaperRowViewHolder extends BaseLazyViewHolder {
    ZuiRelativeLayout rootView;
    int position;
    public WallpaperListAdapter seizeAdapter;
    public static final float radio = 1.1875f;

    public WallpaperRowViewHolder(ViewGroup parent, WallpaperListAdapter seizeAdapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wallpager_row, parent, false));
        this.seizeAdapter = seizeAdapter;
        rootView = (ZuiRelativeLayout) itemView;
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        this.position = position.getSubSourcePosition();
        // The row's list is fetched with position.getPosition(), while this.position keeps
        // getSubSourcePosition(), which the last-row check compares against the list size.
        List<GlobalWallpaperItemEntity> itemSafe = seizeAdapter.getItemSafe(position.getPosition());

        // the last row gets extra bottom margin
        boolean isFinal = this.position == seizeAdapter.getList().size() - 1 ? true : false;
        // Every child is hidden first, because a recycled holder may still show more children than
        // the new row needs.
        for (int i = 0; rootView.getChildCount() > i; i++) {
            rootView.getChildAt(i).setVisibility(View.GONE);
        }
        for (int i = 0; itemSafe.size() > i; i++) {
            // Entities beyond the child count are dropped: with 3 children and 5 entities only the
            // first 3 show; with 2 entities, children 0 and 1 show and child 2 stays gone.
            if (i + 1 > rootView.getChildCount()) {
                break;
            }
            rootView.getChildAt(i).setVisibility(View.VISIBLE);
            // In a list of 5 rows, position 4 is final and gets 100 units; the others get 0, which
            // also resets a margin left by a previous bind.
            if (isFinal) {
                ((NetSingleWallpaperItemView) rootView.getChildAt(i)).setGonMarginBottom(100);
            } else {
                ((NetSingleWallpaperItemView) rootView.getChildAt(i)).setGonMarginBottom(0);
            }
            ((NetSingleWallpaperItemView) rootView.getChildAt(i)).renderUI(itemSafe.get(i));

        }


    }


    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition position) {
    }


}
