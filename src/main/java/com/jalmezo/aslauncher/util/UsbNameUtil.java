/*
 * Collects the directories of mounted removable storage into a set, so duplicate paths collapse.
 * The path stored under USB_PATH is included only while it is still a directory. Below Android N
 * the list comes from UsbUtil. From N on it comes from the StorageManager volumes that are
 * removable and mounted, with each directory read through getDirectory.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.xlog.XLog;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Mounted USB disks.
 */
public final class UsbNameUtil {

    private static final String TAG = "UsbNameUtil";

    private UsbNameUtil() {
    }

    /**
     * The paths of the mounted removable volumes, and the one UsbReceiver stored under USB_PATH.
     */
    public static Set<String> getUsbName(Context context) {
        Set<String> paths = new HashSet<>();
        String mounted = SpUtils.getInstance().getString("USB_PATH", "");
        // A stale stored path that no longer exists is left out here but stays in the preferences.
        if (!mounted.isEmpty() && new File(mounted).isDirectory()) {
            paths.add(mounted);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            paths.addAll(UsbUtil.getTheFinalPathOfTheUDisk(context, UsbUtil.USB));
            return paths;
        }
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                File dir = getDirectory(volume);
                if (dir != null) {
                    paths.add(dir.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    public static boolean whetherToMountTheUDisk(Context context) {
        return !getUsbName(context).isEmpty();
    }

    private static File getDirectory(StorageVolume volume) {
        // getDirectory is public only from Android R, so earlier releases call the hidden
        // getPathFile through reflection. Any failure is logged and returns null, and the caller
        // then skips that volume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return volume.getDirectory();
        }
        try {
            return (File) StorageVolume.class.getMethod("getPathFile").invoke(volume);
        } catch (Exception e) {
            XLog.e(TAG, e);
            return null;
        }
    }
}
