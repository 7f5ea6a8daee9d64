package com.jalmezo.aslauncher.ui.main.vm;

import com.jalmezo.bll.vm.VM;
import com.jalmezo.dal.entity.AppInfo;

/**
 * Sorts the newest update first when both entries have a nonzero update time; an entry with a
 * nonzero update time comes before one without, and two entries without one sort by app name,
 * ignoring case.
 */
public class AppInfoVm extends VM<AppInfo> implements Comparable<AppInfoVm> {

    boolean hasUpdate;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public AppInfoVm(AppInfo appInfo) {
        super(appInfo);
    }

    @Override
    public int compareTo(AppInfoVm o) {
        // Entries with a null model sort after those that have one, and two null models compare
        // equal.
        if (o.getModel() == null && getModel() == null) {
            return 0;
        } else if (o.getModel() == null) {
            return -1;
        } else if (getModel() == null) {
            return 1;
        }

        // A zero update time on both sides switches to comparing names; otherwise an entry with a
        // nonzero update time comes before one with zero. With times 200 and 100,
        // the entry with 200 comes first.
        if (o.getModel().getUpdateTime() != 0 && getModel().getUpdateTime() != 0) {
            if (getModel().getUpdateTime() > o.getModel().getUpdateTime()) {
                return -1;
            } else if (getModel().getUpdateTime() < o.getModel().getUpdateTime()) {
                return 1;
            } else {
                return 0;
            }
        } else if (o.getModel().getUpdateTime() != 0) {
            return 1;
        } else if (getModel().getUpdateTime() != 0) {
            return -1;
        } else {
            return getModel().getAppname().toLowerCase().compareTo(o.getModel().getAppname().toLowerCase());
        }
    }

    @Override
    public String toString() {
        return "AppInfoVm{" +
                "model=" + getModel().toString() +
                '}';
    }
}
