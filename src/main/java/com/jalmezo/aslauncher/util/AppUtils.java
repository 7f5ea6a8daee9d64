package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jalmezo.aslauncher.application.ASApplication;

/**
 * Installed apps: lookups, launch and uninstall, for the application's context.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return ASApplication.instance.getPackageName();
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            ASApplication.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Starts the app's launcher activity (the TV one when it has no phone one); false when it has
     * neither.
     */
    public static boolean launchApp(String packageName) {
        Context context = ASApplication.instance;
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = pm.getLeanbackLaunchIntentForPackage(packageName);
        }
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Opens the system's uninstall prompt for the package.
     */
    public static void uninstallApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ASApplication.instance.startActivity(intent);
    }

    /**
     * Whether the app running a process ("package" or "package:name") is a system app.
     */
    public static boolean isAppSystem2(String processName) throws PackageManager.NameNotFoundException {
        String packageName = processName.split(":")[0];
        ApplicationInfo info = ASApplication.instance.getPackageManager().getApplicationInfo(packageName, 0);
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
