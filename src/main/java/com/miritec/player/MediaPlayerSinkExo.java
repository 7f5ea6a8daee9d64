/*
 * Plays a URI through ExoPlayer on a SurfaceView, implementing the MediaPlayerSink contract. init
 * stores the Context, attachView builds the view and the player, and start picks a media source
 * from the URI's scheme and path, loops it and begins playback. Every control and query method
 * checks the player field first, so calls made before attachView are ignored or return -1 or
 * false. One shared Player.Listener turns ExoPlayer state, size and error events into the sink's
 * own callback listeners.
 */
package com.miritec.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.video.VideoSize;
import com.jalmezo.support.util.TextUtil;

public class MediaPlayerSinkExo extends MediaPlayerSink {
    private static final String TAG = "MediaPlayerSinkExo";

    private Context context;
    protected SimpleExoPlayer player;
    protected SurfaceView playerView;

    @Override
    public void init(Context context) {
        // Kept for attachView, which needs it to create both the SurfaceView and the player, so
        // init must be called first.
        this.context = context;
    }

    @Override
    public void attachView(ViewGroup viewGroup) {
        // The SurfaceView is created once and reused across attachView calls, and it is added only
        // when it has no parent, so a view already in a container stays there.
        if (playerView == null) playerView = new SurfaceView(context);
        if (playerView.getParent() == null) viewGroup.addView(playerView);
        // A fresh player is built on every call and replaces whatever instance the field held
        // before.
        player = new SimpleExoPlayer.Builder(context).build();
        // EventLogger with a null track selector logs playback and analytics events to logcat.
        player.addAnalyticsListener(new EventLogger(null));

        //视频的缩放模式配置
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        // Binding the player to the SurfaceView's surface is what makes video render inside the
        // attached view.
        player.setVideoSurfaceView(playerView);
    }

    @Override
    protected View getVideoHolderView() {
        return playerView;
    }

    @Override
    public void start(Uri uri) {
        // Returns silently when attachView has not run yet.
        if (player == null) return;
        MediaSource source = chooseMediaSource(uri);
        player.setMediaSource(source);
        // REPEAT_MODE_ALL restarts the item when it reaches its end instead of stopping there.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Sink callbacks fire only after this registration, and release removes it again.
        player.addListener(listener);
        player.prepare();
        player.play();
    }

