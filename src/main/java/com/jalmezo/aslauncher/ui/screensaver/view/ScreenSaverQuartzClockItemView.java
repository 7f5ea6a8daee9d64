/*
 * Full-screen, focusable screen-saver page whose only child is a platform AnalogClock centered at
 * its natural size. The clock draws the time itself, so the page keeps no state.
 */
package com.jalmezo.aslauncher.ui.screensaver.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;

/**
 * 指针时钟的屏保页
 */
public class ScreenSaverQuartzClockItemView extends FrameLayout {

    public ScreenSaverQuartzClockItemView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);
        addView(new AnalogClock(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
