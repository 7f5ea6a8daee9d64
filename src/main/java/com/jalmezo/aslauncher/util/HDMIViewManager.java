/*
 * Keeps one shared TvView that shows a TV input stream inside whatever ViewGroup the caller
 * supplies. Callers first attach the view with addVideoView, then tune it with startHDMIPlay, and
 * can reset it with stopHDMIPlay or detach it with removeVideoView. The view is held only weakly,
 * so once no parent keeps it alive the next addVideoView builds a new one. The isCanPlay flag, set
 * from outside, gates tuning without touching the view.
 */
package com.jalmezo.aslauncher.util;

import android.media.tv.TvView;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jalmezo.support.xlog.XLog;

import java.lang.ref.WeakReference;

/**
 * 自己的HDMI管理者
 */
@Deprecated
public class HDMIViewManager {

    public static final String HDMI1 = "com.mediatek.tvinput/.hdmi.HDMIInputService/HW5";
    public static final String HDMI2 = "com.mediatek.tvinput/.hdmi.HDMIInputService/HW6";
    public static final String TAG = "HDMIViewManager";

    /**
     * Weak so the manager alone never keeps the view and its Context alive; every method checks
     * for null before use.
     */
    private WeakReference<TvView> videoViewRef;
    /**
     * Last parent the view was added to; removeVideoView detaches from this one and then clears
     * it.
     */
    private ViewGroup videoParentView;

    /**
     * The nested holder means the instance is created on the first getInstance call, and class
     * loading gives one instance without locking.
     */
    public static class Holder {
        static HDMIViewManager INSTANCE = new HDMIViewManager();
    }

    public static HDMIViewManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Reset stops whatever the view is tuned to but leaves it attached.
     */
    public void stopHDMIPlay() {
        XLog.i("zxh", TAG + "--stopHDMIPlay");
        if (videoViewRef != null && videoViewRef.get() != null){
            videoViewRef.get().reset();
        }
    }
    /**
     * While false, startHDMIPlay logs and returns without tuning; it starts true.
     */
    private  boolean isCanPlay =true;
    public void setCanPlay(boolean isCanPlay){
        this.isCanPlay = isCanPlay;
    }
    public void startHDMIPlay(String inputUri, Uri uri) {
        XLog.i("zxh", TAG + "--startHDMIPlay,=====isCanPlay:"+isCanPlay+"，inputId："+inputUri);
        if (!isCanPlay){
            return;
        }
        // Tuning does nothing until addVideoView has created the view.
        if (videoViewRef != null && videoViewRef.get() != null){
            videoViewRef.get().tune(inputUri,uri);
        }
    }

    public void addVideoView(ViewGroup viewGroup) {
        XLog.i("zxh", TAG + "--addVideoView");
        // An existing live view is reused instead of building a second TvView.
        TvView videoView = videoViewRef == null ? null : videoViewRef.get();
        if (videoView == null){
            videoView = new TvView(viewGroup.getContext());
            videoViewRef = new WeakReference<>(videoView);
        }
        // A view can have only one parent, so it is detached from any earlier container before
        // being added here.
        ViewParent viewParent = videoView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(videoView);
        }
        // Sized to the container's measured size, which is 0 by 0 if the container has not been
        // measured yet.
        viewGroup.addView(videoView,new ViewGroup.LayoutParams(viewGroup.getMeasuredWidth(),viewGroup.getMeasuredHeight()));
        videoParentView = viewGroup;
    }

    public void removeVideoView() {
        XLog.i("zxh", TAG + "--removeVideoView");
        if (videoViewRef == null) return;
        try {
            // If the view was already collected there is nothing to remove, and videoParentView is
            // left as is.
            View view = videoViewRef.get();
            if (view != null){
                videoParentView.removeView(view);
                videoParentView = null;
            }
        }catch (Exception e){

        }
    }
}