    /**
     * Picks a data source from the scheme and a media source type from the path; for example
     * scheme https with path /live/index.M3U8 gets the HTTP factory, the suffix .M3U8 lowercases
     * to .m3u8, and an HLS source is returned.
     */
    private MediaSource chooseMediaSource(Uri uri) {
        String path = uri.getPath();
        String schme = uri.getScheme();
        DataSource.Factory dataSourceFactory = null;
        // A null or empty scheme, or file spelled all-lower or all-upper, reads local files; every
        // other scheme, not only http, goes through the HTTP factory.
        if (TextUtil.isEmpty(schme) || schme.equals("file") || schme.equals("FILE")) {
            dataSourceFactory = new FileDataSource.Factory();
        } else {
            dataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        // DRM_UNSUPPORTED is given to the HLS and progressive factories, so those sources have no
        // decryption support.
        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;

        // The extension test ignores case and runs before the RTSP check, so a path ending in
        // .m3u8 is handled as HLS even under an rtsp scheme.
        boolean isHLS = path.contains(".") && path.substring(path.lastIndexOf(".")).toLowerCase().equals(".m3u8");
        if (isHLS)
            return new HlsMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager)
                    .createMediaSource(MediaItem.fromUri(uri));
        // The RTSP source uses its own transport and ignores dataSourceFactory; the Smooth
        // Streaming and DASH tests below match only the exact spellings shown, so a path ending in
        // .Mpd falls through to progressive.
        if (!TextUtil.isEmpty(schme) && (schme.startsWith("rtsp") || schme.startsWith("RTSP")))
            return new RtspMediaSource.Factory().createMediaSource(MediaItem.fromUri(uri));
        else if (path.endsWith(".ism/Manifest") || path.endsWith(".ISM/MANIFEST"))
            return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        else if (path.endsWith(".mpd") || path.endsWith(".MPD"))
            return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        else {
            // Anything unmatched, such as a path ending in .mp4, is read as a single progressive
            // stream.
            return new ProgressiveMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager)
                    .createMediaSource(MediaItem.fromUri(uri));
        }
    }

    @Override
    public void stop() {
        if (player == null) return;
        // stop halts playback but keeps the player, so a later start can prepare it again.
        player.stop();
    }

    @Override
    public void release() {
        if (player == null) return;
        player.release();
        player.removeListener(listener);
        // Detaching the view lets a later attachView add the same SurfaceView to a new container.
        if (playerView != null && playerView.getParent() != null)
            ((ViewGroup) playerView.getParent()).removeView(playerView);
    }

    @Override
    public void pause() {
        if (player == null) return;
        player.pause();
    }

    @Override
    public void resume() {
        if (player == null) return;
        player.play();
    }

    @Override
    public boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }

    @Override
    public boolean canSeek() {
        if (player == null) return false;
        // Seekability comes from the current window, so live or unindexed sources can report
        // false.
        return player.isCurrentWindowSeekable();
    }

    @Override
    public long getDuration() {
        // -1 marks a missing player; ExoPlayer itself returns C.TIME_UNSET while the duration is
        // still unknown.
        if (player == null) return -1;
        return player.getDuration();
    }

    @Override
    public int getBufferPercent() {
        if (player == null) return -1;
        return player.getBufferedPercentage();
    }

    @Override
    public long getCurPosition() {
        if (player == null) return -1;
        return player.getCurrentPosition();
    }

    @Override
    public void seekTo(long millis) {
        if (player == null) return;
        player.seekTo(millis);
    }

    @Override
    public int getVideoWidth() {
        if (player == null) return -1;
        // Width and height are 0 until the first video size has been reported.
        return player.getVideoSize().width;
    }

    @Override
    public int getVideoHeight() {
        if (player == null) return -1;
        return player.getVideoSize().height;
    }

    /**
     * Forwards ExoPlayer events to whichever sink listeners are set, passing this sink as the
     * source; each override first runs the interface's default method.
     */
    private Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            switch (playbackState) {
                // Reported once per entry into buffering, with the buffered percentage at that
                // moment, not as ongoing progress.
                case Player.STATE_BUFFERING:
                    if (getOnBufferingUpdateListener() != null)
                        getOnBufferingUpdateListener().onBufferingUpdate(MediaPlayerSinkExo.this, getBufferPercent());
                    break;
                // STATE_READY is entered again after each rebuffer or seek, so onPrepared can fire
                // more than once per start.
                case Player.STATE_READY:
                    if (getOnPreparedListener() != null)
                        getOnPreparedListener().onPrepared(MediaPlayerSinkExo.this);
                    break;
                case Player.STATE_ENDED:
                    if (getOnCompletionListener() != null)
                        getOnCompletionListener().onCompletion(MediaPlayerSinkExo.this);
                    break;
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            // The ExoPlayer error type becomes the what code and -1 the extra code, fitting the
            // two-int error callback.
            if (getOnErrorListener() != null)
                getOnErrorListener().onError(MediaPlayerSinkExo.this, error.type, -1);
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            Player.Listener.super.onEvents(player, events);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            Player.Listener.super.onVideoSizeChanged(videoSize);
            // Width and height pass through as reported, without applying the pixel aspect ratio.
            if (getOnVideoSizeChangedListener() != null)
                getOnVideoSizeChangedListener().onVideoSizeChanged(MediaPlayerSinkExo.this, videoSize.width, videoSize.height);
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            Player.Listener.super.onSurfaceSizeChanged(width, height);
        }

        @Override
        public void onRenderedFirstFrame() {
            Player.Listener.super.onRenderedFirstFrame();
        }
    };
}
