/*
 * A full-screen screen-saver page holding one center-cropped image; subclasses add to it, and
 * renderImage loads any source the Glide helper accepts.
 */
package com.jalmezo.aslauncher.ui.screensaver.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmezo.aslauncher.util.GlideUtils;

/**
 * 屏保的一页：铺满的图片
 */
public class ScreenSaverBaseItemView extends FrameLayout {

    protected ImageView imageView;

    public ScreenSaverBaseItemView(Context context) {
        super(context);
        // The page fills its parent, so each page covers the whole screen.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void renderImage(Object image) {
        GlideUtils.loadImageViewDefaultWithAppContext(image, imageView);
    }
}
