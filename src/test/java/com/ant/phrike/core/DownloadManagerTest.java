/*
 * Runs DownloadManager end to end against an in-process HttpServer on a free loopback port. The
 * server's handler records each request's path and Range header and answers by path prefix: a 404,
 * a redirect, a zero-filled body, a body that ignores Range, a chunked body or the normal body. A
 * dynamic proxy implements PhrikeListener and turns every callback into an event name. Each test
 * adds or resumes an entity, waits with await() for the terminal event, then checks the file, its
 * MD5, the entity's status and the requests made.
 */
package com.ant.phrike.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ant.phrike.aidl.contract.PhrikeListener;
import com.ant.phrike.aidl.entity.DownloadStatus;
import com.ant.phrike.config.DownloadConfig;
import com.ant.phrike.db.DBController2;
import com.jalmezo.dal.entity.PhrikeAppEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Downloads through DownloadManager/DownloadThread from a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * The 40000 bytes served as the file; the fixed seed gives the same content on every run.
     */
    private final byte[] body = new byte[40000];
    /**
     * Path plus Range header of every request, in arrival order, checked by the retry and resume
     * tests.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Listener calls as names, with an Integer second argument appended after a colon. await()
     * drains this queue.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Every callback name, kept so a test can check that a given callback happened at least once.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private DownloadManager manager;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(body);
        // Port 0 lets the system pick a free port, which base() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath(), range = ex.getRequestHeaders().getFirst("Range");
            requests.add(path + (range == null ? "" : " " + range));
            // startsWith means /missing1 and /missing2 are answered with 404 as well.
            if (path.startsWith("/missing")) {
                ex.sendResponseHeaders(404, -1);
            } else if (path.startsWith("/moved")) {
                // A relative Location pointing at the normal file.
                ex.getResponseHeaders().add("Location", "/app.apk");
                ex.sendResponseHeaders(302, -1);
            } else {
                // /bad serves zeroes of the same length, so the length matches but the MD5 does
                // not.
                byte[] data = path.startsWith("/bad") ? new byte[body.length] : body;
                // /whole ignores Range; /stream sends no Content-Length (chunked)
                int from = range == null || path.startsWith("/whole") ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
                // For example, Range bytes=9999- strips to 9999, giving a 206 with the last 30001
                // bytes. A length of 0 makes the body chunked, and -1 above means no body at all.
                ex.sendResponseHeaders(from == 0 ? 200 : 206, path.startsWith("/stream") ? 0 : data.length - from);
                ex.getResponseBody().write(data, from, data.length - from);
            }
            ex.close();
        });
        server.start();
        DownloadConfig.getInstance().init(RuntimeEnvironment.getApplication());
        DBController2.getInstance().registerTable(PhrikeAppEntity.class);
        // The listener is registered before the manager is built, so no event from the manager can
        // be missed.
        DataChanger.getInstance().addPhrikeListener(PhrikeAppEntity.class, (PhrikeListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{PhrikeListener.class}, (p, m, args) -> {
                    seen.add(m.getName());
                    // For example, onPhrikeComplete with 2 as its second argument queues
                    // onPhrikeComplete:2, while a call without an Integer there queues the bare
                    // name.
                    events.add(m.getName() + (args.length > 1 && args[1] instanceof Integer ? ":" + args[1] : ""));
                    return null;
                }));
        manager = new DownloadManager(PhrikeAppEntity.class);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void downloadCompletesWithLengthAndMd5() throws Exception {
        PhrikeAppEntity e = entity("1", "/app.apk", null, null, md5(body));
        manager.add(e);
        // A suffix of 0 is expected when the primary URL alone finishes the download.
        assertEquals("onPhrikeComplete:0", await());
        File file = new File(e.getDownloadFilePath());
        assertEquals(body.length, file.length());
        assertEquals(md5(body), md5(Files.readAllBytes(file.toPath())));
        assertEquals(DownloadStatus.completed, e.getDownloadStatus());
        assertEquals(100f, e.getDownloadProgress(), 0f);
        assertTrue(seen.contains("onPhrikeUpdate"));
        // The stored row is polled, since the test allows the database update to land after the
        // completion callback.
        eventually(() -> DBController2.getInstance().queryById(PhrikeAppEntity.class, "1").getDownloadStatus() == DownloadStatus.completed);
    }

    @Test
    public void failedUrlsRetryOnBackupUrlsThenPause() throws Exception {
        manager.add(entity("2", "/missing", "/missing1", "/app.apk", md5(body)));
        assertEquals("onPhrikeComplete:2", await());
        // One request per URL, in order, each with no Range header since nothing was on disk.
        assertEquals(Arrays.asList("/missing", "/missing1", "/app.apk"), requests);

        PhrikeAppEntity e = entity("3", "/missing", "/missing1", "/missing2", null);
        manager.add(e);
        // With all three URLs failing, the task ends paused rather than in error.
        eventually(() -> e.getDownloadStatus() == DownloadStatus.paused && e.isPaused());
        // Three requests from the first task plus three for this one.
        assertEquals(6, requests.size());
    }

    @Test
    public void md5MismatchRetriesOnBackupThenGivesError() throws Exception {
        PhrikeAppEntity e = entity("4", "/bad", "/app.apk", null, md5(body));
        manager.add(e);
        // The zero-filled body fails the MD5 check and the backup URL succeeds, hence the suffix
        // 1.
        assertEquals("onPhrikeComplete:1", await());
        assertEquals(md5(body), md5(Files.readAllBytes(new File(e.getDownloadFilePath()).toPath())));

        PhrikeAppEntity bad = entity("5", "/bad", "/bad", "/bad", md5(body));
        manager.add(bad);
        // Three MD5 failures in a row end in onPhrikeError.
        assertEquals("onPhrikeError", await());
        assertEquals(DownloadStatus.error, bad.getDownloadStatus());
        File file = DownloadConfig.getInstance().getDownloadFile(PhrikeAppEntity.class, bad);
        // After the error, both the partial file and the manager's entry must be gone.
        eventually(() -> !file.exists() && manager.queryDownloadEntry("5") == null);
    }

    @Test
    public void lastTryFollowsARedirect() throws Exception {
        // All three URLs redirect. Completing with suffix 2 shows that only the third attempt got
        // through the 302 to /app.apk.
        PhrikeAppEntity e = entity("7", "/moved", "/moved", "/moved", null);
        manager.add(e);
        assertEquals("onPhrikeComplete:2", await());
        assertEquals(md5(body), md5(Files.readAllBytes(new File(e.getDownloadFilePath()).toPath())));
    }

    @Test
    public void downloadWithoutContentLengthCompletes() throws Exception {
        // /stream sends no Content-Length, so the download has to end on end of stream and still
        // pass the MD5 check.
        PhrikeAppEntity e = entity("9", "/stream", null, null, md5(body));
        manager.add(e);
        assertEquals("onPhrikeComplete:0", await());
        assertEquals(md5(body), md5(Files.readAllBytes(new File(e.getDownloadFilePath()).toPath())));
    }

    @Test
    public void resumeContinuesWithRangeFromBytesWritten() throws Exception {
        File file = resume("6", "/app.apk");
        // A single request, whose Range comes from the length stored for the entity.
        assertEquals(Arrays.asList("/app.apk bytes=9999-"), requests);
        assertEquals(md5(body), md5(Files.readAllBytes(file.toPath())));
        // The finished file must not be writable by other users.
        assertFalse(Files.getPosixFilePermissions(file.toPath()).contains(PosixFilePermission.OTHERS_WRITE));
    }

    @Test
    public void resumeFromAServerThatIgnoresRangeWritesTheWholeBodyFromTheStart() throws Exception {
        // /whole answers 200 with the full body despite the Range. The MD5 matches only if the
        // file is rewritten from offset 0 rather than appended to.
        File file = resume("10", "/whole");
        assertEquals(md5(body), md5(Files.readAllBytes(file.toPath())));
    }

    /** Resumes a download whose first 10000 bytes are on disk; answers its file once it completes on the first try. */
    private File resume(String id, String url) throws Exception {
        PhrikeAppEntity e = entity(id, url, null, null, md5(body));
        // The manager's own path for this entity, filled with the first 10000 bytes by hand.
        File file = DownloadConfig.getInstance().getDownloadFile(PhrikeAppEntity.class, e);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(body, 0, 10000);
        }
        // The entity is stored as paused with 10000 of its 40000 bytes, as an interrupted run
        // would leave it.
        e.setCurrentLength(10000L);
        e.setTotalLength((long) body.length);
        e.setDownloadStatus(DownloadStatus.paused);
        DBController2.getInstance().newOrUpdate(e);

        // Read back through the manager to confirm the stored length is what resume() will start
        // from.
        PhrikeAppEntity stored = (PhrikeAppEntity) manager.queryDownloadEntry(id);
        assertEquals(10000L, stored.getCurrentLength().longValue());
        manager.resume(stored);
        assertEquals("onPhrikeComplete:0", await());
        return file;
    }

    private PhrikeAppEntity entity(String id, String url, String reUrl1, String reUrl2, String md5) {
        // Each given path is prefixed with the server base, null backups stay null, and the id
        // keeps every other field distinct between tests.
        return new PhrikeAppEntity("app" + id, id, base() + url, reUrl1 == null ? null : base() + reUrl1,
                reUrl2 == null ? null : base() + reUrl2, 0, md5, null, "com.example.app" + id);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String await() throws InterruptedException {
        // Skips progress and other events. The 20-second timeout applies to each poll, so the test
        // fails only after 20 seconds pass with no event at all.
        for (String e; (e = events.poll(20, TimeUnit.SECONDS)) != null; ) {
            if (e.startsWith("onPhrikeComplete") || e.equals("onPhrikeError")) {
                return e;
            }
        }
        throw new AssertionError("no end of download");
    }

    private static void eventually(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds, then asserts once more so that a late
        // true still passes.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String md5(byte[] data) throws Exception {
        // Lower-case hex, zero-padded to 32 digits so a digest with leading zero bytes keeps its
        // length.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }
}
