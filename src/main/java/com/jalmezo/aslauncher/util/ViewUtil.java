package com.jalmezo.aslauncher.util;

import android.view.View;

/**
 * Shows and hides views.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    public static void showView(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the view and frees its space (GONE).
     */
    public static void hideView(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }
}
