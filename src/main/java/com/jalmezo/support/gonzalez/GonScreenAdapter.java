/*
 * Converts sizes in design pixels to device pixels. Widths are scaled by the display width over
 * 1920 and heights by the display height over 1080, using the system display metrics read on each
 * call.
 */
package com.jalmezo.support.gonzalez;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales sizes given in design pixels (a 1920x1080 screen) to the pixels of this screen.
 */
public class GonScreenAdapter {

    public static final int DESIGN_WIDTH = 1920;
    public static final int DESIGN_HEIGHT = 1080;

    private static final GonScreenAdapter INSTANCE = new GonScreenAdapter();

    private GonScreenAdapter() {
    }

    public static GonScreenAdapter getInstance() {
        return INSTANCE;
    }

    public int scaleX(int px) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The float cast keeps the fraction until rounding: 100 design px on a 1280-wide display
        // gives 100 * 1280 / 1920 = 66.67, which rounds to 67.
        return Math.round(px * (float) dm.widthPixels / DESIGN_WIDTH);
    }

    public int scaleY(int px) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.round(px * (float) dm.heightPixels / DESIGN_HEIGHT);
    }
}
