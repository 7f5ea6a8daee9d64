/*
 * Holds three strings for a package change (an action, a package name and a data string). They are
 * set once in the constructor and read only through getters, so an instance does not change after
 * creation.
 */
package com.jalmezo.bll.rxevents;

import java.io.Serializable;

/**
 * Package 变化回调
 */

public class PackageChangeEvent implements Serializable {

    private String action;

    private String packageName;

    private String dataString;

    public PackageChangeEvent(String action, String packageName, String dataString) {
        this.action = action;
        this.packageName = packageName;
        this.dataString = dataString;
    }

    public String getAction() {
        return action;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDataString() {
        return dataString;
    }
}
