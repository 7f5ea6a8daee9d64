package com.jalmezo.aslauncher.util;

import android.view.View;

/**
 * Focus state of grid cells.
 */
public final class FocusUtil {

    private FocusUtil() {
    }

    /**
     * Marks the focused cell selected and draws it above its neighbours, which it overlaps while
     * enlarged.
     */
    public static void updateFocus(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
        view.setTranslationZ(hasFocus ? 1f : 0f);
    }
}
