/*
 * A screen-saver page that lays a caption over the bottom-start corner of the base image;
 * renderHint sets the caption's text.
 */
package com.jalmezo.aslauncher.ui.screensaver.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;

/**
 * 影视内容的屏保页：图片加底部的标题提示
 */
public class ScreenSaverMediaItemView extends ScreenSaverBaseItemView {

    private TextView hintTv;

    public ScreenSaverMediaItemView(Context context) {
        super(context);
        hintTv = new TextView(context);
        hintTv.setTextColor(getResources().getColor(R.color.saver_hint_text));
        hintTv.setBackgroundColor(getResources().getColor(R.color.saver_hint_bg));
        // setTextSize takes scaled pixels here, while the padding is in raw pixels.
        hintTv.setTextSize(24);
        hintTv.setPadding(40, 16, 40, 16);
        addView(hintTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void renderHint(String hint) {
        hintTv.setText(hint);
    }
}
