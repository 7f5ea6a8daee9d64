package com.jalmezo.aslauncher.util;

import android.view.KeyEvent;

/**
 * Groups of remote-control key codes.
 */
public final class KeyCodeUtil {

    private KeyCodeUtil() {
    }

    /**
     * The OK key: D-pad centre or Enter.
     */
    public static boolean isCenter(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }
}
