package com.jalmezo.aslauncher.util;

import android.content.Intent;

import com.jalmezo.aslauncher.application.ASApplication;

public class ActivityUtils {

    /**
     * Starts from the application context, so the intent always gets FLAG_ACTIVITY_NEW_TASK. A null
     * intent does nothing.
     */
    public static void startActivity(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ASApplication.instance.startActivity(intent);
    }
}
