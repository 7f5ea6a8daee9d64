/*
 * Outer adapter over ListAppInfo items that builds a SiteEditViewHolder for every view type,
 * ignoring the type argument, and hands each holder the listener passed to the constructor. Each
 * holder reads its own item back from this adapter's list by position.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.page;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.main.vm.ListAppInfo;

public class SiteEditViewAdapter extends CommonMultiSeizeAdapter<ListAppInfo> {

    SiteEditViewHolder.OnActionViewHolderListener onActionViewHolderListener;

    public SiteEditViewAdapter(SiteEditViewHolder.OnActionViewHolderListener onActionViewHolderListener) {
        this.onActionViewHolderListener = onActionViewHolderListener;
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(@NonNull ViewGroup parent, int i) {
        SiteEditViewHolder siteEditViewHolder = new SiteEditViewHolder(parent, this);
        siteEditViewHolder.setOnActionViewHolderListener(onActionViewHolderListener);
        return siteEditViewHolder;
    }
}
