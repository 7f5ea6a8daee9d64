package com.jalmezo.aslauncher.application.configuration;

import com.jalmezo.support.xlog.XLog;

/**
 * 统计事件：分析服务不在此构建中，事件记入日志
 */
public class FlurryUtil {

    private static final String TAG = "FlurryUtil";

    public static void event(String eventName) {
        XLog.i(TAG, "event: " + eventName);
    }
}
