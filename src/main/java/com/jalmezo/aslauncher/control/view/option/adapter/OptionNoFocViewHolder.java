/*
 * A menu row that shows only an item's name. Instant binding looks the item up in the shared
 * adapter by the position's sub-source index and sets the text; lazy binding, click and key
 * handling do nothing. The constructor turns off click scaling on the root and rounds its corners,
 * and the root must be a ZuiRelativeLayout or the cast fails. onFocusChange mirrors focus into the
 * view's selected state, while the constructor registers no listeners on itemView.
 */
package com.jalmezo.aslauncher.control.view.option.adapter;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.option.AutoLocationListOptionDialog;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;

public class OptionNoFocViewHolder extends BaseLazyViewHolder implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener{
    private final CommonMultiSeizeAdapter<AutoLocationListOptionDialog.OptionItem> seizeAdapter;
    private final ZuiTextView nameTv;
    public OptionNoFocViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<AutoLocationListOptionDialog.OptionItem> seizeAdapter) {
        super(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_auto_location_option_no_foc, parent, false)
        );
        ((ZuiRelativeLayout) itemView).setClickScaleDisable(true);
        nameTv = itemView.findViewById(R.id.item_auto_location_option_no_foc_tv);
        ((ZuiRelativeLayout) itemView).roundCorner();
        this.seizeAdapter = seizeAdapter;
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        AutoLocationListOptionDialog.OptionItem item = seizeAdapter.getItem(seizePosition.getSubSourcePosition());
        // A null item returns early, so a reused view keeps the text it showed before.
        if (item == null) {
            return;
        }
        nameTv.setText(item.getName());
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        SeizePosition seizePosition = getSeizePosition();
        // There is no position while the holder is not bound, so the focus change is ignored.
        if (seizePosition == null) {
            return;
        }
        AutoLocationListOptionDialog.OptionItem item = seizeAdapter.getItem(seizePosition.getSubSourcePosition());
        if (item == null) {
            return;
        }
        // Selected state is set only when the bound item exists.
        v.setSelected(hasFocus);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key for other handlers.
        return false;
    }
}
