/*
 * Renders one time-option row and handles its focus and selection. Binding shows the entity's time
 * label and a checked or unchecked icon from its isSelect flag. It also marks the row selected
 * when its real time equals the start-up time stored in preferences. A click clears the flag on
 * the row at the adapter's current index, sets it on this row, records the new index in the
 * adapter, refreshes both rows and passes the chosen entity to the listener.
 */
package com.jalmezo.aslauncher.ui.screensaver.adapter;

import android.graphics.Color;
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
import com.jalmezo.aslauncher.ui.screensaver.dialog.WPAndScreenDialog;
import com.jalmezo.dal.entity.TimeSetEntity;
import com.jalmezo.dal.prefs.SpUtils;

public class DlgTimeSetViewHolder extends BaseLazyViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    private ZuiRelativeLayout dlgtimeRat;
    private ZuiTextView dlgtimeTv;
    private ZuiImageView dlgtimeIv;
    private WPAndScreenDialog.OnSelectTimeListener onSelectTimeListener;
    private DlgTimeSetAdapter seizeAdapter;
    private int position;

    public DlgTimeSetViewHolder(ViewGroup parent, DlgTimeSetAdapter seizeAdapter, WPAndScreenDialog.OnSelectTimeListener onSelectTimeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_time_set, parent, false));
        this.seizeAdapter = seizeAdapter;
        this.onSelectTimeListener = onSelectTimeListener;
        dlgtimeRat = (ZuiRelativeLayout) itemView.findViewById(R.id.dlgtimeRat);
        dlgtimeTv = (ZuiTextView) itemView.findViewById(R.id.dlgtimeTv);
        dlgtimeIv = (ZuiImageView) itemView.findViewById(R.id.dlgtimeIv);
        dlgtimeRat.setOnFocusChangeListener(this);
        dlgtimeRat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //老的取消选中
        int index = seizeAdapter.getCurSelectIndex();
        // The old row is cleared before the new one is set, so clicking the already selected row,
        // say index 2, sets its flag to 0 and then back to 1; it stays selected and the listener
        // still fires.
        TimeSetEntity oldEntity = seizeAdapter.getItemSafe(index);
        oldEntity.setIsSelect(0);
        seizeAdapter.notifyItemChanged(index);

        //新的选中
        int newIndex = getSeizePosition().getSubPosition();
        seizeAdapter.setCurSelectIndex(newIndex);
        TimeSetEntity entity = seizeAdapter.getItemSafe(newIndex);
        entity.setIsSelect(1);
        seizeAdapter.notifyItemChanged(newIndex);
        if (onSelectTimeListener != null) {
            onSelectTimeListener.onSelectTime(entity);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused row turns opaque white with black text; an unfocused one gets a white
        // background at alpha 0x33 and white text at alpha 0x99.
        v.setBackgroundColor(hasFocus ? Color.WHITE : 0x33FFFFFF);
        // Assumes v is the row layout with its text view as first child; this listener is only
        // registered on dlgtimeRat.
        ZuiTextView text = (ZuiTextView) ((ZuiRelativeLayout) v).getChildAt(0);
        text.setTextColor(hasFocus ? Color.BLACK : 0x99FFFFFF);
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder viewHolder, SeizePosition seizePosition) {

    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder viewHolder, SeizePosition seizePosition) {
        position = seizePosition.getSourcePosition();
        TimeSetEntity entity = seizeAdapter.getItem(position);
        // The preference defaults to 600 when absent; only a match sets the flag, and a
        // non-matching entity keeps whatever flag it already had.
        if (entity.getRealTime() == SpUtils.getInstance().getInt("current_start_up_time", 10 * 60)){
            entity.setIsSelect(1);
            seizeAdapter.setCurSelectIndex(position);
        }
        dlgtimeTv.setText(entity.getTime());
        dlgtimeIv.setImageResource(entity.getIsSelect() == 1 ? R.drawable.icon_u_disk_select: R.drawable.icon_u_disk_unselect);
    }
}
