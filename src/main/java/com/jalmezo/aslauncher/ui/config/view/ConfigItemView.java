/*
 * A focusable, clickable horizontal settings row whose title and subtitle views come from an
 * inflated layout and are set by the caller. A click on the row goes to onClick, which hands the
 * row itself to the switch listener, so one listener can tell rows apart by view. With no
 * listener, the click does nothing.
 */
package com.jalmezo.aslauncher.ui.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;

/**
 * Settings row with a title and the current state as subtitle; a click asks the listener to
 * switch the state.
 */
public class ConfigItemView extends LinearLayout implements View.OnClickListener {
    private final TextView titleTv;
    private final TextView subTitleTv;
    private OnConfigItemViewSwitchListener onConfigItemViewSwitchListener;

    public interface OnConfigItemViewSwitchListener {
        void onConfigItemViewSwitch(View view);
    }

    public ConfigItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setFocusable(true);
        setClickable(true);
        // Padding values are raw pixels, not dp.
        setPadding(24, 16, 24, 16);
        setBackgroundResource(R.drawable.settings_item_bg);
        // Inflates into this row with attach set to true, so the lookups below search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_config_item, this, true);
        titleTv = findViewById(R.id.view_config_item_title_tv);
        subTitleTv = findViewById(R.id.view_config_item_subtitle_tv);
        setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setSubTitle(String subTitle) {
        // Callers set this to the state after a switch; a click alone leaves the subtitle as it
        // was.
        subTitleTv.setText(subTitle);
    }

    public void setOnConfigItemViewSwitchListener(OnConfigItemViewSwitchListener listener) {
        this.onConfigItemViewSwitchListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onConfigItemViewSwitchListener != null) {
            onConfigItemViewSwitchListener.onConfigItemViewSwitch(this);
        }
    }
}
