package com.jalmezo.aslauncher.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;

import com.jalmezo.support.xlog.XLog;

/**
 * Screen captures for blurred backgrounds.
 */
public final class BlurUtil {

    private static final String TAG = "BlurUtil";

    private BlurUtil() {
    }

    /**
     * The whole screen as shown now, through the platform's SurfaceControl.screenshot (a system
     * launcher holds the frame-buffer permission); null where the platform refuses it.
     */
    public static Bitmap getScreenCaputure() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");
            return (Bitmap) surfaceControl.getMethod("screenshot", Rect.class, int.class, int.class, int.class)
                    .invoke(null, new Rect(0, 0, dm.widthPixels, dm.heightPixels), dm.widthPixels, dm.heightPixels, Surface.ROTATION_0);
        } catch (Throwable e) {
            XLog.e(TAG, e);
            return null;
        }
    }
}
