/*
 * A menu row with an icon and a name. Binding reads the item from the shared adapter, and
 * optionMode sets how the icon shows focus: mode 1 tints one drawable with an unfocused or focused
 * color, mode 2 switches between two drawables, and any other mode hides the icon and centers the
 * text. Focus changes also start or stop the marquee, set the selected state and switch the
 * background. Clicks and the first MENU press pass the sub-source position to the listeners given
 * at construction.
 */
package com.jalmezo.aslauncher.control.view.option.adapter;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiFrameLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.option.AutoLocationListOptionDialog;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.aslauncher.util.ViewUtil;

public class OptionViewHolder extends BaseLazyViewHolder implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener{
    private final CommonMultiSeizeAdapter<AutoLocationListOptionDialog.OptionItem> seizeAdapter;
    private final AutoLocationListOptionDialog.OnAutoLocationListOptionDialogListener listOptionDialogListener;
    private final AutoLocationListOptionDialog.OnAutoLocationListOptionMenuListener listOptionMenuListener;
    private final ZuiImageView iconIv;
    private final ZuiTextView nameTv;
    public OptionViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<AutoLocationListOptionDialog.OptionItem> seizeAdapter, AutoLocationListOptionDialog.OnAutoLocationListOptionDialogListener listOptionDialogListener, AutoLocationListOptionDialog.OnAutoLocationListOptionMenuListener listOptionMenuListener) {
        super(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_auto_location_option, parent, false)
        );
        ((ZuiFrameLayout) itemView).setClickScaleDisable(true);
        iconIv = itemView.findViewById(R.id.item_auto_location_option_iv);
        nameTv = itemView.findViewById(R.id.item_auto_location_option_tv);
        // The holder listens to its own itemView for clicks, keys and focus.
        itemView.setOnClickListener(this);
        itemView.setOnKeyListener(this);
        itemView.setOnFocusChangeListener(this);
        this.seizeAdapter = seizeAdapter;
        this.listOptionDialogListener = listOptionDialogListener;
        this.listOptionMenuListener = listOptionMenuListener;
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        AutoLocationListOptionDialog.OptionItem item = seizeAdapter.getItem(seizePosition.getSubSourcePosition());
        if (item == null) {
            return;
        }
        nameTv.setText(item.getName());
        // 1: 图标着色模式, 2: 图标资源切换模式
        if (item.getOptionMode() == 1){
            iconIv.setImageResource(item.getIconDrawable());
            iconIv.setColorFilter(iconIv.getResources().getColor(item.getIconColorUnFocused()));
        }else if (item.getOptionMode() == 2){
            // The tint is cleared so that a reused view tinted in mode 1 shows the mode 2 drawable
            // unchanged.
            iconIv.clearColorFilter();
            iconIv.setImageResource(item.getIconResourceUnFocused());
        }else {
            // These changes stay on the view; the mode 1 and 2 branches do not reverse them.
            ViewUtil.hideView(iconIv);
            nameTv.setGravity(Gravity.CENTER);
            nameTv.setGonMarginLeft(20);
            nameTv.setGonMarginRight(20);
        }
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
    }

    @Override
    public void onClick(View v) {
        // A null listener or a missing position means the click does nothing.
        if (listOptionDialogListener != null){
            SeizePosition seizePosition = getSeizePosition();
            if (seizePosition == null) {
                return;
            }
            listOptionDialogListener.onItemClick(seizePosition.getSubSourcePosition());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        SeizePosition seizePosition = getSeizePosition();
        if (seizePosition == null) {
            return;
        }
        AutoLocationListOptionDialog.OptionItem item = seizeAdapter.getItem(seizePosition.getSubSourcePosition());
        if (item == null) {
            return;
        }
        // For modes other than 1 and 2, only the marquee, selected state and background change.
        if (hasFocus){
            nameTv.startMarquee();
            if (item.getOptionMode() == 2){
                iconIv.setImageResource(item.getIconResourceFocused());
            }else if (item.getOptionMode() == 1){
                iconIv.setColorFilter(ResUtil.getColor(item.getIconColorFocused()));
            }
        }else {
            nameTv.stopMarquee();
            if (item.getOptionMode() == 2){
                iconIv.setImageResource(item.getIconResourceUnFocused());
            }else if (item.getOptionMode() == 1){
                iconIv.setColorFilter(ResUtil.getColor(item.getIconColorUnFocused()));
            }
        }
        nameTv.setSelected(hasFocus);
        // White when focused, the theme background color otherwise.
        itemView.setBackgroundColor(ResUtil.getColor(hasFocus ? R.color.color_white : R.color.color_sony_theme1_bg));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (listOptionMenuListener != null) {
            // A repeat count of 0 reports only the first MENU press, not repeats from a held key.
            if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
                SeizePosition seizePosition = getSeizePosition();
                if (seizePosition == null) {
                    return false;
                }
                listOptionMenuListener.onItemMenuClick(seizePosition.getSubSourcePosition(), event);
            }
        }
        // Returning false even after notifying lets MENU reach other handlers.
        return false;
    }
}
