/*
 * Reads Intent extras with fallbacks and routes a ContentInfo click to an app. goJump checks
 * whether the target package is present: if so it either starts an activity from the action URI or
 * hands off to RapidRouterHelper, and if not it opens DownloadDialogShowActivity for the package
 * to fetch. isInstalled backs the check for the alternate package through a PackageManager lookup
 * that turns every failure into false.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.text.TextUtils;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.ui.download.DownloadDialogShowActivity;
import com.jalmezo.aslauncher.util.router.RapidRouterHelper;
import com.jalmezo.dal.entity.ContentInfo;
import com.jalmezo.dal.support.jump.entity.RouterInfo;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;

public class IntentUtils {
    /**
     * Returns "" when the intent is null or the extra is missing or empty, so callers never get
     * null.
     */
    public static String getStringExtraSafe(Intent intent, String name) {
        if (intent == null) {
            return "";
        }
        String value = intent.getStringExtra(name);
        if (!TextUtil.isEmpty(value)) {
            return value;
        }
        return "";
    }

    /**
     * Same rules as the two-argument form, but every fallback case yields defaultValue instead of
     * "".
     */
    public static String getStringExtraSafe(Intent intent, String name, String defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        String value = intent.getStringExtra(name);
        if (!TextUtil.isEmpty(value)) {
            return value;
        }
        return defaultValue;
    }


    public static void goJump(ContentInfo conInfo) {

        XLog.e("goJump",conInfo.toString());
        // Without a jump target package there is nothing to open or download, so the click is
        // ignored.
        if (conInfo.getJump() == null || conInfo.getJump().getParam() == null
                || TextUtil.isEmpty(conInfo.getJump().getParam().getPackageName())) {
            return;
        }


        if (AppUtils.isAppInstalled(conInfo.getJump().getParam().getPackageName())) {
            // Start type 4 builds a raw intent from the action URI; every other start type goes
            // through the router.
            if (conInfo.getJump().getParam().getStartType() == 4) {
                RouterInfo.ActionInfo actionObject = conInfo.getJump().getParam().getActionObject();
                Intent intent = new Intent();
                String actionObjectString = actionObject.getActionUri();
                // A null action URI leaves the intent without data, so resolution rests on its
                // action and flags alone.
                if (actionObjectString != null) {
                    Uri uri = Uri.parse(actionObjectString);
                    intent.setData(uri);
                }
                intent.setAction(Intent.ACTION_MAIN);
                intent.setAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Started from the application object, which is why FLAG_ACTIVITY_NEW_TASK is
                // added.
                ASApplication.instance.startActivity(intent);
            } else {
                RapidRouterHelper.goJump(ASApplication.instance, conInfo.getJump());
            }
        } else {
            // With no alternate package, the download dialog is offered for the jump target,
            // passed as extra "pk".
            if (TextUtils.isEmpty(conInfo.getPackageX())) {
                Intent intent = new Intent(ASApplication.instance, DownloadDialogShowActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pk", conInfo.getJump().getParam().getPackageName());
                ASApplication.instance.startActivity(intent);
                int startType = conInfo.getJump().getParam().getStartType();
                XLog.i("zxh", "goJump 3333  " + startType);


            } else {
                XLog.i("zxh", "getPackageX :" + conInfo.getPackageX());
                // An alternate package is launched directly if present, or else offered for
                // download under the same "pk" extra.
                if (isInstalled(ASApplication.instance, conInfo.getPackageX())) {
                    AppUtils.launchApp(conInfo.getPackageX());
                } else {
                    Intent intent = new Intent(ASApplication.instance, DownloadDialogShowActivity.class);
                    intent.putExtra("pk", conInfo.getPackageX());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ASApplication.instance.startActivity(intent);
                    XLog.i("zxh", "goJump 44444");
                }
            }
            XLog.i("zxh", "goJump 55555");
        }
        XLog.i("zxh", "goJump 66666");

    }

    /**
     * True only when the PackageManager lookup succeeds; a null context, empty name or unknown
     * package all give false.
     */
    public static boolean isInstalled(Context context, String packageName) {
        PackageInfo packageInfo = getAppPackageInfo(context, packageName, PackageManager.GET_ACTIVITIES);
        return packageInfo != null;
    }

    private static PackageInfo getAppPackageInfo(Context appContext, String packageName, int option) {
        if (appContext == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageManager packageManager = appContext.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, option);
            return info;
        } catch (Exception ex) {
            return null;
        }
    }
}
