/*
 * Row holder for AppItemAdapter. It inflates a layout that holds a horizontal recycler view and
 * sets that view's horizontal item spacing to 38 scaled along X by GonScreenAdapter. Neither bind
 * callback binds data: the instant bind is empty and the lazy bind only logs.
 */
package com.jalmezo.aslauncher.ui.main.dialog.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiHorizontalRecyclerView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.xlog.XLog;

public class AppItemViewHolder extends BaseLazyViewHolder {
  public AppItemAdapter seizeAdapter;
  int position;
  private ZuiHorizontalRecyclerView recyclerView;
  private AppItemRowAdapter rowAdapter;


  public AppItemViewHolder(ViewGroup parent, AppItemAdapter seizeAdapter) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_app, parent, false));
    this.seizeAdapter = seizeAdapter;
    recyclerView = itemView.findViewById(R.id.rv);
    // The spacing is set once, when the holder is built, so a rebind does not change it.
    recyclerView.setHorizontalMargin(GonScreenAdapter.getInstance().scaleX(38));
  }

  @Override public void onInstantBindViewHolder(BaseViewHolder baseViewHolder,
                                                SeizePosition seizePosition) {

  }

  @Override public void onLazyBindViewHolder(BaseViewHolder baseViewHolder,
                                             SeizePosition seizePosition) {
    XLog.i("onLazyBindViewHolder","MainFragmentItemViewHolder");

  }
}
