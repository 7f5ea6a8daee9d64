/*
 * Event that exposes the external-storage write permission list, held in a static array shared by
 * every instance.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import java.io.Serializable;

public class PermissionCheckEvent implements Serializable{
    public static String[] SdCardPermission = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public String[] getSdCardPermission() {
        return SdCardPermission;
    }

    /**
     * Replaces the static array, so the change shows through all instances.
     */
    public void setSdCardPermission(String[] sdCardPermission) {
        SdCardPermission = sdCardPermission;
    }
}
