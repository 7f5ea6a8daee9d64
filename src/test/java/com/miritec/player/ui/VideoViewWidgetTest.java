/*
 * Both tests build widgets through one helper that attaches the widget to a fresh Robolectric
 * activity, records every listener callback in events, then sets the URI and starts playback. The
 * system-player test registers media info with ShadowMediaPlayer, fires the fake surface callbacks
 * by hand and advances the main looper's clock. The ExoPlayer test writes a short WAV and a text
 * file to temp files and polls until enough events arrive.
 */
package com.miritec.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.miritec.player.MediaPlayerType;
import com.miritec.player.VideoScaleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * VideoViewWidget plays a URL through the sink its MediaPlayerType names and reports the sink's
 * prepared, completion and error callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewWidgetTest {

    /**
     * Shared by every widget a test creates, so the second ExoPlayer run's expected list still
     * holds the first run's prepared.
     */
    private final List<String> events = new ArrayList<>();

    private VideoViewWidget widget(int type, Uri uri) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoViewWidget widget = new VideoViewWidget(activity);
        widget.setMediaPlayerType(type);
        widget.setVideoScaleType(VideoScaleType.SURFACE_FILL);
        // The listeners go on before setVideoPath and start, so any callback those calls trigger
        // is recorded.
        widget.setOnPreparedListener(mp -> events.add("prepared"));
        widget.setOnCompletionListener(mp -> events.add("completed"));
        widget.setOnErrorListener((mp, what, extra) -> events.add("error " + what));
        activity.setContentView(widget);
        widget.setVideoPath(uri);
        widget.start();
        return widget;
    }

    @Test
    public void systemPlayerPreparesOnceTheSurfaceIsThereAndPlaysToTheEnd() {
        Uri uri = Uri.parse("http://127.0.0.1:1/saver.mp4");
        // Duration 2000 ms and preparation delay 100 ms: idling 100 ms below ends preparation, and
        // a further 2000 ms reaches the end.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(2000, 100);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), info);
        VideoViewWidget widget = widget(MediaPlayerType.SYSTEM, uri);
        SurfaceView surface = (SurfaceView) widget.getChildAt(0);
        // Robolectric's fake holder does not call its callbacks by itself, so the test calls
        // surfaceCreated on each registered one to let the widget prepare.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("prepared"), events);
        assertTrue(widget.isPlaying());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(List.of("prepared", "completed"), events);
    }

    /**
     * ExoPlayer runs on its own thread against Robolectric's clock, which the main looper moves on.
     */
    private void awaitEvents(int count) throws InterruptedException {
        // Up to 300 rounds of a 10 ms real sleep plus 20 ms of looper time, about 3 s of wall
        // time, stopping as soon as count events are in.
        for (int i = 0; i < 300 && events.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void exoPlayerPreparesAPlayableFileAndReportsAnUnreadableOne() throws Exception {
        File wav = File.createTempFile("saver", ".wav");
        File text = File.createTempFile("saver", ".mp4");
        int samples = 8000;
        // A 44-byte WAV header plus 8000 zeroed 16-bit mono samples at 8000 Hz, which is one
        // second of silence. The byte rate is 8000 × 2 = 16000, the block align is 2 and the RIFF
        // size is 36 plus the data size.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        Files.write(wav.toPath(), b.array());
        // A file with an .mp4 name but text content, for the error case.
        Files.write(text.toPath(), "not a video".getBytes());

        VideoViewWidget widget = widget(MediaPlayerType.EXO, Uri.fromFile(wav));
        awaitEvents(1);
        assertEquals(List.of("prepared"), events);
        widget.release();
        // Release must also remove the widget's child view.
        assertEquals(0, widget.getChildCount());

        widget(MediaPlayerType.EXO, Uri.fromFile(text));
        awaitEvents(2);
        assertEquals(List.of("prepared", "error " + ExoPlaybackException.TYPE_SOURCE), events);
    }
}
