/*
 * Drives the launcher's screen saver under Robolectric against a local BackendServer. Each test
 * stores a start time and, where needed, saver data in SpUtils, opens the launcher and presses a
 * key. It then calls idle, which moves the looper clock and the shared TestScheduler together, and
 * nextSaver reads which activities the app asked to start. Saver screens are built by hand from
 * that recorded intent, sent keys, and polled with waitFor until pictures, widgets or stored
 * values appear.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.ui.main.MainActivity;
import com.jalmezo.aslauncher.ui.screensaver.event.ScreenSaverEvent;
import com.jalmezo.aslauncher.ui.wallpaper.PreViewVideoActivity;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.rxbus.RxBus2;
import com.miritec.player.ui.VideoViewWidget;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The screen saver: KeyEventAspectJ starts it after the idle time, it plays each kind of saver,
 * a key ends it, and its settings store the start time. The aspect's clock is Robolectric's (its
 * package is instrumented) and its tick runs on a TestScheduler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land", instrumentedPackages = "com.jalmezo.aslauncher.application.aop")
public class ScreenSaverTest {
    /** The aspect's timer lives as long as its class, so one scheduler drives it for every test. */
    private static final TestScheduler TICKS = new TestScheduler();
    private static BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once for the class, so every test shares one server, and both web API hosts point at it
     * before any activity is built.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(new File("stubs/backend/data")).start(0);
        for (String key : new String[]{"webapi.host", "webapi.spider.host"}) {
            System.setProperty(key, "http://127.0.0.1:" + backend.getPort());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void driveTheTick() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> TICKS);
    }

    /**
     * Files are served by the backend under /files/. missing() points under /none/ instead, where
     * the tests expect no picture to load.
     */
    private static String file(String name) {
        return "http://127.0.0.1:" + backend.getPort() + "/files/" + name;
    }

    private static String missing() {
        return "http://127.0.0.1:" + backend.getPort() + "/none/missing.png";
    }

    private static String item(String img) {
        return "{\"img\":\"" + img + "\",\"img_thumbnail\":\"" + img + "\",\"video_url\":\"" + file("saver.mp4") + "\"}";
    }

    /**
     * Builds saver or wallpaper JSON in the form that Gson parses in
     * theVideoPreviewScreenIsSkipped: a type, and one item per image that uses the image as both
     * picture and thumbnail and the same saver.mp4 as its video. For example, entity(2, u) gives
     * {"type":2,"imageList":[{"img":"u",...}]}.
     */
    private static String entity(int type, String... images) {
        List<String> items = new ArrayList<>();
        for (String img : images) {
            items.add(item(img));
        }
        return "{\"type\":" + type + ",\"imageList\":[" + String.join(",", items) + "]}";
    }

    private Activity startLauncher() {
        // Resolves the HOME intent within this package and launches MainActivity under the
        // component name found there.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher.setClassName(app, info.activityInfo.name)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A key pressed on the window, as the device delivers it. */
    private static void key(Activity activity, int keyCode) {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(new KeyEvent(action, keyCode));
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sends the key straight to one view, pre-IME pass first. The tests use it for saver screens
     * and dialog rows.
     */
    private static void key(View view, int keyCode) {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, keyCode);
            view.dispatchKeyEventPreIme(event);
            view.dispatchKeyEvent(event);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets time pass, then one tick of the timer runs its check on the database thread. */
    private void idle(long millis) throws Exception {
        // Moves the looper clock first, so the tick that follows sees the elapsed time.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        TICKS.advanceTimeBy(1200, TimeUnit.MICROSECONDS);
        // Posts a marker task on the database scheduler. Waiting up to 5 s for it gives the check
        // queued there by the tick time to run, and the final drain handles anything that check
        // posted back to main.
        CountDownLatch done = new CountDownLatch(1);
        ProviderSchedulers.db().scheduleDirect(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Drains the record of started activities and drops every entry that is not
     * ScreenSaverActivity. It returns the first saver intent, or null when none is left, and what
     * it reads is consumed.
     */
    private Intent nextSaver() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (ScreenSaverActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private static void waitFor(String what, BooleanSupplier done) throws Exception {
        // Makes at most 300 passes of 50 ms looper time plus a 20 ms real sleep, which is 15 s of
        // looper time and about 6 s of waiting, before failing with the name of what never
        // appeared.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("no " + what);
    }

    @Test
    public void startsAfterTheIdleTimeAndAKeyResetsTheClock() throws Exception {
        // A start time of 1 fires at 1000 ms of idle time: after 900 ms there is no saver, and the
        // next 100 ms starts one.
        SpUtils.getInstance().putInt("current_start_up_time", 1);
        Activity home = startLauncher();
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        idle(900);
        assertNull(nextSaver());
        idle(100);
        Intent saver = nextSaver();
        assertTrue((saver.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        idle(600);
        // A key in the middle restarts the count. 600 ms after it there is still no saver, and at
        // 1000 ms (600 + 400) there is one again.
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        idle(600);
        assertNull(nextSaver());
        idle(400);
        assertTrue(nextSaver() != null);
    }

    @Test
    public void aStartTimeOfZeroOrLessNeverStartsIt() throws Exception {
        Activity home = startLauncher();
        // Each value gets a key and then a full hour of looper time, yet no saver is recorded.
        for (int time : new int[]{0, -5}) {
            SpUtils.getInstance().putInt("current_start_up_time", time);
            key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
            idle(3600 * 1000);
            assertNull(nextSaver());
        }
    }

    @Test
    public void theVideoThatIsAlsoTheWallpaperPostsTheEventOnHome() throws Exception {
        SpUtils.getInstance().putInt("current_start_up_time", 1);
        // With the same type 6 entity as both wallpaper and saver, the test expects one
        // ScreenSaverEvent and a hidden home pager instead of a started ScreenSaverActivity.
        SpUtils.getInstance().putString("wallpaper_data", entity(6, file("bg_1.png")));
        SpUtils.getInstance().putString("screensaver_data", entity(6, file("bg_1.png")));
        List<Object> events = new ArrayList<>();
        RxBus2.get().register(ScreenSaverEvent.class).getProcessor().subscribe(events::add);
        Activity home = startLauncher();
        // The key is pressed only once the application holds both entities, so the timer's check
        // can see them.
        waitFor("saver entity", () -> ASApplication.getInstance().getScreenSaverEntity() != null
                && ASApplication.getInstance().getWallpaperEntity() != null);
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        idle(1000);
        assertNull(nextSaver());
        assertEquals(1, events.size());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.activity_main_vp).getVisibility());
    }

    @Test
    public void theVideoPreviewScreenIsSkipped() throws Exception {
        SpUtils.getInstance().putInt("current_start_up_time", 1);
        Activity home = startLauncher();
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The preview screen gets a parsed entity in its preview_entity extra. While it is open,
        // twice the start time passes without a saver.
        Intent preview = new Intent(app, PreViewVideoActivity.class)
                .putExtra("preview_entity", DalGsonHelper.getGson().fromJson(entity(6, file("bg_1.png")), GlobalWallpaperEntity.class));
        Robolectric.buildActivity(PreViewVideoActivity.class, preview).setup();
        idle(2000);
        assertNull(nextSaver());
    }

    /**
     * Stores the saver data, lets 1000 ms of idle time pass with a start time of 1, then builds
     * the saver from the intent the app recorded, since Robolectric records started activities
     * rather than launching them. An empty string gives the default saver.
     */
    private ScreenSaverActivity startSaver(String screensaverData) throws Exception {
        SpUtils.getInstance().putString("screensaver_data", screensaverData);
        SpUtils.getInstance().putInt("current_start_up_time", 1);
        key(startLauncher(), KeyEvent.KEYCODE_DPAD_RIGHT);
        idle(1000);
        return Robolectric.buildActivity(ScreenSaverActivity.class, nextSaver()).setup().get();
    }

    /**
     * A shown picture means a BitmapDrawable in screen_saver_iv. Anything else, including no
     * drawable at all, counts as no picture.
     */
    private static boolean showsPicture(Activity saver) {
        return ((ImageView) saver.findViewById(R.id.screen_saver_iv)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void playsAPictureOfEachKindAndAnyKeyEndsIt() throws Exception {
        // Types 1 and 17 are given a file path, so the backend's local.png is first copied into a
        // temp file.
        File local = File.createTempFile("saver", ".png");
        try (InputStream png = new URL(file("local.png")).openStream()) {
            Files.write(local.toPath(), png.readAllBytes());
        }
        List<String> hours = new ArrayList<>();
        // Builds 24 entries, one per hour. Only the current hour's index gets now.png and the rest
        // point at missing(), so a picture proves the saver chose this hour's entry; at 14:xx, for
        // example, only index 14 loads.
        for (int i = 0; i < 24; i++) {
            hours.add(i == Calendar.getInstance().get(Calendar.HOUR_OF_DAY) ? file("now.png") : missing());
        }
        // local (USB, SD card), server, real-time (the picture of this hour), default
        String[] savers = {entity(1, local.getPath()), entity(17, local.getPath()), entity(2, file("bg_2.png")),
                entity(4, hours.toArray(new String[0])), ""};
        for (int i = 0; i < savers.length; i++) {
            ScreenSaverActivity saver = startSaver(savers[i]);
            waitFor("picture of saver " + i, () -> showsPicture(saver));
            key(saver, KeyEvent.KEYCODE_DPAD_DOWN);
            assertTrue(saver.isFinishing());
        }
    }

    @Test
    public void aSlideshowMovesThroughItsPictures() throws Exception {
        // A two-picture slideshow whose second picture cannot load, so moving to it shows up as
        // the picture going away.
        ScreenSaverActivity saver = startSaver(entity(3, file("a.png"), missing()));
        waitFor("first picture", () -> showsPicture(saver));
        // 10 s of looper time moves on to the missing picture, and another 10 s wraps back to the
        // first, which is seen again by its bitmap.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitFor("second picture (none there)", () -> !showsPicture(saver));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitFor("first picture again", () -> showsPicture(saver));
    }

    @Test
    public void playsAVideoThroughTheWidgetAndDropsItOnError() throws Exception {
        ScreenSaverActivity saver = startSaver(entity(6, file("poster.png")));
        ViewGroup videoFl = saver.findViewById(R.id.screen_saver_video_fl);
        // the saver is read on the db thread and handed to main later
        waitFor("video widget", () -> videoFl.getChildAt(0) instanceof VideoViewWidget);
        waitFor("poster", () -> showsPicture(saver));
        // the stand-in backend's .mp4 is text: the player reports an error and the poster stays
        waitFor("video dropped", () -> videoFl.getChildCount() == 0);
        assertTrue(showsPicture(saver));
    }

    @Test
    public void settingsStoreTheStartTimeAndRestoreTheDefaults() throws Exception {
        WpAndScreenSettingActivity settings = Robolectric.buildActivity(WpAndScreenSettingActivity.class).setup().get();
        TextView timeTv = settings.findViewById(R.id.wp_screen_time_tv);
        // Pressing the time view opens a dialog whose timeSetRv lists the choices. The 200 ms of
        // looper time lets it lay out its rows before the first row is pressed.
        key(timeTv, KeyEvent.KEYCODE_DPAD_CENTER);
        ZuiVerticalRecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.timeSetRv);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        key(rows.getChildAt(0), KeyEvent.KEYCODE_DPAD_CENTER);
        // The first row stores 60, shown with the 1-minute text, and the restore below stores 600
        // with the 10-minute text. The value is therefore in seconds, which matches the start time
        // of 1 that fires at 1000 ms above. The 600 default makes a missing key fail the check.
        assertEquals(60, SpUtils.getInstance().getInt("current_start_up_time", 600));
        assertEquals(settings.getString(R.string.saver_start_time, settings.getString(R.string.saver_time_1_min)), timeTv.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        SpUtils.getInstance().putString("screensaver_data", entity(2, file("bg_2.png")));
        key(settings.findViewById(R.id.wp_screen_restore_tv), KeyEvent.KEYCODE_DPAD_CENTER);
        key(ShadowDialog.getLatestDialog().findViewById(R.id.restore_dg_ok_tv), KeyEvent.KEYCODE_DPAD_CENTER);
        // The restored time is polled rather than read at once, and only then are the cleared data
        // and the text checked.
        waitFor("restored time", () -> SpUtils.getInstance().getInt("current_start_up_time", 0) == 600);
        assertEquals("", SpUtils.getInstance().getString("screensaver_data"));
        assertEquals(settings.getString(R.string.saver_start_time, settings.getString(R.string.saver_time_10_min)), timeTv.getText().toString());
    }
}
