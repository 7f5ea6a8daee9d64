/*
 * Adapter whose items are lists of BannerEntity. It builds each row as an AppItemViewHolder that
 * keeps a reference back to this adapter.
 */
package com.jalmezo.aslauncher.ui.main.dialog.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.BannerEntity;

import java.util.List;

public class AppItemAdapter extends CommonMultiSeizeAdapter<List<BannerEntity>> {

  /**
   * Plain stored index. This class only reads it through getSelectPos and writes it through
   * setSelectPos.
   */
  private int selectPos;

  @Override public BaseViewHolder onCreateTypeViewHolder(ViewGroup viewGroup, int viewType) {
    AppItemViewHolder itemViewHolder = new AppItemViewHolder(viewGroup,this);
    return itemViewHolder;
  }

  public int getSelectPos() {
    return selectPos;
  }

  public void setSelectPos(int selectPos) {
    this.selectPos = selectPos;
  }
}
