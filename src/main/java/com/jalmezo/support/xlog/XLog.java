/*
 * Each method reads the build flag on every call and passes the tag straight through. Messages go
 * through String.valueOf, so a null message is logged as the text null.
 */
package com.jalmezo.support.xlog;

import android.util.Log;

import com.jalmezo.aslauncher.BuildConfig;

/**
 * Log facade: writes through android.util.Log while BuildConfig.LOG_OPEN is on.
 */
public final class XLog {
    private XLog() {
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_OPEN) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.LOG_OPEN) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_OPEN) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable e) {
        if (BuildConfig.LOG_OPEN) {
            // With no message given, the throwable's toString serves as the message and its stack
            // trace follows.
            Log.e(tag, String.valueOf(e), e);
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        if (BuildConfig.LOG_OPEN) {
            Log.e(tag, String.valueOf(msg), e);
        }
    }
}
