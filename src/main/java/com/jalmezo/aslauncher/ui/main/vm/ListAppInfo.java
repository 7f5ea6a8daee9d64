/*
 * Holds several lists of AppInfoVm entries inside one serializable outer list.
 */
package com.jalmezo.aslauncher.ui.main.vm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListAppInfo implements Serializable {
    List<List<AppInfoVm>> appInfos = new ArrayList<>();

    public List<List<AppInfoVm>> getAppInfos() {
        return appInfos;
    }

    /**
     * Appends the given list as one more group; groups added earlier are kept, not replaced.
     */
    public void setAppInfos(List<AppInfoVm> appInfos) {
        this.appInfos.add(appInfos);
    }
}
