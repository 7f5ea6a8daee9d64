/*
 * Runs WebServer directly as a daemon thread on Config.PORT, checks that it serves the upload form
 * page at "/" and answers 404 for an unknown asset, then closes it. assertStopped is shared with
 * the activity test, which calls it after destroying the activity.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The LAN server as WebServerManager runs it: the upload page from assets on 127.0.0.1:5566. */
@RunWith(RobolectricTestRunner.class)
public class WebServerTest {

    private static String get(String path) throws Exception {
        // Uses the same result format as the activity test's http helper: the code, a space, then
        // the body.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Config.PORT + path).openConnection();
        c.setRequestProperty("Connection", "close");
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return code + " " + (in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A closed listening socket may linger while its accept call unwinds. */
    public static void assertStopped() throws InterruptedException {
        // Connects up to 50 times, pausing 20 ms while connections still succeed. It returns at
        // the first refused connection and fails after about a second.
        for (int i = 0; i < 50; i++) {
            try (Socket ignored = new Socket("127.0.0.1", Config.PORT)) {
                Thread.sleep(20);
            } catch (IOException stopped) {
                return;
            }
        }
        fail("the server still listens");
    }

    @Test
    public void servesUploadPageAnswersMissingAssetNotFoundAndStopsOnClose() throws Exception {
        WebServer server = new WebServer(RuntimeEnvironment.getApplication(), Config.PORT);
        // A daemon thread cannot keep the JVM alive if the server is left running.
        server.setDaemon(true);
        server.start();
        try {
            assertTrue(server.isLoop());
            String page = get("/");
            assertTrue(page, page.startsWith("200 ") && page.contains("action=\"/upload\"") && page.contains("multipart/form-data"));
            assertEquals("404 ", get("/missing.png"));
        } finally {
            server.close();
        }
        assertStopped();
    }
}
