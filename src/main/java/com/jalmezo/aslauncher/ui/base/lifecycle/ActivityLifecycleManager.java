/*
 * Fans activity lifecycle events out to registered listeners. The owning activity calls each
 * dispatch method from its matching lifecycle callback, and every dispatch walks the list in
 * registration order. Registering a listener that is already present has no effect, so each
 * listener gets one call per event. The list is a plain ArrayList with no synchronization.
 */
package com.jalmezo.aslauncher.ui.base.lifecycle;

import android.os.Bundle;

import com.jalmezo.support.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleManager {

    private static final String TAG = "ActivityLifecycleManager";

    private List<ActivityLifecycleListener> activityLifecycleListeners;

    public ActivityLifecycleManager() {
        activityLifecycleListeners = new ArrayList<>();
    }

    public void register(ActivityLifecycleListener listener) {
        // contains compares with equals, so a listener equal to one already registered is not
        // added again.
        if (!activityLifecycleListeners.contains(listener)) {
            activityLifecycleListeners.add(listener);
        }
    }

    public void unregister(ActivityLifecycleListener listener) {
        // Removing a listener that was never registered just returns false; anything thrown is
        // logged instead of propagating.
        try {
            activityLifecycleListeners.remove(listener);
        }catch (Throwable e){
            XLog.e(TAG,e);
        }

    }

    public void dispatchOnActivityCreated(Bundle savedInstanceState) {
        // Listeners must not register or unregister from inside a callback, because the for-each
        // iterator would then throw ConcurrentModificationException.
        for (ActivityLifecycleListener listener : activityLifecycleListeners) {
            listener.onActivityCreated(savedInstanceState);
        }

    }

    public void dispatchOnActivityStarted() {
        for (ActivityLifecycleListener listener : activityLifecycleListeners) {
            listener.onActivityStarted();
        }

    }

    public void dispatchOnActivityResumed() {
        for (ActivityLifecycleListener listener : activityLifecycleListeners) {
            listener.onActivityResumed();
        }

    }

    public void dispatchOnActivityPaused() {
        for (ActivityLifecycleListener listener : activityLifecycleListeners) {
            listener.onActivityPaused();
        }

    }

    public void dispatchOnActivityStopped() {
        for (ActivityLifecycleListener listener : activityLifecycleListeners) {
            listener.onActivityStopped();
        }

    }

    public void dispatchOnActivitySaveInstanceState(Bundle outState) {
        for (ActivityLifecycleListener listener : activityLifecycleListeners) {
            listener.onActivitySaveInstanceState(outState);
        }

    }

    public void dispatchOnActivityDestroyed() {
        for (ActivityLifecycleListener listener : activityLifecycleListeners) {
            listener.onActivityDestroyed();
        }

    }
}
