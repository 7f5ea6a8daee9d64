/*
 * Makes white, centred, single-line text views sized in sp and appends each one at the end of a
 * vertical card, so call order sets line order. The caller fills in the text through the returned
 * view.
 */
package com.jalmezo.aslauncher.ui.base.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * White card text lines, added in order to a card's vertical layout.
 */
public class CardText {

    public static TextView add(LinearLayout card, int sp) {
        TextView tv = new TextView(card.getContext());
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        card.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }
}
