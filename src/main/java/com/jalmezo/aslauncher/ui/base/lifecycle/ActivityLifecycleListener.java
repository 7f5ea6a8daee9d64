/*
 * Activity lifecycle callbacks that ActivityLifecycleManager forwards to each registered listener
 * in registration order.
 */
package com.jalmezo.aslauncher.ui.base.lifecycle;

import android.os.Bundle;

public interface ActivityLifecycleListener {
    void onActivityCreated(Bundle savedInstanceState);
    void onActivityStarted();
    void onActivityResumed();
    void onActivityPaused();
    void onActivityStopped();
    void onActivitySaveInstanceState(Bundle outState);
    void onActivityDestroyed();
}
