/*
 * Registers the Android main thread scheduler under the MAIN key in SchedulerSelector, and main
 * returns whatever initialize registered under that same key.
 */
package com.jalmezo.aslauncher.application.scheduler;

import com.jalmezo.support.scheduler.SchedulerSelector;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AppSchedulers {
    private AppSchedulers() {
    }

    private static final int MAIN = 6019;


    public static Scheduler main() {
        return SchedulerSelector.get().getScheduler(MAIN);
    }

    public static void initialize() {
        SchedulerSelector.get().putScheduler(MAIN, AndroidSchedulers::mainThread);
    }
}
