/*
 * Gives one id per device: the platform ANDROID_ID when non-empty, otherwise a random UUID made
 * once and kept in this app's private prefs.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识
 */
public class AresTool {

    /**
     * Renaming the prefs file or the key would make a new id on devices without an ANDROID_ID.
     */
    private static final String PREFS = "ares_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * ANDROID_ID when the system has one; otherwise an id made once and kept in this app's prefs.
     */
    public static synchronized String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // The method is synchronized, so two threads cannot both see no id and store different
            // UUIDs.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
