/*
 * Keeps one shared VideoView, held weakly, and moves it between parent layouts so one player is
 * reused across screens. getVideoView creates the view on demand. addVideoView detaches it from
 * any current parent and attaches it at the new parent's measured size. onPausePlayer detaches the
 * view while remembering its parent, and onPausePlayer's counterpart onResumePlayer reattaches it
 * there and restarts playback from the stored URL. The remove methods clear the URL, which makes
 * later pause and resume calls do nothing until setVideoUrl is called again.
 */
package com.jalmezo.aslauncher.ui.base.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.VideoView;

import com.jalmezo.support.util.TextUtil;

import java.lang.ref.WeakReference;

public class VideoViewManager {

    /**
     * Weak, so once no layout holds the view it can be collected, and the next getVideoView call
     * builds a fresh one.
     */
    private WeakReference<VideoView> videoViewRef;
    private String videoUrl;
    private boolean isCanPlay = true;
    private ViewGroup videoParentView;
    private VideoView pausedVideoView;
    boolean isLastRound;

    public static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        static VideoViewManager INSTANCE = new VideoViewManager();
    }

    public static VideoViewManager getInstance() {
        return Holder.INSTANCE;
    }

    private VideoViewManager() {
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public VideoView getVideoView(Context context) {
        return getVideoView(context, false);
    }

    public VideoView getVideoView(Context context, boolean isLastRound) {
        VideoView videoView = videoViewRef == null ? null : videoViewRef.get();
        if (videoView == null) {
            videoView = new VideoView(context);
            videoViewRef = new WeakReference<>(videoView);
        }
        this.isLastRound = isLastRound;
        return videoView;
    }

    public boolean isCanPlay() {
        return isCanPlay;
    }

    public void setCanPlay(boolean isCanPlay) {
        this.isCanPlay = isCanPlay;
    }

    public void addVideoView(ViewGroup parentView) {
        addVideoView(parentView, 0);
    }

    public void addVideoView(ViewGroup parentView, int index) {
        if (videoViewRef == null) {
            return;
        }
        VideoView view = videoViewRef.get();
        if (view == null) {
            return;
        }
        ViewParent oldParent = view.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(view);
        }
        // The view was already detached above, so with playback disabled it ends up with no parent
        // at all.
        if (!isCanPlay) {
            return;
        }
        // Uses the measured size, so a parent that has not been measured yet gives the video a 0
        // by 0 size.
        parentView.addView(view, new ViewGroup.LayoutParams(parentView.getMeasuredWidth(), parentView.getMeasuredHeight()));
        videoParentView = parentView;
    }

    /**
     * 把视频View从parentView中移除
     */
    public void removeVideoView(ViewGroup parentView) {
        videoUrl = "";
        pausedVideoView = null;
        videoParentView = null;

        if (videoViewRef == null) {
            return;
        }
        try {
            View view = videoViewRef.get();
            if (view == null) {
                return;
            }
            parentView.removeView(view);
        } catch (Exception e) {
        }
    }

    public void removeVideoView() {
        videoUrl = "";
        pausedVideoView = null;
        videoParentView = null;
        if (videoViewRef == null) {
            return;
        }
        try {
            View view = videoViewRef.get();
            if (view == null) {
                return;
            }
            ViewParent parentView = view.getParent();
            if (parentView != null) {
                if (parentView instanceof ViewGroup) {
                    ((ViewGroup) parentView).removeView(view);
                }
            }
        } catch (Exception e) {
        }
    }

    public void onResumePlayer() {
        if (TextUtil.isEmpty(videoUrl)) {
            return;
        }
        if (videoViewRef == null || videoViewRef.get() == null) {
            return;
        }
        VideoView view = videoViewRef.get();
        pausedVideoView = null;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // This is the parent stored by onPausePlayer or by the last addVideoView.
        if (videoParentView != null) {
            addVideoView(videoParentView);
        }

        if (isCanPlay && !TextUtil.isEmpty(videoUrl)) {
            // Setting the path again reopens the video, so playback starts from the beginning
            // rather than from the paused position.
            view.setVideoPath(videoUrl);
            view.start();
        }
    }

    public void onPausePlayer() {
        if (TextUtil.isEmpty(videoUrl)) {
            return;
        }
        if (videoViewRef == null || videoViewRef.get() == null) {
            return;
        }
        VideoView view = videoViewRef.get();
        ViewParent parentView = view.getParent();
        if (parentView != null) {
            if (parentView instanceof ViewGroup) {
                // The parent is stored so onResumePlayer can put the view back into the same
                // layout.
                videoParentView = ((ViewGroup) parentView);
                videoParentView.removeView(view);
            }
        }
        pausedVideoView = view;
        view.pause();
    }


}
