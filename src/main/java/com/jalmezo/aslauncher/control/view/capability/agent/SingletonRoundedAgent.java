/*
 * Applies rounded corners to any view through static methods and keeps no state of its own; from
 * Lollipop up, each call replaces the view's outline provider and turns on outline clipping.
 */
package com.jalmezo.aslauncher.control.view.capability.agent;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.jalmezo.aslauncher.control.view.capability.IRoundedCapability;
import com.jalmezo.aslauncher.util.ResUtil;

/**
 * 圆角
 * 单例
 */
public class SingletonRoundedAgent {

    private static final int DEFAULT_ROUND_CORNER = Math.min(ResUtil.px2GonY(15), ResUtil.px2GonX(15));

    public static void roundCorner(View v, int px) {
        // A null view or a negative radius is ignored, but zero passes this check and later
        // resolves to the default radius.
        if (v == null || px < 0) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v.setClipToOutline(true);
            v.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Size is read each time the outline is requested. Example: roundCorner(v, 0)
                    // on a plain view gives the default radius, while a view implementing
                    // IRoundedCapability that reports 8 gets 8 whatever px is.
                    final int width = view.getWidth();
                    final int height = view.getHeight();
                    // A view implementing IRoundedCapability with a positive radius uses that
                    // radius. Every other view gets px when positive, else the default.
                    outline.setRoundRect(0, 0, width, height, (view instanceof IRoundedCapability && ((IRoundedCapability) view).getRoundRadius() > 0) ? ((IRoundedCapability) view).getRoundRadius() : (px > 0 ? px : DEFAULT_ROUND_CORNER));

                    outline.setAlpha(0.45f);
                }
            });
        }
    }

    public static void roundCorner(View v) {
        roundCorner(v, DEFAULT_ROUND_CORNER);
    }
}
