/*
 * Wraps one AppInfoVm in a serializable event object whose entry can be read back or swapped out
 * after construction.
 */
package com.jalmezo.aslauncher.ui.main.vm;

import java.io.Serializable;

public class PackageAppEvent implements Serializable {
    AppInfoVm appInfoVm;

    public PackageAppEvent(AppInfoVm appInfoVm) {
        this.appInfoVm = appInfoVm;
    }

    public AppInfoVm getAppInfoVm() {
        return appInfoVm;
    }

    public void setAppInfoVm(AppInfoVm appInfoVm) {
        this.appInfoVm = appInfoVm;
    }
}
