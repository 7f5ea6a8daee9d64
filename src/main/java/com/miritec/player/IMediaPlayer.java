/*
 * Declares the contract of a player engine. It offers setup with a Context, attachment to a
 * container view, starting playback from a Uri, and control through stop, resume, pause, seek and
 * release. It can also be queried for playing state, duration, position, buffering and video size.
 * Each nested callback interface passes the player itself as its first argument.
 */
package com.miritec.player;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

public interface IMediaPlayer {
    void init (Context context);

    void attachView (ViewGroup container);

    void start (Uri uri);

    void stop ();

    void resume ();

    void pause ();

    void release ();

    boolean isPlaying ();

    long getDuration ();

    long getCurPosition ();

    void seekTo (long timeMillis);

    boolean canSeek ();

    int getBufferPercent ();

    int getVideoWidth ();

    int getVideoHeight ();

    void setVideoScaleType (int scaleType);

    interface OnErrorListener {
        boolean onError (IMediaPlayer player, int errorCode, int errorExtra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate (IMediaPlayer player, int percent);
    }

    interface OnCompletionListener {
        void onCompletion (IMediaPlayer player);
    }

    interface OnPreparedListener {
        void onPrepared (IMediaPlayer player);
    }

    interface OnInfoListener {
        boolean onInfo (IMediaPlayer player, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged (IMediaPlayer player, int width, int height);
    }
}
