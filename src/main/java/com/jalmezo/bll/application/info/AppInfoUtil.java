/*
 * Links the PackageManager to the stored AppInfo rows. feachAppInfo copies package data into an
 * AppInfo, and the add, remove, delete and query methods write or read rows through a new
 * AppInfoDaoImpl made on each call. insertOrUpdate and deleteApp log failures instead of throwing,
 * and failed PackageManager lookups return null, so callers must check their results. launcherApp
 * starts an app and prefers its leanback launch intent.
 */
package com.jalmezo.bll.application.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.dal.db.dao.impl.AppInfoDaoImpl;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.entity.AppInfo_RORM;
import com.jalmezo.support.xlog.XLog;
import com.wangjie.rapidorm.core.generate.builder.Where;

import java.util.List;

/**
 * Installed packages and the stored apps: the favourites are the rows with isRecommend set,
 * ordered by position.
 */
public final class AppInfoUtil {
    private static final String TAG = "AppInfoUtil";

    private AppInfoUtil() {
    }

    /**
     * A new DAO is made on each call and none is kept between calls.
     */
    private static AppInfoDaoImpl dao() {
        return new AppInfoDaoImpl();
    }

    private static PackageManager pm() {
        return BllApplication.getInstance().getApplication().getPackageManager();
    }

    /**
     * Fills target (a new AppInfo when null) from the package: name, label, banner or icon, version.
     */
    public static AppInfo feachAppInfo(PackageManager pm, PackageInfo packageInfo, AppInfo target) {
        AppInfo info = target == null ? new AppInfo() : target;
        // The system flag is set only on a newly created AppInfo; a passed-in target keeps its
        // earlier value.
        if (target == null && packageInfo.applicationInfo != null) {
            info.setSystem((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        }
        info.setPackageName(packageInfo.packageName);
        info.setAppname(loadLabel(BllApplication.getInstance().getApplication(), pm, packageInfo, packageInfo.packageName));
        // A banner, when present, takes the place of the icon, and hasBanner records which one was
        // used. If both lookups fail, the icon is null.
        Drawable banner = loadBanner(pm, packageInfo.packageName);
        info.setHasBanner(banner != null);
        info.setIcon(banner == null ? loadIcon(pm, packageInfo.packageName) : banner);
        info.setVersionName(packageInfo.versionName);
        info.setVersionCode(packageInfo.versionCode);
        return info;
    }

    public static PackageInfo getPackageInfo(String packageName) {
        try {
            // Flags 0 returns basic info, and an unknown package gives null instead of a
            // NameNotFoundException.
            return pm().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<AppInfo> getRecommendApp() {
        return dao().queryRecommendList();
    }

    public static AppInfo queryAppById(String packageName) {
        return dao().queryById(packageName);
    }

    public static void insertOrUpdate(AppInfo appInfo) {
        try {
            dao().insertOrUpdate(appInfo);
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    /**
     * Puts the app among the favourites at position.
     */
    public static void addApp(AppInfo appInfo, int position) {
        appInfo.setRecommend(true);
        // The position is stored as given, and no other favourite is shifted to make room.
        appInfo.setPosition(position);
        insertOrUpdate(appInfo);
    }

    public static void deleteApp(AppInfo appInfo) {
        try {
            // Removes the whole row by package name, whereas removeFromRecommend keeps the row and
            // only clears the flag.
            dao().deleteBuilder().setWhere(Where.eq(AppInfo_RORM.PACKAGENAME, appInfo.getPackageName())).delete();
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    public static void removeFromRecommend(AppInfo appInfo) {
        appInfo.setRecommend(false);
        insertOrUpdate(appInfo);
    }

    /**
     * Whether the package is among the favourites.
     */
    public static boolean isContainPackageName(String packageName) {
        // Queries all favourites on every call and compares their package names one by one.
        for (AppInfo info : getRecommendApp()) {
            if (info.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the app is stored.
     */
    public static boolean isExitAppInfo(AppInfo appInfo) {
        return queryAppById(appInfo.getPackageName()) != null;
    }

    public static void launcherApp(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        // The leanback intent is tried first so that TV apps open their TV entry. If neither
        // intent exists, nothing is started.
        Intent intent = pm.getLeanbackLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = pm.getLaunchIntentForPackage(packageName);
        }
        if (intent != null) {
            // NEW_TASK is needed because the context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static Drawable loadIcon(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }

    public static Drawable loadBanner(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationBanner(packageName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The application label, or the package name when it has none.
     */
    public static String loadLabel(Context context, PackageManager pm, PackageInfo packageInfo, String packageName) {
        CharSequence label = packageInfo == null || packageInfo.applicationInfo == null ? null : packageInfo.applicationInfo.loadLabel(pm);
        // The context is not used. A null package info or an empty label both fall back to
        // packageName.
        return label == null || label.length() == 0 ? packageName : label.toString();
    }

    public static String getAppName() {
        String packageName = BllApplication.getInstance().getApplication().getPackageName();
        return loadLabel(null, pm(), getPackageInfo(packageName), packageName);
    }

    /**
     * The business unit the statistics are filed under: the last part of the package name.
     */
    public static String getBu() {
        String packageName = BllApplication.getInstance().getApplication().getPackageName();
        // lastIndexOf returns -1 when there is no dot, so the whole name is returned;
        // "com.example.shop" gives "shop".
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }

    public static int getVersionCode() {
        // Returns 0 when this app's package info cannot be read.
        return ProviderApplicationInfo.getInstance().getVersionCode();
    }
}
