/*
 * Adapter over AppInfoVm items. It builds each item as an AppItemRowViewHolder that reads its data
 * back from this adapter by position.
 */
package com.jalmezo.aslauncher.ui.main.dialog.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;

public class AppItemRowAdapter extends CommonMultiSeizeAdapter<AppInfoVm> {

  /**
   * Plain stored index. This class only reads it through getSelectPos and writes it through
   * setSelectPos.
   */
  private int selectPos;

  @Override public BaseViewHolder onCreateTypeViewHolder(ViewGroup viewGroup, int viewType) {
    AppItemRowViewHolder appItemRowViewHolder = new AppItemRowViewHolder(viewGroup,this);
    return appItemRowViewHolder;
  }

  public int getSelectPos() {
    return selectPos;
  }

  public void setSelectPos(int selectPos) {
    this.selectPos = selectPos;
  }
}
