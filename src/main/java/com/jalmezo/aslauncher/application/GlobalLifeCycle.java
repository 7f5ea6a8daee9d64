/*
 * Receives activity lifecycle callbacks for the whole app. It keeps a weak reference to the most
 * recently created or resumed activity and sets ASApplication.isForeground to true on resume and
 * false on pause. Other code calls getCurActivity() to find the current screen, and that call may
 * return null.
 */
package com.jalmezo.aslauncher.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalmezo.support.xlog.XLog;

import java.lang.ref.WeakReference;

public class GlobalLifeCycle implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = GlobalLifeCycle.class.getSimpleName();

    /**
     * Replaced on create and resume and not cleared on destroy, so it can name a stopped activity
     * until that activity is collected.
     */
    WeakReference<Activity> curActivityRef = null;

    /**
     * Lazy holder: INSTANCE is built on the first getInstance call.
     */
    private static class Holder {
        private static GlobalLifeCycle INSTANCE = new GlobalLifeCycle();
    }

    public static GlobalLifeCycle getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        XLog.d(TAG, "=onActivityCreated=" + activity);
        curActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        XLog.d(TAG, "=onActivityStarted=" + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        XLog.d(TAG, "=onActivityResumed=" + activity);
        ASApplication.isForeground = true;
        curActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        XLog.d(TAG, "=onActivityPaused=" + activity);
        // While one activity hands over to another, the flag reads false between this pause and
        // the next resume.
        ASApplication.isForeground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        XLog.d(TAG, "=onActivityStopped=" + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        XLog.d(TAG, "=onActivitySaveInstanceState=" + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        XLog.d(TAG, "=onActivityDestroyed=" + activity);
    }

    public Activity getCurActivity() {
        // Null before any activity is created or after the referenced activity has been
        // garbage-collected.
        return curActivityRef == null ? null : curActivityRef.get();
    }

}
