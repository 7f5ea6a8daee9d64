/*
 * Static helpers for reskinning views: they load drawables and colors through ResUtil and apply
 * them as image or background. The tint helpers tint only VectorDrawable or AnimatedVectorDrawable
 * instances on API 21 and later, and set other drawables unchanged. The two plain setters return
 * silently on bad input and swallow any exception thrown while loading the resource.
 */
package com.jalmezo.aslauncher.control.view.skin;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.jalmezo.aslauncher.util.ResUtil;

/**
 * 换肤辅助类
 */
public class SkinAttrManage {

    public static void setImageDrawable(View view, int amintComId) {

        try {
            // Null views, non-positive ids and views that are not ImageViews are ignored; ids must
            // be positive to be treated as real resources.
            if (view == null || amintComId <= 0 || !(view instanceof ImageView)) {
                return;
            }
            ((ImageView) view).setImageDrawable(ResUtil.getDrawable(amintComId));
        }catch (Exception e){

        }//end catch
    }

    public static void setViewBackground(View view, int colorDrawableId) {

        // Unlike setImageDrawable, any View type is accepted here because only the background is
        // set.
        if (view == null || colorDrawableId <= 0) {
            return;
        }

        try {
            view.setBackground(ResUtil.getDrawable(colorDrawableId));
        }catch (Exception e){

        }//end catch
    }

    /**
     * SVG图片着色
     *
     * @param image 目标图片控件
     * @param tintResId 着色颜色资源
     * @param paintResID 控件无图片时使用的图片资源
     */
    public static void setImageSvgDrawableByTint(ImageView image, int tintResId, int paintResID) {
        if (image == null) {
            return;
        }
        // The drawable the view already shows takes priority, and paintResID is loaded only as a
        // fallback when the view has none.
        Drawable paint = image.getDrawable();
        if (paint == null) {
            paint = ResUtil.getDrawable(paintResID);
        }
        // Bitmaps and other non-vector drawables skip tinting and are set back as they are.
        if (Build.VERSION.SDK_INT >= 21
                && (paint instanceof VectorDrawable || paint instanceof AnimatedVectorDrawable)) {
            paint = tintDrawable(paint, tintResId);
        }
        image.setImageDrawable(paint);
    }

    public static void setImageSvgBackgroundByTint(ImageView image, int tintResId, int paintResID) {
        if (image == null) {
            return;
        }
        
        Drawable paint = image.getBackground();
        if (paint == null) {
            paint = ResUtil.getDrawable(paintResID);
        }

        if (Build.VERSION.SDK_INT >= 21
                && (paint instanceof VectorDrawable || paint instanceof AnimatedVectorDrawable)) {
            paint = tintDrawable(paint, tintResId);
            // The foreground image is cleared only when a vector background is tinted; for
            // non-vector backgrounds the current image stays.
            image.setImageDrawable(null);
        }

        image.setBackground(paint);
    }
    
    /**
     * 图标着色换色
     * @param drawable
     * @param colorResId R.color.id
     * @return
     */
    public static Drawable tintDrawable(Drawable drawable, int colorResId) {
        // mutate() lets the tint apply only to this drawable rather than to every drawable sharing
        // the same constant state, and wrap() makes setTint work through DrawableCompat.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ResUtil.getColor(colorResId));
        return drawable;
    }

    /**
     * svg loader
     *
     * @param view
     * @param drawable
     * @param color
     */
    public static void loadSvg(final ImageView view, Drawable drawable, int color) {
        // Here color is an already resolved color value, not a resource id as in tintDrawable, and
        // a null drawable leaves the view unchanged.
        if (drawable == null) {
            return;
        }
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, color);
        view.setImageDrawable(wrappedDrawable);
    }

    public static void setImageShadowColor(View imageView, int colorId) {
    }
}
