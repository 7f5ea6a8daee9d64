/*
 * Holds _callIfNotNull, which runs a callback only for a non-null value.
 */
package com.jalmezo.support.usage;

public final class Usage {
    private Usage() {
    }

    public static <T> void _callIfNotNull(T t, XFunc1<T> func) {
        if (t != null) {
            func.call(t);
        }
    }
}
