/*
 * Factory that gives each OptionViewHolder the shared adapter plus the click and menu listeners
 * stored at construction. Every row it creates gets the same three references, so changing a
 * listener means building a new owner. Either listener may be null, and OptionViewHolder then
 * skips that callback.
 */
package com.jalmezo.aslauncher.control.view.option.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.option.AutoLocationListOptionDialog;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;

public class OptionViewHolderOwner extends ViewHolderOwner {
    private final CommonMultiSeizeAdapter<AutoLocationListOptionDialog.OptionItem> seizeAdapter;
    private final AutoLocationListOptionDialog.OnAutoLocationListOptionDialogListener listOptionDialogListener;
    private final AutoLocationListOptionDialog.OnAutoLocationListOptionMenuListener listOptionMenuListener;

    public OptionViewHolderOwner(Context context, CommonMultiSeizeAdapter<AutoLocationListOptionDialog.OptionItem> seizeAdapter, AutoLocationListOptionDialog.OnAutoLocationListOptionDialogListener listOptionDialogListener, AutoLocationListOptionDialog.OnAutoLocationListOptionMenuListener listOptionMenuListener) {
        super(context);
        this.seizeAdapter = seizeAdapter;
        this.listOptionDialogListener = listOptionDialogListener;
        this.listOptionMenuListener = listOptionMenuListener;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        // Each call builds a new holder that registers itself on its freshly inflated row.
        return new OptionViewHolder(parent, seizeAdapter, listOptionDialogListener, listOptionMenuListener);
    }
}
