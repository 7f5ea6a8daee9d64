/*
 * Base for player implementations. It holds one listener of each callback type for subclasses to
 * fire, and resizes the subclass's video view on request. setVideoScaleType takes the holder view
 * and the video size from the subclass and computes a target width and height for the chosen mode.
 * It writes them into the view's layout params, centred when those are FrameLayout params.
 */
package com.miritec.player;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class MediaPlayerSink implements IMediaPlayer {

    /**
     * One slot per callback type. Setting a listener replaces the previous one, and null clears
     * it. Subclasses read these fields directly.
     */
    protected OnErrorListener onErrorListener;
    protected OnBufferingUpdateListener onBufferingUpdateListener;
    protected OnCompletionListener onCompletionListener;
    protected OnPreparedListener onPreparedListener;
    protected OnInfoListener onInfoListener;
    protected OnVideoSizeChangedListener onVideoSizeChangedListener;

    protected abstract View getVideoHolderView ();

    public OnErrorListener getOnErrorListener() {
        return onErrorListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public OnBufferingUpdateListener getOnBufferingUpdateListener() {
        return onBufferingUpdateListener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener onBufferingUpdateListener) {
        this.onBufferingUpdateListener = onBufferingUpdateListener;
    }

    public OnCompletionListener getOnCompletionListener() {
        return onCompletionListener;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public OnPreparedListener getOnPreparedListener() {
        return onPreparedListener;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public OnInfoListener getOnInfoListener() {
        return onInfoListener;
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public OnVideoSizeChangedListener getOnVideoSizeChangedListener() {
        return onVideoSizeChangedListener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener onVideoSizeChangedListener) {
        this.onVideoSizeChangedListener = onVideoSizeChangedListener;
    }

    @Override
    public void setVideoScaleType (int scaleType) {
        // Uses the holder's current laid-out size; before layout, getWidth and getHeight return 0.
        updateVideoSurfaces(getVideoHolderView(), scaleType, getVideoWidth(), getVideoHeight() );
    }

    private void updateVideoSurfaces (View videoSurface, int fitType, int videoWidth, int videoHeight) {
        ViewGroup.LayoutParams lp = videoSurface.getLayoutParams();
        int displayWidth = videoSurface.getWidth();
        int displayHeight = videoSurface.getHeight();
        double width = displayWidth;
        double height = displayHeight;
        boolean isPortrait = videoSurface.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The sides are swapped when the view's shape disagrees with the configured orientation. A
        // view 1920 wide and 1080 tall under a portrait configuration is treated as 1080 by 1920.
        if ( (displayWidth > displayHeight && isPortrait)
                || (displayWidth < displayHeight && !isPortrait) ) {
            // swap the sides so they follow the screen orientation
            double swap = width;
            width = height;
            height = swap;
        }
        // Both ratios are doubles: a 640 by 480 video gives 1.333 and a 1920 by 1080 view gives
        // 1.778.
        double aspectRatio = (double) videoWidth / (double) videoHeight;
        double displayAspectRatio = width / height;
        switch ( fitType ) {
            case VideoScaleType.SURFACE_BEST_FIT: // fit inside
                // Best fit keeps the whole frame visible. For that 640 by 480 video in a 1920 by
                // 1080 view, the view ratio is not below the video's, so width becomes 1080 ×
                // 1.333 = 1440, giving 1440 by 1080.
                if ( displayAspectRatio < aspectRatio ) {
                    height = width / aspectRatio;
                } else {
                    width = height * aspectRatio;
                }
                break;
            case VideoScaleType.SURFACE_FIT_SCREEN: // crop to fill
                // Fill mode lets one side exceed the view. The same case gives a height of 1920 /
                // 1.333 = 1440, so the result is 1920 by 1440.
                if ( displayAspectRatio >= aspectRatio ) {
                    height = width / aspectRatio;
                } else {
                    width = height * aspectRatio;
                }
                break;
            case VideoScaleType.SURFACE_16_9:
                // The fixed 16:9 and 4:3 modes ignore the video's own ratio. In 4:3 mode a 1920 by
                // 1080 view becomes 1440 by 1080.
                if ( displayAspectRatio < 1.7777777777777777D ) {
                    height = width / 1.7777777777777777D;
                } else {
                    width = height * 1.7777777777777777D;
                }
                break;
            case VideoScaleType.SURFACE_4_3:
                if ( displayAspectRatio < 1.3333333333333333D ) {
                    height = width / 1.3333333333333333D;
                } else {
                    width = height * 1.3333333333333333D;
                }
                break;
            case VideoScaleType.SURFACE_ORIGINAL: // video's own size
                // Original mode uses the video's pixel dimensions whatever the view size.
                height = videoHeight;
                width = videoWidth;
                break;
            default:
                // Unknown scale types keep the view size, after any swap.
                break;
        }
        // Multiplying and dividing by the video side leaves the value essentially unchanged, and
        // ceil rounds it up, so 1439.2 becomes 1440. With a zero video side the expression is NaN
        // and the cast gives 0.
        int finalWidth = (int) Math.ceil((width * videoWidth) / videoWidth);
        int finalHeight = (int) Math.ceil((height * videoHeight) / videoHeight);
        lp.width = finalWidth;
        lp.height = finalHeight;
        // Only FrameLayout params carry gravity, so centring applies only in that case.
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
        }
        videoSurface.setLayoutParams(lp);
    }
}
