/*
 * Installs StickCrash with a handler that logs uncaught exceptions, together with their thread,
 * under the "AndroidRuntime" tag. The other three callbacks do nothing.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.util.Log;

import com.jalmezo.aslauncher.util.cockroach.ExceptionHandler;
import com.jalmezo.aslauncher.util.cockroach.StickCrash;

public class StickCrashUtils {
    public static void installCockroach(Context context) {
        StickCrash.install(context, new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                // The AndroidRuntime tag puts these entries beside the platform's own crash
                // reports in logcat.
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
            }

            @Override
            protected void onEnterSafeMode() {
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
            }
        });
    }
}
