package com.jalmezo.aslauncher.application.configuration.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalmezo.aslauncher.application.configuration.activity.ActivityStackHolder;
import com.jalmezo.aslauncher.ui.base.BaseActivity;

/**
 * Monitors activity lifecycle in the application, used for gather all managed activity info
 */
@Deprecated
public class ActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {

    private ActivityLifeCycleListener() {}

    private static class Holder {
        private static ActivityLifeCycleListener activityListener = new ActivityLifeCycleListener();
    }

    public static ActivityLifeCycleListener get() {
        return Holder.activityListener;
    }

    /**
     * Get top activity info that is managed by framework
     * @return top activity full class name
     */
    public String getTopActivityClassName() {
        BaseActivity topActivity = ActivityStackHolder.getInstance().getTop();
        return topActivity == null ? null : topActivity.getClass().getName();
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        //stack of managed activities is maintained here
        if (activity instanceof BaseActivity) {
            ActivityStackHolder.getInstance().push((BaseActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //stack of managed activities is maintained here
        if (activity instanceof BaseActivity) {
            ActivityStackHolder.getInstance().remove((BaseActivity) activity);
        }
    }

}
