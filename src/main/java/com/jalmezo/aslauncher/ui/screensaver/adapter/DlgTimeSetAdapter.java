/*
 * Adapter for the rows of TimeSetEntity options in the time-setting dialog. It builds one
 * DlgTimeSetViewHolder per row and hands each one the adapter itself and the selection listener.
 * It also keeps the index of the selected row, which the holders read and update.
 */
package com.jalmezo.aslauncher.ui.screensaver.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.screensaver.dialog.WPAndScreenDialog;
import com.jalmezo.dal.entity.TimeSetEntity;

public class DlgTimeSetAdapter extends CommonMultiSeizeAdapter<TimeSetEntity> {

    private WPAndScreenDialog.OnSelectTimeListener onSelectTimeListener;
    /**
     * Index of the selected row; it is 0 until a holder sets it.
     */
    private int curSelectIndex;

    public DlgTimeSetAdapter(WPAndScreenDialog.OnSelectTimeListener onSelectTimeListener){
        this.onSelectTimeListener = onSelectTimeListener;
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType) {
        return new DlgTimeSetViewHolder(parent,this,onSelectTimeListener);
    }

    public int getCurSelectIndex() {
        return curSelectIndex;
    }

    public void setCurSelectIndex(int curSelectPosition) {
        this.curSelectIndex = curSelectPosition;
    }
}
