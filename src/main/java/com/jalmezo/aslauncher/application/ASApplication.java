package com.jalmezo.aslauncher.application;

import android.app.Application;

/**
 * The application. Only the instance the UI parts read so far; the start-up work completes it.
 */
public class ASApplication extends Application {

    public static ASApplication instance;
    public static boolean IS_SCREEN_ON;

    public static ASApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
