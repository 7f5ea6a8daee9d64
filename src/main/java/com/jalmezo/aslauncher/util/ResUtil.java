/*
 * Static helpers that read resources, display sizes and manifest meta-data through the
 * ASApplication.instance context, and scale pixels through the GonScreenAdapter singleton. dip2px,
 * sp2px, px2dip and the resource getters from getString to getDrawable catch any Throwable and log
 * it with XLog. They then return a fallback (0, an empty string or array, or a transparent
 * drawable), so the caller never sees the exception.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.xlog.XLog;

/**
 * Title: ResUtil
 * Description: 加载资源类
 */
public final class ResUtil {
    private static final String TAG = "ResUtil";

    /**
     * Private so the class is used only through its static methods.
     */
    private ResUtil() {
    }

    /**
     * 根据x轴方向的坐标计算出实际的坐标
     *
     * @param pixel
     */
    public static int px2GonX(int pixel) {
        return GonScreenAdapter.getInstance().scaleX(pixel);
    }

    /**
     * 根据y轴方向的坐标计算出实际的坐标
     *
     * @param pixel
     */
    public static int px2GonY(int pixel) {
        return GonScreenAdapter.getInstance().scaleY(pixel);
    }

    /**
     * 根据x轴方向的坐标计算出实际的坐标
     *
     * @param pixel
     */
    public static int px2Gon(int pixel) {
        // Scales by the X factor, exactly like px2GonX.
        return GonScreenAdapter.getInstance().scaleX(pixel);
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px
     *
     * @param dipValue
     * @return
     */
    public static int dip2px(float dipValue) {
        float scale;
        try {
            scale = ASApplication.instance.getResources().getDisplayMetrics().density;
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
            return 0;
        }
        // Adding 0.5 before the int cast rounds to nearest for positive input: 7 dp at density 1.5
        // gives 10.5 + 0.5 = 11 px. Negative values truncate toward zero instead, so -7 dp gives
        // -10.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     *
     * @param spValue
     * @return
     */
    public static int sp2px(float spValue) {
        float scaledDensity;
        try {
            scaledDensity = ASApplication.instance.getResources().getDisplayMetrics().scaledDensity;
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
            return 0;
        }

        // Same rounding as dip2px, but scaledDensity also follows the user's font size setting.
        return (int) (spValue * scaledDensity + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dip
     *
     * @param pxValue
     * @return
     */
    public static int px2dip(float pxValue) {
        float scale;
        try {
            scale = ASApplication.instance.getResources().getDisplayMetrics().density;
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
            return 0;
        }
        // 11 px at density 1.5 gives 7.33 + 0.5 = 7.83, which the cast truncates to 7 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取字符串
     *
     * @param id
     * @return
     */
    public static String getString(int id) {
        try {
            return ASApplication.instance.getString(id);
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
            return "";
        }
    }

    /**
     * 获取字符串
     *
     * @param resId
     * @param formatArgs
     * @return
     */
    public static String getString(int resId, Object... formatArgs) {
        try {
            return ASApplication.instance.getString(resId, formatArgs);
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
            return "";
        }
    }

    /**
     * 获取字符串数组
     *
     * @param id
     * @return
     */
    public static String[] getArrayString(int id) {
        try {
            return ASApplication.instance.getResources().getStringArray(id);
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
            return new String[]{};
        }
    }

    /**
     * 获取颜色
     *
     * @param id
     * @return
     */
    public static int getColor(int id) {
        try {
            return ASApplication.instance.getResources().getColor(id);
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
            return 0;
        }
    }

    /**
     * 获取px
     *
     * @param id
     * @return
     */
    public static float getDimension(int id) {
        try {
            return ASApplication.instance.getResources().getDimension(id);
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
            // The long 0 widens to 0.0f to match the float return type.
            return 0L;
        }
    }

    /**
     * 获取转换为px后的px值，且支持尺寸适配
     *
     * @param id
     * @return
     */
    public static float getDimensionPixelSize(int id) {
        try {
            // getDimensionPixelSize returns an int pixel size, which the float return type widens;
            // the 0L fallback becomes 0.0f as well.
            return ASApplication.instance.getResources().getDimensionPixelSize(id);
        } catch (Throwable e) {
            XLog.e(TAG, e);
            return 0L;
        }
    }

    /**
     * 获取图片
     *
     * @param id
     * @return
     */
    public static Drawable getDrawable(int id) {
        try {
            return ContextCompat.getDrawable(ASApplication.instance, id);
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
            // Returns a transparent ColorDrawable rather than null, so a failed lookup leaves the
            // view blank instead of failing later.
            return new ColorDrawable(Color.TRANSPARENT);
        }
    }

    /**
     * 设置背景
     *
     * @param view
     * @param drawable
     */
    public static void setDrawable(View view, Drawable drawable) {
        try {
            // SDK_INT above 15 means API 16 or later, the first level with setBackground; older
            // levels take setBackgroundDrawable.
            if (Build.VERSION.SDK_INT > 15) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        } catch (Throwable throwable) {
            XLog.e(TAG, throwable);
        }
    }

    /**
     * 默认图片
     *
     * @param context
     * @return
     */
    public static Drawable getDefaultBg(Context context) {
        // Uses the caller's context instead of ASApplication.instance and has no try, so a failed
        // lookup propagates to the caller.
        return ContextCompat.getDrawable(context, R.drawable.item_img_default_bg);
    }

    /**
     * 获取屏幕的宽度
     *
     * @return
     */
    public static int getWindowWidth() {
        return ASApplication.instance.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕的高度
     *
     * @return
     */
    public static int getWindowHeight() {
        return ASApplication.instance.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 删除图片
     *
     * @param bitmaps
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        for (Bitmap bm : bitmaps) {
            // Skips null entries and bitmaps already recycled, so the same bitmap may appear more
            // than once in the arguments.
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    public static String getMetaValue(String metaKey) {
        // A null key returns null without querying PackageManager.
        if (metaKey == null) {
            return null;
        }
        String metaKeyValue = null;
        PackageManager pm = ASApplication.instance.getPackageManager();
        try {
            // GET_META_DATA is required here, otherwise ApplicationInfo.metaData is left null.
            ApplicationInfo appInfo = pm.getApplicationInfo(ASApplication.instance.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (appInfo != null) {
                bundle = appInfo.metaData;
            }
            if (bundle != null) {
                // A missing key yields null; a package that is not found is printed and also ends
                // with null.
                metaKeyValue = bundle.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException  e) {
            e.printStackTrace();

        }
        return metaKeyValue;
    }

}
