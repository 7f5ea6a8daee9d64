/*
 * Activity base that plays one video inside a container the subclass supplies. initPlayerView
 * lazily builds a non-focusable VideoViewWidget with the EXO player type and fill scaling and
 * places it in the container. startPlayer then sets the source and starts playback, so
 * initPlayerView must come first. onPause pauses, onResume restarts after 500 ms if the source is
 * still usable, and an error or onDestroy releases the player and empties its container.
 * removeVideo sets the player to null, so initPlayerView must run again before the next
 * startPlayer.
 */
package com.jalmezo.aslauncher.ui.base;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;
import com.miritec.player.IMediaPlayer;
import com.miritec.player.MediaPlayerType;
import com.miritec.player.VideoScaleType;
import com.miritec.player.ui.VideoViewWidget;

import java.io.File;

public class BaseSystemPlayActivity extends BaseActivity {
    private String videoPath;
    private VideoViewWidget videoPlayer;

    public BaseSystemPlayActivity() {
        super();
    }

    @Override
    protected void onShowRetry(String msg) {

    }

    public void initPlayerView(ViewGroup container) {
        XLog.d("lhbbb", "=initPlayer=");
        if (null == container) {
            return;
        }
        // An existing player is reused along with its listeners and only moved into the new
        // container.
        if (videoPlayer == null) {
            videoPlayer = new VideoViewWidget(this);
            videoPlayer.setVideoScaleType(VideoScaleType.SURFACE_FILL);
            videoPlayer.setMediaPlayerType(MediaPlayerType.EXO);
            videoPlayer.setBackgroundColor(ResUtil.getColor(R.color.transparent));
            videoPlayer.setFocusable(false);
            videoPlayer.setFocusableInTouchMode(false);
            videoPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // onVideoStart and onVideoErr are hooks; by default an error tears the player
                    // down through removeVideo.
                    onVideoStart();
                }
            });

            videoPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    onVideoErr();
                    return false;
                }
            });
        }

        try {
            // The container is emptied first, so the player ends up as its only child.
            container.removeAllViews();
            ViewGroup.LayoutParams params;
            // FrameLayout params allow centring; any other container gets plain wrap-content
            // params.
            if (container instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
            } else {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            container.addView(videoPlayer, params);
            container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public void startPlayer(String url) {
        if (TextUtil.isEmpty(url)) {
            XLog.d("lhbbb", "video path is empty.");
            return;
        }
        XLog.d("lhbbb", "start player url=" + url);

        // Releases only when a player and an earlier path both exist, before the new source is
        // set.
        if (isVaild()) {
            videoPlayer.release();
        }
        try {
            videoPath = url;
            if (!url.startsWith("http") && !url.startsWith("HTTP")) {
                videoPlayer.setVideoPath(Uri.parse("file://" + url));
            } else {
                videoPlayer.setVideoPath(Uri.parse(url));
            }
            videoPlayer.start();
        } catch (Exception e) {
            XLog.d("lhbbb", "start player failed: " + e);
            // Also reached when startPlayer runs before initPlayerView, because videoPlayer is
            // then null.
            onVideoErr();
        }
    }

    protected void onVideoStart() {
    }

    protected void onVideoErr() {
        removeVideo();
    }

    public void removeVideo() {
        XLog.d("lhbbbb", "=removeVideo==");
        try {
            if (isVaild()) {
                videoPlayer.release();
                // This empties the whole parent container, not just the player.
                if (null != videoPlayer.getParent()) {
                    ((ViewGroup) videoPlayer.getParent()).removeAllViews();
                }
                // Clearing the reference keeps isVaild false until initPlayerView builds a new
                // player.
                videoPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            XLog.d("lhbbb", "=onVideoPause=");
            if (isVaild() && videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            XLog.d("lhbbb", "=onVideoResume=");
            if (isVaild()) {
                // The delayed task checks videoPlayer again because removeVideo may clear it
                // within the 500 ms. A local file that no longer exists removes the player instead
                // of starting it.
                videoPlayer.postDelayed(() -> {
                    if (videoPlayer != null && !TextUtil.isEmpty(videoPath)) {
                        if (videoPath.startsWith("http") || videoPath.startsWith("HTTP")) {
                            videoPlayer.start();
                        } else {
                            if (new File(videoPath).exists()) {
                                videoPlayer.start();
                            } else {
                                removeVideo();
                            }
                        }
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }

    /**
     * True only when both a player and a non-empty path exist; release, pause and resume are all
     * gated on it.
     */
    private boolean isVaild() {
        return (videoPlayer != null && !TextUtil.isEmpty(videoPath));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeVideo();
    }
}
