/*
 * Checks whether the app may draw overlay windows above other apps. canFloatOverlay only answers
 * the question, and reports true only on API 26 or later. checkCanDrawOverlays also opens the
 * system overlay permission screen for this package when permission is missing, then reports
 * false, so the caller has to check again after the user returns.
 */
package com.jalmezo.aslauncher.ui.base.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.jalmezo.support.xlog.XLog;

// 悬浮窗工具类
public class FloatWindowUtil {

    public static boolean canFloatOverlay(Context context) {
        return Build.VERSION.SDK_INT >= 26 && Settings.canDrawOverlays(context);
    }

    //6.0以上的系统需要额外申请权限，这里判断是否已经开启，未开启时跳转到权限设置页面去给app开启权限。
    public static boolean checkCanDrawOverlays(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            if (context == null) {
                return false;
            }
            boolean result = Settings.canDrawOverlays(context);
            if (!result) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.getPackageName()));

                    // The settings page is opened only when some activity resolves the intent;
                    // either way the method returns false because permission is not yet granted.
                    if (context.getPackageManager()
                            .queryIntentActivities(intent, 0).size() <= 0) {
                        result = false;
                    } else {
                        result = true;
                    }
                    if (result) {
                        context.startActivity(intent);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            } else {
                XLog.i("devtag", "checkCan" + "DrawOverlays true");
                return true;
            }
        }
    }
}
