/*
 * Tests the file-transfer activity end to end under Robolectric by sending real HTTP requests to
 * the server it runs on Config.PORT. Before each test, all stored upload records are deleted and
 * the activity is opened with window focus. Each test then posts multipart forms through the
 * static upload and http helpers and waits until the on-screen list shows the received names.
 * await and key advance the main looper so that UI work caused by uploads and key presses runs
 * before the checks. The first test follows one picture through listing, preview, back, delete and
 * teardown; the second covers forms without a file, a non-multipart post and a repeated file name.
 */
package com.jalmezo.aslauncher.ui.filefast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.ui.filefast.core.Config;
import com.jalmezo.aslauncher.ui.filefast.core.WebServerTest;
import com.jalmezo.dal.entity.FastUploadFileInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Pictures sent from a phone to 127.0.0.1:5566 while the LAN screen is open. */
@RunWith(RobolectricTestRunner.class)
public class FileFastTransmissionActivityTest {
    /**
     * Eleven fixed bytes sent as the file content, later compared byte for byte with the file the
     * activity stored.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
    private ActivityController<FileFastTransmissionActivity> controller;
    private FileFastTransmissionActivity activity;

    @Before
    public void open() {
        // The database outlives a test (one user, one connection): start without records.
        for (FastUploadFileInfo info : ASApplication.instance.userComponent.providerFastUploadFileInteractor().queryFastUploadFileInfoList()) {
            ASApplication.instance.userComponent.providerFastUploadFileInteractor().delete(info);
        }
        // setup() moves the activity through create, start and resume, so its list and address are
        // in place when the test body runs.
        controller = Robolectric.buildActivity(FileFastTransmissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileFastTransmissionActivity.class)).setup();
        activity = controller.get();
        ((ShadowViewRootImpl) Shadow.extract(root())).callWindowFocusChanged(true);
    }

    @After
    public void leave() {
        // The first test destroys the activity itself to check that the server stops, so teardown
        // runs only when that has not happened.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private ViewRootImpl root() {
        return activity.getWindow().getDecorView().getViewRootImpl();
    }

    /**
     * A null focus view leaves focus where it is, as BACK needs. Down and up go through the view
     * root, so the activity's normal key path handles them. The main looper is then advanced 400
     * ms so delayed UI work runs before the caller checks.
     */
    private void key(View focus, int code) {
        if (focus != null) {
            assertTrue(focus.requestFocus());
        }
        root().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        root().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /**
     * Checks up to 100 times at 50 ms intervals, about five seconds, idling the main looper each
     * round so posted results reach the views. The last assert fails the test if the condition
     * never held.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the status code, a space and the UTF-8 body, for example "200 ok". For codes of 400
     * and up the error stream is read; when it is null the result is only "403 " with the trailing
     * space. Without a body the request is sent with no content type.
     */
    static String http(String method, String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Config.PORT + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Connection", "close");
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return code + " " + (in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A form post with one text field and, when name is given, one file part. */
    public static String upload(String name, byte[] content) throws IOException {
        // The body uses boundary B0 and always holds a "note" field with the value hi; the file
        // part, typed image/png, follows only when name is non-null. When name is null, content is
        // never read, so null is allowed.
        StringBuilder head = new StringBuilder("--B0\r\nContent-Disposition: form-data; name=\"note\"\r\n\r\nhi\r\n");
        if (name != null) {
            head.append("--B0\r\nContent-Disposition: form-data; name=\"file\"; filename=\"").append(name)
                    .append("\"\r\nContent-Type: image/png\r\n\r\n");
        }
        byte[] start = head.toString().getBytes(StandardCharsets.UTF_8);
        // A file part needs a CRLF between its content and the closing delimiter; the note part
        // already ends with one.
        byte[] end = ((name != null ? "\r\n" : "") + "--B0--\r\n").getBytes(StandardCharsets.UTF_8);
        // The array is sized exactly; for example, "a.png" with the 11 PNG bytes gives start + 11
        // + end, and the end is copied to the tail so it follows the content either way.
        byte[] body = new byte[start.length + (name != null ? content.length : 0) + end.length];
        System.arraycopy(start, 0, body, 0, start.length);
        if (name != null) {
            System.arraycopy(content, 0, body, start.length, content.length);
        }
        System.arraycopy(end, 0, body, body.length - end.length, end.length);
        return http("POST", "/upload", "multipart/form-data; boundary=B0", body);
    }

    private List<String> shownNames() {
        // Only rows the RecyclerView has laid out as children are counted.
        RecyclerView rv = activity.findViewById(R.id.activity_file_fast_rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.adapter_file_fast_info_title_ftv)).getText().toString());
        }
        return names;
    }

    private List<FastUploadFileInfo> recorded() {
        return ASApplication.instance.userComponent.providerFastUploadFileInteractor().queryFastUploadFileInfoByType(2);
    }

    @Test
    public void receivesPictureListsPreviewsDeletesAndStopsOnLeave() throws Exception {
        String addr = ((TextView) activity.findViewById(R.id.activity_file_fast_addr_tv)).getText().toString();
        assertTrue(addr, addr.matches("http://[0-9.]*:" + Config.PORT));

        assertEquals("200 ok", upload("sunset.png", PNG));
        await(() -> shownNames().equals(List.of("sunset.png")));
        // Each received picture is expected as a type-2 record whose stored file keeps the
        // uploaded name.
        File stored = new File(recorded().get(0).getFilePath());
        assertEquals("sunset.png", stored.getName());
        assertArrayEquals(PNG, java.nio.file.Files.readAllBytes(stored.toPath()));

        RecyclerView rv = activity.findViewById(R.id.activity_file_fast_rv);
        // OK on the row's open button shows the preview pager, whose first page is described by
        // the stored file's path; BACK must close only the preview, not the activity.
        key(rv.getChildAt(0).findViewById(R.id.adapter_file_fast_open_ftv), KeyEvent.KEYCODE_DPAD_CENTER);
        ViewPager preview = activity.findViewById(R.id.activity_file_fast_preview_vp);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(stored.getAbsolutePath(), preview.getChildAt(0).getContentDescription());
        key(null, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, preview.getVisibility());
        assertFalse(activity.isFinishing());

        // Deleting must clear the row, the file on disk and the record.
        key(rv.getChildAt(0).findViewById(R.id.adapter_file_fast_delete_ftv), KeyEvent.KEYCODE_DPAD_CENTER);
        await(() -> shownNames().isEmpty());
        assertFalse(stored.exists());
        assertTrue(recorded().isEmpty());

        // Destroying the activity must also close the server's listening socket.
        controller.pause().stop().destroy();
        WebServerTest.assertStopped();
    }

    @Test
    public void uploadWithoutFilePartStoresNothingAndSameNameIsNumbered() throws Exception {
        // A form without a file part is still answered "200 ok", while a plain-text post is
        // refused with 403 and an empty body.
        assertEquals("200 ok", upload(null, null));
        assertEquals("403 ", http("POST", "/upload", "text/plain", "x".getBytes()));
        assertEquals("200 ok", upload("a.png", PNG));
        await(() -> shownNames().size() == 1);
        // A second "a.png" must be stored under a numbered name, giving a(1).png beside a.png and
        // two records.
        assertEquals("200 ok", upload("a.png", new byte[]{7}));
        await(() -> shownNames().size() == 2);
        assertTrue(shownNames().containsAll(List.of("a.png", "a(1).png")));
        assertEquals(2, recorded().size());
    }
}
