/*
 * Factory that gives the shared adapter to each OptionNoFocViewHolder it creates, so every row
 * looks items up in the same adapter.
 */
package com.jalmezo.aslauncher.control.view.option.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.option.AutoLocationListOptionDialog;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;

public class OptionNoFocViewHolderOwner extends ViewHolderOwner {
    private final CommonMultiSeizeAdapter<AutoLocationListOptionDialog.OptionItem> seizeAdapter;
    public OptionNoFocViewHolderOwner(Context context , CommonMultiSeizeAdapter<AutoLocationListOptionDialog.OptionItem> seizeAdapter) {
        super(context);
        this.seizeAdapter = seizeAdapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        // Each call builds a new holder and inflates a new row.
        return new OptionNoFocViewHolder(parent, seizeAdapter);
    }
}
