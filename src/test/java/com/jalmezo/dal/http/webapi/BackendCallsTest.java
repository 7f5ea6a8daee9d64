/*
 * Calls interactors that go over HTTP and checks the parsed answers. The four WebApi host keys are
 * set as system properties to a local BackendServer. Before each test the hosts are set again and
 * WebApi.exchangeHostMain is called, since one test leaves isIsUseStandByHost true. Other tests
 * cover the standby host on a non-200 answer, a cached answer when the server is gone, the assets
 * fallback, and statistics uploads read back through backend.spiderMessages.
 */
package com.jalmezo.dal.http.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.bll.interactor.impl.BootGuideInteractorImpl;
import com.jalmezo.bll.interactor.impl.MainInteractorImpl;
import com.jalmezo.bll.interactor.impl.WallpaperSettingInteractorImpl;
import com.jalmezo.dal.http.response.AppDownloadResponse;
import com.jalmezo.dal.http.response.SelfUpdateResponse;
import com.jalmezo.dal.http.response.WallpaperListResponse;
import com.jalmezo.dal.http.response.WeatherResponse;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** The interactors' calls over HTTP, through XRequest and the interceptors ASApplication sets, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {
    /**
     * The same four keys are set before every test and cleared after the class.
     */
    private static final String[] HOSTS = {WebApi.KEY_HOST, WebApi.KEY_HOST_STANDBY, WebApi.KEY_SPIDER_HOST, WebApi.KEY_SPIDER_HOST_STANDBY};
    private static BackendServer backend;
    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(new File("stubs/backend/data")).start(0);
        // Kept so expected URLs such as the APK download can be built from it.
        base = "http://127.0.0.1:" + backend.getPort();
        pointHosts();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // Cleared so later test classes do not inherit hosts that point at a stopped server.
        for (String key : HOSTS) {
            System.clearProperty(key);
        }
    }

    @Before
    public void start() {
        pointHosts();
        // Called after the properties are set again, because
        // non200AnswerSwitchesToTheStandbyHostAndRetries ends on the standby host.
        WebApi.exchangeHostMain();
    }

    /** Before the application starts, and again after a test moved a host. */
    private static void pointHosts() {
        for (String key : HOSTS) {
            System.setProperty(key, base);
        }
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void weatherIsForTheCountryAndLanguageTheRequestCarries() {
        WeatherResponse weather = new MainInteractorImpl().requestWeatherInfo().blockingFirst();
        assertEquals("Madrid", weather.getData().getCityinfo().getCity_en());
        assertEquals(24, weather.getData().getHourly().size());
    }

    @Test
    public void appInfoIsThePackageAsked() {
        AppDownloadResponse.DataBean app = new MainInteractorImpl().requestAppInfo("com.example.music").blockingFirst().getData();
        assertEquals(102, app.getAppid());
        // The download URL starts with this server's base, so the file link points back to the
        // same port.
        assertEquals(base + "/files/com.example.music-140.apk", app.getDownurl());
    }

    @Test
    public void selfUpdateComparesTheInstalledVersion() {
        SelfUpdateResponse update = new MainInteractorImpl().requestUpdate().blockingFirst();
        assertEquals(41, update.getData().getVcode());
        assertEquals("1", update.getData().getUpdate_mdl());
    }

    @Test
    public void wallpaperPageIsTheCategoryAndPageAsked() {
        WallpaperListResponse page = new WallpaperSettingInteractorImpl().getWallpaperList(3, 1).blockingFirst();
        assertEquals(3, page.getPage());
        // Arguments are page 3 of category 1: 30 wallpapers at 12 a page leave 30 - 24 = 6 on page
        // 3.
        assertEquals(30 - 2 * 12, page.getDataList().size());
        assertEquals(1, page.getData().getCurCateID());
    }

    @Test
    public void non200AnswerSwitchesToTheStandbyHostAndRetries() {
        // The main host gets a /down path, which gives a non-200 answer. The standby key still
        // holds base, so the retry succeeds.
        System.setProperty(WebApi.KEY_HOST, base + "/down");
        assertEquals(102, new MainInteractorImpl().requestAppInfo("com.example.music").blockingFirst().getData().getAppid());
        assertTrue(WebApi.isIsUseStandByHost());
    }

    @Test
    public void cachedAnswerIsUsedWhenTheServerIsDown() throws Exception {
        // A second server, so stopping it leaves the class server running. The first call caches
        // the page that the second call, after the stop, must return.
        BackendServer down = new BackendServer(new File("stubs/backend/data")).start(0);
        System.setProperty(WebApi.KEY_HOST, "http://127.0.0.1:" + down.getPort());
        System.setProperty(WebApi.KEY_HOST_STANDBY, "http://127.0.0.1:" + down.getPort());
        WallpaperSettingInteractorImpl interactor = new WallpaperSettingInteractorImpl();
        assertEquals(12, interactor.getWallpaperList(1, 2).blockingFirst().getDataList().size());
        down.stop();
        assertEquals(12, interactor.getWallpaperList(1, 2).blockingFirst().getDataList().size());
    }

    @Test
    public void emptyOriginBodyFallsBackToTheAssetsJson() {
        assertEquals("1", new BootGuideInteractorImpl().requestProtocolFromLocal().blockingFirst().getPrivacypro_ver());
    }

    @Test
    public void statisticsReachTheSpiderHostAtOnceOrPerTopicAfterTenStoredRecords() throws Exception {
        // A click event goes up at once as a list with one record.
        SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("func_type", "weather").setTopic("special_func").click());
        assertEquals("[{\"func_type\":\"weather\"}]", records(uploads("aslauncher_special_func", 1).get(0)).toString());
        for (int i = 1; i <= 11; i++) {
            // sendDb keeps each show event. Eleven of them reach the server as one upload of 11
            // records, the last being n 11.
            SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("n", "" + i).setTopic("content_show").show().sendDb());
        }
        JsonArray stored = records(uploads("aslauncher_content_show", 1).get(0));
        assertEquals(11, stored.size());
        assertEquals("{\"n\":\"11\"}", stored.get(10).toString());
        // the stored rest goes up with the boot upload, also when no event was sent since the start (spiderEvent unset)
        for (int i = 1; i <= 3; i++) {
            SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder().param("n", "" + i).setTopic("content_show").show().sendDb());
        }
        // Clearing spiderEvent by reflection checks that upAllDbData still sends the three stored
        // records, as a second content_show upload.
        ReflectionHelpers.setField(SpiderManager.getInstance(), "spiderEvent", null);
        SpiderManager.getInstance().upAllDbData();
        assertEquals(3, records(uploads("aslauncher_content_show", 2).get(1)).size());
    }

    /** Waits for n uploads of the topic and gives their messages. */
    private static List<String> uploads(String topic, int n) throws InterruptedException {
        List<String> messages = new ArrayList<>();
        // Reads all messages again every 50 ms for up to 10 s, clearing the list first so no
        // upload is counted twice. It fails unless exactly n match.
        for (long end = System.currentTimeMillis() + 10000; messages.size() < n && System.currentTimeMillis() < end; Thread.sleep(50)) {
            messages.clear();
            for (String[] upload : backend.spiderMessages()) {
                if (topic.equals(upload[0])) {
                    messages.add(upload[1]);
                }
            }
        }
        assertEquals(n, messages.size());
        return messages;
    }

    /** The records of an uploaded event: its list, a URL-encoded JSON array of URL-encoded records. */
    private static JsonArray records(String message) throws Exception {
        JsonArray list = JsonParser.parseString(URLDecoder.decode(JsonParser.parseString(message).getAsJsonObject().get("list").getAsString(), "UTF-8")).getAsJsonArray();
        JsonArray records = new JsonArray();
        list.forEach(e -> records.add(JsonParser.parseString(URLDecoder.decode(e.getAsString()))));
        return records;
    }
}
