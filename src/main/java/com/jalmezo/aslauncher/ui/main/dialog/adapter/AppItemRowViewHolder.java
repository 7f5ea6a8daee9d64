/*
 * Shows one app as a rounded tile with its icon and name, and animates the tile when focus
 * changes. The constructor inflates the tile and registers this holder as the tile's key, click
 * and focus listener. onInstantBindViewHolder fills icon and name from the owning
 * AppItemRowAdapter's item at the sub-source position; the lazy bind only logs. On each focus
 * change the holder passes radio to AnimatorUtil's focus animation, switches the text colour, and
 * moves the title's top margin between 10 and 20 over 200 ms.
 */
package com.jalmezo.aslauncher.ui.main.dialog.adapter;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.util.AnimatorUtil;
import com.jalmezo.support.xlog.XLog;

public class AppItemRowViewHolder extends BaseLazyViewHolder
    implements View.OnKeyListener, View.OnClickListener, View.OnFocusChangeListener {
  public AppItemRowAdapter seizeAdapter;
  public ZuiRelativeLayout titleRl;
  /**
   * Set on each instant bind to the sub-source position, the index into the adapter's items.
   */
  int position;
  private ZuiTextView titleTv;
  private ZuiImageView iconIv;
  /**
   * Passed on every focus change to AnimatorUtil.focusAnimMainFragmentItem.
   */
  public static final float radio = 1.1875f;


  public AppItemRowViewHolder(ViewGroup parent,
                                AppItemRowAdapter seizeAdapter) {
    super(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_app_item, parent, false));
    this.seizeAdapter = seizeAdapter;
    titleRl = (ZuiRelativeLayout) itemView.findViewById(R.id.adapter_row_main_fragment_rl);
    iconIv = (ZuiImageView) itemView.findViewById(R.id.adapter_row_main_fragment_iv);
    titleTv = (ZuiTextView) itemView.findViewById(R.id.adapter_row_main_fragment_tv);
    titleRl.roundCorner();
    titleRl.setOnKeyListener(this);
    titleRl.setOnClickListener(this);
    titleRl.setOnFocusChangeListener(this);
    XLog.i("MainFragmentItemViewHolder","MainFragmentItemViewHolder");

  }

  @Override public void onInstantBindViewHolder(BaseViewHolder baseViewHolder,
                                                SeizePosition seizePosition) {
    this.position = seizePosition.getSubSourcePosition();
    // The item is looked up by the sub-source position, not by the holder's overall adapter
    // position.
    AppInfoVm item = seizeAdapter.getItem(seizePosition.getSubSourcePosition());
    iconIv.setImageDrawable(item.getModel().getIcon());
    titleTv.setText(item.getModel().getAppname());
    XLog.i("onInstantBindViewHolder","MainFragmentItemViewHolder");
  }

  @Override public void onLazyBindViewHolder(BaseViewHolder baseViewHolder,
                                             SeizePosition SeizePosition) {
    XLog.i("onLazyBindViewHolder","MainFragmentItemViewHolder");
  }

  @Override public void onFocusChange(View view, boolean hasFocus) {

    AnimatorUtil.focusAnimMainFragmentItem(view, hasFocus, radio);
    // Both colours are black; the alpha is 0xdd when focused and 0x98 otherwise.
    titleTv.setTextColor(hasFocus ? 0xdd000000 : 0x98000000);
    // Gaining focus animates the margin from 10 to 20 and losing focus animates it from 20 to 10.
    // Each focus change creates and starts a new animator.
    ValueAnimator vAnim = hasFocus ? ValueAnimator.ofInt(10, 20) : ValueAnimator.ofInt(20, 10);
    vAnim.addUpdateListener(animation ->  {
      // Each frame sets the margin and then requests layout, so the new margin is applied.
      titleTv.setGonMarginTop( (Integer) animation.getAnimatedValue());
      titleTv.requestLayout();
    });
    vAnim.setDuration(200);
    vAnim.start();
  }

  /**
   * A click only logs.
   */
  @Override public void onClick(View v) {
    XLog.i("zxh", "点击 ");

  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Returning false leaves every key event unconsumed, so default key handling still runs.
    return false;
  }
}
