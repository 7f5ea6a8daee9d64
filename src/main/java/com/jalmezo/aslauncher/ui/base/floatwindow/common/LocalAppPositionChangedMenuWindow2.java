/*
 * Shows the move frame inside the app's own view tree instead of a separate window, so no overlay
 * permission is needed. It reuses the parent class's createFrame for the tile's screen position,
 * scaled size and key handling. It then turns those screen coordinates into margins within the
 * chosen parent. On dismiss it removes the frame from whatever parent holds it, and it moves the
 * frame by adding to its translation rather than changing its layout.
 */
package com.jalmezo.aslauncher.ui.base.floatwindow.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.ui.base.floatwindow.system.LocalAppPositionChangedMenuWindow;

/**
 * The favourite "move" frame without the overlay permission: laid into a view of the app's own
 * window (FloatWindowArcher's root), and moved there.
 */
public class LocalAppPositionChangedMenuWindow2 extends LocalAppPositionChangedMenuWindow {

    public LocalAppPositionChangedMenuWindow2(Context context) {
        super(context);
    }

    @Override
    public void show(View view, int width, int height, int yOffset) {
        // Uses the root of the anchor's own view hierarchy as the parent.
        show((ViewGroup) view.getRootView(), view, width, height, yOffset);
    }

    @Override
    public void show(ViewGroup parentView, View view, int width, int height, int yOffset) {
        createFrame(view, width);
        int[] parentLocation = new int[2];
        parentView.getLocationOnScreen(parentLocation);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(this.width, this.height);
        // Margins are the frame's screen position minus the parent's: a tile at x 500 in a parent
        // starting at x 100 gets a left margin of 400.
        lp.leftMargin = x - parentLocation[0];
        lp.topMargin = y - parentLocation[1];
        parentView.addView(frameView, lp);
        frameView.requestFocus();
    }

    @Override
    protected void dismiss() {
        if (frameView.getParent() instanceof ViewGroup) {
            ((ViewGroup) frameView.getParent()).removeView(frameView);
        }
    }

    @Override
    protected void offset(int dx, int dy) {
        frameView.setTranslationX(frameView.getTranslationX() + dx);
        frameView.setTranslationY(frameView.getTranslationY() + dy);
    }
}
