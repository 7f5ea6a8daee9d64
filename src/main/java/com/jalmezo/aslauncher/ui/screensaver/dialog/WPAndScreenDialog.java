/*
 * Shows a rounded dialog with a vertical list of time-set entries and passes the chosen entry to
 * the listener given at construction. The caller stores the list with setDataList before calling
 * show. show then fills the adapter and, after a short delay, moves focus to the first row. The
 * listener goes into the adapter, so picks are reported from there rather than from the dialog.
 * onFocusChange switches text views between a focused and an unfocused look.
 */
package com.jalmezo.aslauncher.ui.screensaver.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.ui.base.BaseDialog;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.screensaver.adapter.DlgTimeSetAdapter;
import com.jalmezo.dal.entity.TimeSetEntity;

import java.util.List;

public class WPAndScreenDialog extends BaseDialog implements View.OnFocusChangeListener {

  private Context context;
  private OnSelectTimeListener onSelectTimeListener;
  private ZuiVerticalRecyclerView timeSetRv;
  private DlgTimeSetAdapter dlgTimeSetAdapter;
  private List<TimeSetEntity> timeSetEntities;

  public interface OnSelectTimeListener {
    void onSelectTime(TimeSetEntity data);
  }

  public WPAndScreenDialog(Context context, OnSelectTimeListener onSelectTimeListener) {
    super(context);
    this.context = context;
    this.onSelectTimeListener = onSelectTimeListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_wp_screen_set);
    timeSetRv = (ZuiVerticalRecyclerView) findViewById(R.id.timeSetRv);
    rootView = (ZuiRelativeLayout) findViewById(R.id.root_view);
    rootView.roundCorner();
  }

  /**
   * Only stores the list. It reaches the screen when show calls setAdapterData, so a list set
   * after show needs a direct setAdapterData call.
   */
  public void setDataList(List<TimeSetEntity> timeSetEntities) {
    this.timeSetEntities = timeSetEntities;
  }

  /**
   * The first call creates the adapter, wraps it with CommonRecyclerAdapter.single and sets the
   * list. Later calls reuse the adapter by clearing and refilling its list. The 100 ms post gives
   * the RecyclerView time to lay out rows so that position 0 has a holder to focus; if no holder
   * exists yet, focus stays where it was.
   */
  public void setAdapterData(List list) {
    if (dlgTimeSetAdapter == null) {
      dlgTimeSetAdapter = new DlgTimeSetAdapter(onSelectTimeListener);
      timeSetRv.setAdapter(CommonRecyclerAdapter.single(dlgTimeSetAdapter));
      dlgTimeSetAdapter.setList(list);
    } else {
      dlgTimeSetAdapter.getList().clear();
      dlgTimeSetAdapter.addList(list);
    }
    dlgTimeSetAdapter.notifyDataSetChanged();
    timeSetRv.postDelayed(new Runnable() {
      @Override
      public void run() {
        timeSetRv.setSelectedPosition(0);
        RecyclerView.ViewHolder holder = timeSetRv.findViewHolderForPosition(0);
        if (null != holder && null != holder.itemView) {
          holder.itemView.requestFocus();
        }
      }
    }, 100);
  }

  ZuiRelativeLayout rootView;



  @Override
  public void show() {
    // super.show runs first so that onCreate has bound timeSetRv before setAdapterData uses it.
    super.show();
    setAdapterData(timeSetEntities);
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (v instanceof ZuiTextView) {
      ZuiTextView txtView = (ZuiTextView) v;
      // Focused text is opaque black on the selected background; unfocused text is white with
      // alpha 0x99 on the unselected background.
      txtView.setTextColor(hasFocus ? 0xFF000000 : 0x99ffffff);
      txtView.setBackgroundResource(hasFocus ? R.drawable.btn_dialog_select : R.drawable.btn_dialog_unselect);
    }
  }
}
