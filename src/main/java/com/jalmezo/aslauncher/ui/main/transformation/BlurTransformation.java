/*
 * Blurs images for Glide. transform draws the source into a pooled bitmap shrunk by the sampling
 * factor, blurs it with FastBlur at the given radius, and returns the blurred result to the pool's
 * caller after handing the shrunk bitmap back. updateDiskCacheKey, equals and hashCode depend only
 * on radius and sampling, so instances with the same pair count as the same transformation.
 */
package com.jalmezo.aslauncher.ui.main.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jalmezo.aslauncher.util.FastBlur;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image: scaled down by sampling, then blurred by radius.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.jalmezo.aslauncher.ui.main.transformation.BlurTransformation";

    private final Context context;
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        // Only the application context is kept, so an instance held by Glide does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
        this.radius = radius;
        // A sampling below 1 becomes 1, which stops the divisions in transform from dividing by
        // zero or enlarging the image.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division floored at 1: a 1920 by 1080 source with sampling 4 gives 480 by 270.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap scaled = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        // The canvas scale matches the shrunk size, so the full source drawn at 0,0 fills the
        // pooled bitmap; the filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        Bitmap blurred = FastBlur.blurBitmap(context, scaled, radius);
        pool.put(scaled);
        return blurred;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For radius 25 and sampling 4 the key ends in "25,4"; the comma keeps it apart from
        // radius 2 and sampling 54.
        messageDigest.update((ID + radius + "," + sampling).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // For radius 25 and sampling 4 this is the ID's hash plus 25004; equal instances always
        // give equal hashes, as equals requires.
        return ID.hashCode() + radius * 1000 + sampling;
    }
}
