/*
 * Plays a URI through the Android MediaPlayer on a SurfaceView. attachView creates the view and
 * the player and wires the player's prepared, completion and error callbacks to the sink's
 * listeners, with playback starting as soon as preparation ends. start records the URI but
 * prepares only once the surface exists, and surfaceCreated then replays start with the recorded
 * URI. The control methods call the player directly, so attachView must run before them.
 */
package com.miritec.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

public class MediaPlayerSinkSystem extends MediaPlayerSink {
    protected static final String TAG = "MediaPlayerSinkSystem";
    protected MediaPlayer player;
    protected SurfaceView playerView;
    private Context context;
    private SurfaceHolder surfaceHolder;
    /**
     * Last URI passed to start, replayed when the surface is created.
     */
    Uri uri;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(ViewGroup viewGroup) {
        if (playerView == null) playerView = new SurfaceView(context);
        if (playerView.getParent() == null) viewGroup.addView(playerView);
        player = new MediaPlayer();
        player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        // Playback begins here because prepareAsync returns before the media is ready.
        player.setOnPreparedListener(mp -> { mp.start(); if (onPreparedListener != null) onPreparedListener.onPrepared(this); });
        player.setOnCompletionListener(mp -> { if (onCompletionListener != null) onCompletionListener.onCompletion(this); });
        // Returning false, including when no listener is set, makes MediaPlayer go on to call the
        // completion callback.
        player.setOnErrorListener((mp, what, extra) -> onErrorListener != null && onErrorListener.onError(this, what, extra));
        playerView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                // Replays a start that arrived before the surface existed; if no URI has been
                // given yet, start returns at once.
                start(uri);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    @Override
    public void start(Uri uri) {
        if (uri == null) return;
        this.uri = uri;
        // Without a surface the URI is only stored, so the surfaceCreated callback can finish the
        // setup.
        if (surfaceHolder == null) return;
        try {
            // reset returns the player to idle so a new data source can be set even after earlier
            // playback.
            player.reset();
            player.setDataSource(context, uri);
            player.setDisplay(playerView.getHolder());
            player.setScreenOnWhilePlaying(true);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
        } catch (IOException e) {
            // I/O failures are reported as an unknown error with MEDIA_ERROR_IO as the extra code.
            if (onErrorListener != null) onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        player.start();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getBufferPercent() {
        return 0;
    }

    @Override
    public long getCurPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void seekTo(long millis) {
        // millis is narrowed to int for MediaPlayer, so positions past Integer.MAX_VALUE
        // milliseconds would wrap.
        player.seekTo((int) millis);
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    protected View getVideoHolderView() {
        return playerView;
    }
}
