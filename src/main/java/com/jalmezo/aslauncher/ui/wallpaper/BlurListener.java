/*
 * Covers the wallpaper screen with a blurred screenshot while a blur-type dialog is showing, and
 * removes the cover when the dialog hides. On show, it captures the activity, blurs the capture,
 * sets the result and adds a tinted foreground. On hide, it releases the capture and clears the
 * foreground and visibility. It ignores events of any other type.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import core.lib.launcher.control.dialog.event.DialogEvent;
import com.jalmezo.aslauncher.util.BlurUtil;
import core.lib.launcher.util.ScreenShotUtil;
import core.lib.support.rxbus.RxBusSubscription;

import com.jalmezo.aslauncher.R;

public class BlurListener extends RxBusSubscription<DialogEvent>.EventSubscriber<DialogEvent> {

    public final WallpaperSettingActivity activity;

    public BlurListener(WallpaperSettingActivity activity, RxBusSubscription<DialogEvent> bus) {
        bus.super();
        this.activity = activity;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onNext(DialogEvent event) {
        if (event.getType() == DialogEvent.TYPE_BLUR) {
            if (event.isShowing()) {
                activity.blurBackground.setVisibility(View.VISIBLE);
                Bitmap source = ScreenShotUtil.capture(activity);
                Bitmap bitmapBlur = BlurUtil.blur(activity, source, 25f);
                activity.blurBackground.setImageBitmap(bitmapBlur);
                activity.blurBackground.setForeground(activity.getDrawable(R.color.color_801F1F));
            } else {
                // Reverses the showing branch step by step: screenshot, tint, then visibility.
                ScreenShotUtil.release();
                activity.blurBackground.setForeground(null);
                activity.blurBackground.setVisibility(View.GONE);
            }
        }
    }
}
