package com.jalmezo.aslauncher.application.configuration;

import com.jalmezo.support.xlog.XLog;

/**
 * Analytics events. The analytics service is not rebuilt: each event is recorded through XLog.
 */
public class FlurryUtil {
    private static final String TAG = "FlurryUtil";

    public static void event(String event) {
        XLog.i(TAG, event);
    }
}
