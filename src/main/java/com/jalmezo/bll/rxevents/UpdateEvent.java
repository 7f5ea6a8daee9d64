/*
 * Carries either an AppInfo or a recommended-app update flag, depending on which constructor was
 * used.
 */
package com.jalmezo.bll.rxevents;

import com.jalmezo.dal.entity.AppInfo;

import java.io.Serializable;

public class UpdateEvent implements Serializable {

    public boolean isRecommandAppUpdate = false;

    AppInfo appInfo;

    /**
     * Leaves isRecommandAppUpdate at its default of false.
     */
    public UpdateEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Leaves appInfo null, so getAppInfo returns null for this form.
     */
    public UpdateEvent(boolean isRecommandAppUpdate) {
        this.isRecommandAppUpdate = isRecommandAppUpdate;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
