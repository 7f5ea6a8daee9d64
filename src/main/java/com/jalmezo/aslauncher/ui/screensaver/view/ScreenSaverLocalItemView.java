/*
 * A screen-saver page for a local picture, identical to the base image page.
 */
package com.jalmezo.aslauncher.ui.screensaver.view;

import android.content.Context;

/**
 * 本地图片的屏保页
 */
public class ScreenSaverLocalItemView extends ScreenSaverBaseItemView {

    public ScreenSaverLocalItemView(Context context) {
        super(context);
    }
}
