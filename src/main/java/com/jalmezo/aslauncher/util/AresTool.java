package com.jalmezo.aslauncher.util;

import android.content.Context;

/**
 * The device id the requests carry in their uuid header.
 */
public final class AresTool {

    private AresTool() {
    }

    public static String getDeviceId(Context context) {
        return SystemInfoUtil.getDeviceId(context);
    }
}
