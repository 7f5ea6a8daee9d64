/*
 * Static checks of the running platform level. Each method returns true when Build.VERSION.SDK_INT
 * is at or above its named API level (16, 17, 18, 19, 21, 24 or 26). For example, is21Later is
 * true on API 21 and on every later level.
 */
package com.cynomex.tv.twopanelsettings;

import android.os.Build;

public class AndroidSdkCompat {
    public static boolean is17Later () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean is18Later () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean is19Later () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean is16Later () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean is21Later () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean is24Later () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean is26Later () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
