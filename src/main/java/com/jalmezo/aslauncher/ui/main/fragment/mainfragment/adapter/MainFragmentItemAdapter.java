/*
 * Adapts a list of app view models for the main screen's app row. It creates the same
 * MainFragmentItemViewHolder for every item regardless of position and gives each holder this
 * adapter and the focus listener. A flag records whether the list still ends with the add entry;
 * it starts true, and the view holder clears it.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;

public class MainFragmentItemAdapter extends CommonMultiSeizeAdapter<AppInfoVm> {
    private boolean isContainAddView = true;
    OnMainFragmentItemAdapterListener onMainFragmentItemAdapterListener;

    public MainFragmentItemAdapter(OnMainFragmentItemAdapterListener onMainFragmentItemAdapterListener) {
        this.onMainFragmentItemAdapterListener = onMainFragmentItemAdapterListener;
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int position) {
        return new MainFragmentItemViewHolder(parent, this,onMainFragmentItemAdapterListener);
    }

    public boolean isContainAddView() {
        return isContainAddView;
    }

    public void setContainAddView(boolean containAddView) {
        isContainAddView = containAddView;
    }

    public interface OnMainFragmentItemAdapterListener{
        void onUpFocus(int position);
    }
}
