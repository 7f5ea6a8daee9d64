/*
 * Wraps a MediaPlayerSink in a FrameLayout. The setters only store the player type, scale type,
 * source and listeners, and start() builds the sink lazily, routes its callbacks to the stored
 * listeners and attaches it to this view. The URI last started is remembered, so start() on the
 * same URI resumes instead of restarting. Changing the player type releases the sink, and the next
 * start() rebuilds it with the new type.
 */
package com.miritec.player.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.miritec.player.IMediaPlayer;
import com.miritec.player.MediaPlayerSink;
import com.miritec.player.MediaPlayerSinkExo;
import com.miritec.player.MediaPlayerSinkSystem;
import com.miritec.player.MediaPlayerType;
import com.miritec.player.VideoScaleType;

/**
 * 视频播放控件：按 MediaPlayerType 持有一个 MediaPlayerSink，播放 setVideoPath 给出的地址，
 * 准备好后按 VideoScaleType 调整画面
 */
public class VideoViewWidget extends FrameLayout {

    /**
     * The EXO default, like any type other than SYSTEM, selects MediaPlayerSinkExo in start().
     */
    private int mediaPlayerType = MediaPlayerType.EXO;
    private int videoScaleType = VideoScaleType.SURFACE_BEST_FIT;
    private MediaPlayerSink mediaPlayer;
    private Uri uri;
    /**
     * The URI last passed to the sink's start. It is compared with uri to choose between resume
     * and a fresh start, and release clears it.
     */
    private Uri playingUri;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;

    public VideoViewWidget(Context context) {
        this(context, null);
    }

    public VideoViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayerType(@MediaPlayerType int type) {
        if (type != mediaPlayerType) {
            // The old sink is released so that start() builds one of the new type. Setting the
            // same type again keeps the current sink.
            release();
            mediaPlayerType = type;
        }
    }

    public void setVideoScaleType(@VideoScaleType int scaleType) {
        videoScaleType = scaleType;
        // This has no effect until the video size is known. The prepared and size-changed
        // callbacks then apply the stored value.
        applyScaleType();
    }

    public void setVideoPath(Uri uri) {
        // The URI is only stored; nothing plays until start(), and a new URI given while playing
        // takes effect at the next start().
        this.uri = uri;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * 首次调用创建播放器并播放地址；同一地址暂停后再调用则继续播放
     */
    public void start() {
        if (uri == null) return;
        if (mediaPlayer == null) {
            mediaPlayer = mediaPlayerType == MediaPlayerType.SYSTEM ? new MediaPlayerSinkSystem() : new MediaPlayerSinkExo();
            mediaPlayer.init(getContext());
            // The lambdas read the listener fields when each callback fires, so listeners set
            // after start() still take effect.
            mediaPlayer.setOnPreparedListener(mp -> {
                applyScaleType();
                if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> applyScaleType());
            mediaPlayer.setOnCompletionListener(mp -> {
                if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
            });
            // When no error listener is set, the error is reported as not handled (false).
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onErrorListener != null && onErrorListener.onError(mp, what, extra));
            mediaPlayer.attachView(this);
        }
        // For example, start() on A, then pause() and start() resumes A, while setVideoPath(B)
        // followed by start() starts B from the beginning.
        if (uri.equals(playingUri)) {
            mediaPlayer.resume();
        } else {
            playingUri = uri;
            mediaPlayer.start(uri);
        }
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public void stop() {
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void release() {
        if (mediaPlayer == null) return;
        mediaPlayer.release();
        // Removes whatever views the sink attached, so that a later start() can attach a new one.
        removeAllViews();
        mediaPlayer = null;
        playingUri = null;
    }

    private void applyScaleType() {
        // Guards against a zero size before preparation, when there is nothing to scale yet.
        if (mediaPlayer != null && mediaPlayer.getVideoWidth() > 0 && mediaPlayer.getVideoHeight() > 0) {
            mediaPlayer.setVideoScaleType(videoScaleType);
        }
    }
}
