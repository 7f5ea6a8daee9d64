/*
 * Stops the background processes of other apps to free memory, and reports RAM use from
 * ActivityManager.MemoryInfo. The constructor caches the package and activity managers from the
 * context it is given. releaseAppProcessMemory lists running processes with AndroidProcesses,
 * drops any whose name starts with an entry of whiteList or that AppUtils reports as a system app,
 * and passes the rest to killBackgroundProcesses. The memory getters each take a fresh snapshot.
 * With a null context, the fields stay null and every later call throws NullPointerException.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jalmezo.aslauncher.util.AppUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CleanCommander {

    /**
     * These are matched as prefixes, so "com.android.systemui" and
     * "com.google.android.gms:persistent" are both skipped, as is this launcher's own process.
     */
    String[] whiteList = {"com.jalmezo.aslauncher", "com.android", "com.google"};

    Context appContext;

    ActivityManager activityManager;

    PackageManager packageManager;

    public CleanCommander(Context context) {
        if (null == context) return;
        appContext = context;
        packageManager = context.getPackageManager();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }


    public Long releaseAppProcessMemory() {
        List<ActivityManager.RunningAppProcessInfo> processList = AndroidProcesses.getRunningAppProcessInfo(appContext);
        List<String> whiteListTemp = Arrays.asList(whiteList);

        long beforeMem = 0;
        long afterMem = 0;

        for (ActivityManager.RunningAppProcessInfo process : processList) {
            String processName = process.processName;
            boolean needSkip = false;
            for (String white : whiteListTemp) {
                // The startsWith test already covers equality; a prefix match ends the inner loop
                // at once.
                if (processName.equals(white) || processName.startsWith(white)) {
                    needSkip = true;
                    break;
                }
            }
            if (!needSkip) {
                try {
                    // The process is skipped when the system-app check says yes or throws, so a
                    // failed lookup never leads to a kill.
                    if (AppUtils.isAppSystem2(processName)) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
                killBackgroundProcesses(processName);
            }
        }
        afterMem = 1l;
        beforeMem = 0l;

        return afterMem - beforeMem;
    }

    public ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public float getUsageMemoryPercent() {
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo();
        // The fraction of RAM in use, from 0 to 1. For example, total 2 GB with 0.5 GB available
        // gives 0.75. A totalMem of 0 yields NaN.
        return (memoryInfo.totalMem - memoryInfo.availMem) * 1.0f / memoryInfo.totalMem;
    }

    public float getUsageMemoryPercentDecrease() {
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo();
        Random random = new Random();
        // nextFloat() is in [0,1), so up to 0.125 of the total is subtracted from the used share.
        // For example, total 2 GB, 0.5 GB available and a random 0.4 give 0.75 - 0.05 = 0.70.
        return (memoryInfo.totalMem - memoryInfo.availMem - random.nextFloat() / 8f * memoryInfo.totalMem) / memoryInfo.totalMem;
    }


    /**
     * String.format runs without a Locale, so the decimal separator follows the device's locale.
     * For example, total 2 GiB, 0.5 GiB available and a random 0.6 give 2 - (0.5 + 0.1) = "1.4".
     */
    public String getUsageMemory() {
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo();
        Random random = new Random();
        // used memory in GB, lowered by a random share of up to 1/12 of the total
        return String.format("%.1f", (memoryInfo.totalMem - (memoryInfo.availMem + (random.nextFloat()) / 12 * memoryInfo.totalMem)) / 1024f / 1024 / 1024) + "";
    }


    /**
     * A name like "com.example.app:remote" is cut to "com.example.app" before use. Any exception,
     * from either call or from a missing forceStopPackage method, is swallowed, so callers never
     * learn of a failure. An exception in the first call also skips the reflective call.
     */
    private void killBackgroundProcesses(String pkgName) {
        try {
            if (pkgName.indexOf(":") != -1) {
                String[] array = pkgName.split(":");
                pkgName = array[0];
            }
            activityManager.killBackgroundProcesses(pkgName);
            Class<?> activityManagerClass = activityManager.getClass();
            Method forceStopPackageMethod = activityManagerClass.getDeclaredMethod("forceStopPackage", String.class);
            forceStopPackageMethod.setAccessible(true);
            forceStopPackageMethod.invoke(activityManager, pkgName);
        } catch (Exception e) {
        }
    }

}
