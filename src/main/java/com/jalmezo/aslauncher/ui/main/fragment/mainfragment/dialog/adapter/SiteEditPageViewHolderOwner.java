/*
 * Builds SiteEditPageViewHolder instances for the view type it is registered under in an
 * AppInfoVmMultiSeizaAdapter. Each holder it creates gets the same adapter to read its page from
 * and the same action listener, so events from every page reach one place.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.adapterimpl.AppInfoVmMultiSeizaAdapter;

public class SiteEditPageViewHolderOwner extends ViewHolderOwner {
    private AppInfoVmMultiSeizaAdapter adapter;
    private SiteEditPageViewHolder.OnActionViewHolderListener onActionViewHolderListener;

    public SiteEditPageViewHolderOwner(Context context, AppInfoVmMultiSeizaAdapter appInfoCommonMultiSeizeAdapter, SiteEditPageViewHolder.OnActionViewHolderListener onActionViewHolderListener) {
        super(context);
        this.adapter = appInfoCommonMultiSeizeAdapter;
        this.onActionViewHolderListener = onActionViewHolderListener;
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(@NonNull ViewGroup parent) {
        SiteEditPageViewHolder siteEditPageViewHolder = new SiteEditPageViewHolder(parent, adapter);
        // The listener is set straight after construction because the holder's click and menu
        // handlers call it directly.
        siteEditPageViewHolder.setOnActionViewHolderListener(onActionViewHolderListener);
        return siteEditPageViewHolder;
    }
}
