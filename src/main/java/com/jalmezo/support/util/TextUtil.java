/*
 * Checks whether a character sequence is null or has length zero.
 */
package com.jalmezo.support.util;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
