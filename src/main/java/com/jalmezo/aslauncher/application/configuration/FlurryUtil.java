package com.jalmezo.aslauncher.application.configuration;

import com.jalmezo.support.xlog.XLog;

/**
 * Analytics events. The analytics service is not rebuilt: each event is recorded through XLog.
 * 统计事件：分析服务不接入，事件记录到日志
 */
public class FlurryUtil {
    private static final String TAG = "FlurryUtil";

    public static void event(String eventId) {
        XLog.i(TAG, "event: " + eventId);
    }
}
