/*
 * Adapter for a grid of WallpaperBeanVm items, where each cell is a UDiskItemViewHolder built with
 * the listener given at construction. Selection is held in two places that the holder's click
 * handler keeps in step. The select flag on each item drives the icon that is drawn. selectSet
 * holds the positions of selected items and backs isSelect and getNum. clear resets both.
 */
package com.jalmezo.aslauncher.ui.udisk.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;

import java.util.HashSet;

public class UDiskItemAdapter extends CommonMultiSeizeAdapter<WallpaperBeanVm> {
    OnViewHolderListener viewHolderListener;
    /**
     * Keys are the items' sub-source positions. The HashSet keeps each key at most once, so adding
     * a position that is already selected leaves getNum unchanged.
     */
    HashSet<Integer> selectSet = new HashSet();

    public UDiskItemAdapter(UDiskItemAdapter.OnViewHolderListener onViewHolderListener) {
        this.viewHolderListener = onViewHolderListener;
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup viewGroup, int i) {
        return new UDiskItemViewHolder(viewGroup, this, this.viewHolderListener);
    }

    public void changeKey(int key, boolean isAdd) {
        if (isAdd) {
            selectSet.add(key);
        } else {
            selectSet.remove(key);
        }
    }

    public boolean isSelect() {
        return selectSet != null && !selectSet.isEmpty();
    }

    public int getNum() {
        return selectSet.size();
    }

    public void clear() {
        // Every item's flag is reset before the redraw, because the holder draws the icon from the
        // item flag and not from selectSet.
        for (int i = 0; getList().size() > i; i++) {
            getList().get(i).setSelect(false);
        }
        notifyDataSetChanged();
        selectSet.clear();
    }

    public static interface OnViewHolderListener {
        void onDownFocusItemView(int position);

        void onItemClick(View view, int position);
    }
}
