package com.jalmezo.aslauncher.util;

import android.os.Environment;

/**
 * The device's own storage.
 */
public final class SdcardUtils {

    private SdcardUtils() {
    }

    /**
     * The built-in external storage path (not a removable disk).
     */
    public static String getLocalSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
