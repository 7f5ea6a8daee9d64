package com.jalmezo.aslauncher.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalmezo.aslauncher.R;

/**
 * Image loading through Glide, tied to the application context (not to a screen's lifecycle),
 * with the default placeholder while loading and on error.
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    /**
     * @param model a URL, path, File, Uri or resource id
     */
    public static void loadImageViewDefaultWithAppContext(Object model, ImageView imageView) {
        request(model, imageView).into(imageView);
    }

    /**
     * Loads the image decoded at width x height pixels.
     */
    public static void loadImageViewDefaultWithAppContext(Object model, ImageView imageView, int width, int height) {
        request(model, imageView).apply(RequestOptions.overrideOf(width, height)).into(imageView);
    }

    private static RequestBuilder<Drawable> request(Object model, ImageView imageView) {
        return Glide.with(imageView.getContext().getApplicationContext())
                .load(model)
                .apply(RequestOptions.placeholderOf(R.drawable.item_img_default_bg).error(R.drawable.item_img_default_bg));
    }
}
