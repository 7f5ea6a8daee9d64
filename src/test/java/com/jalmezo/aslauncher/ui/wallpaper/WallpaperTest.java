/*
 * Drives the wallpaper home, MyWallpaperActivity, and the screens it starts, with the four web API
 * host properties pointed at a local BackendServer that serves stubs/backend/data. Each test
 * builds the home, waits through await while the main looper is idled in small steps, then takes
 * the next started intent with next or screen and builds that activity from the same intent.
 * Offline steps point the hosts at an unused port, so the screens must fall back to what SpUtils
 * saved earlier or to built-in tiles. SpUtils, RxBus2 and the files on disk carry over between
 * steps, so some tests clear or seed the preferences first.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import static com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionActivityTest.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.LoadingDialog;
import com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionActivity;
import com.jalmezo.aslauncher.ui.wallpaper.dialog.DeleteDialog;
import com.jalmezo.aslauncher.ui.wallpaper.local.MyLocalSingleWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.multi.MultiWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.net.NetSingleWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.video.view.VideoWallpaperContentView;
import com.jalmezo.aslauncher.ui.wallpaper.video2.Video2WallpaperActivity;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.interactor.impl.WallpaperSettingInteractorImpl;
import com.jalmezo.bll.rxevents.ScreenSaverUpdateEvent;
import com.jalmezo.bll.rxevents.WallpaperBeanUpdateEvent;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.entity.WallpaperCategoryEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.rxbus.RxBus2;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The wallpaper jobs from the wallpaper home (MyWallpaperActivity, as the all-apps tile starts it)
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class WallpaperTest {
    /**
     * Started once for the class and shared by every test; its port goes into the host properties
     * before each test.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started with port 0; tests never hard-code the port and always read it back through
        // getPort.
        backend = new BackendServer(new File("stubs/backend/data")).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void online() {
        // Runs before every test, so a test that ended offline does not leave the next one
        // pointing at the dead port.
        hosts("http://127.0.0.1:" + backend.getPort());
    }

    private static void hosts(String url) {
        // The main, standby and both spider keys all get the same URL, so switching to a standby
        // host still reaches the same server.
        for (String key : new String[]{"webapi.host", "webapi.host.standby", "webapi.spider.host", "webapi.spider.host.standby"}) {
            System.setProperty(key, url);
        }
    }

    /** Nothing listens on port 9 of 127.0.0.1. */
    private static void offline() {
        hosts("http://127.0.0.1:9");
    }

    /**
     * Up to 300 rounds, each advancing the looper clock 50 ms and sleeping 20 ms of real time so
     * background threads can post results: at most about 15 s of looper time and 6 s of wall time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout fails the test instead of letting it go
        // on.
        assertTrue(done.getAsBoolean());
    }

    /** An OK press on a Zui layout: its click fires after the press animation. */
    private static void press(View view) {
        // Focus first, so the key pair reaches this view.
        view.requestFocus();
        view.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        view.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // 200 ms of looper time lets the delayed click run before the caller looks for a started
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return screen(from, type).get();
    }

    private static <T extends Activity> ActivityController<T> screen(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity removes the intent from the queue, so each call
        // consumes one start. If nothing was started, the following line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume on the activity built from the captured intent, so
        // it sees the same extras.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The wallpaper home once it shows the backend's (or the cached) categories. */
    private static MyWallpaperActivity home() throws InterruptedException {
        // "Pictures" is the first title in the backend's category list. The built-in list starts
        // with "Static wallpapers" instead.
        return home("Pictures");
    }

    private static MyWallpaperActivity home(String firstTitle) throws InterruptedException {
        return homeScreen(firstTitle).get();
    }

    private static ActivityController<MyWallpaperActivity> homeScreen(String firstTitle) throws InterruptedException {
        ActivityController<MyWallpaperActivity> controller = Robolectric.buildActivity(MyWallpaperActivity.class).setup();
        MyWallpaperActivity home = controller.get();
        // Four items alone would also match the built-in tiles; the first title tells the backend
        // or cached list apart from them.
        await(() -> home.typeAdapter.getItemCount() == 4 && titles(home).get(0).equals(firstTitle));
        return controller;
    }

    private static String screenSaver(MyWallpaperActivity home) {
        return ((TextView) home.findViewById(R.id.my_wallpaper_screensaver_tv)).getText().toString();
    }

    private static List<String> titles(MyWallpaperActivity home) {
        List<String> titles = new ArrayList<>();
        for (WallpaperCategoryEntity entity : home.typeAdapter.getList()) {
            titles.add(entity.getCate_title());
        }
        return titles;
    }

    /** Presses the category tile of that type. */
    private static void openType(MyWallpaperActivity home, int type) throws InterruptedException {
        // Scans from position 0 to the first category of that type. There is no upper bound, so
        // the type must be in the list.
        int i = 0;
        while (home.typeAdapter.getItem(i).getType() != type) {
            i++;
        }
        press(item(home.findViewById(R.id.rv), i));
    }

    private static View item(RecyclerView rv, int position) throws InterruptedException {
        // A view holder exists only after the RecyclerView has laid out that position.
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static VideoWallpaperContentView grid(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void categoriesFromBackendThenCacheThenBuiltInTiles() throws Exception {
        // Empty preferences, so this first home can only get its categories from the backend.
        SpUtils.getInstance().prefs.edit().clear().commit();
        MyWallpaperActivity home = home();
        assertEquals(List.of("Pictures", "Combinations", "Real time", "Videos"), titles(home));
        await(() -> screenSaver(home).contains("default"));

        // With the hosts dead, the same four titles must come from what the first home saved.
        offline();
        assertEquals(List.of("Pictures", "Combinations", "Real time", "Videos"), titles(home()));

        // No saved list and no server, so only the built-in tiles are left.
        SpUtils.getInstance().prefs.edit().clear().commit();
        MyWallpaperActivity builtIn = home("Static wallpapers");
        assertEquals(List.of("Static wallpapers", "Video wallpapers", "Combination wallpapers", "Real-time wallpapers"), titles(builtIn));
        List<String> covers = new ArrayList<>();
        for (WallpaperCategoryEntity entity : builtIn.typeAdapter.getList()) {
            // Each built-in cover is a URI whose last path segment is a resource id. It is mapped
            // back to the entry name to check the drawable.
            int id = Integer.parseInt(Uri.parse(entity.getCat_img()).getLastPathSegment());
            covers.add(builtIn.getResources().getResourceEntryName(id));
        }
        assertEquals(List.of("wallpaper_type_static", "wallpaper_type_video", "wallpaper_type_combination", "wallpaper_type_real_time"), covers);
    }

    @Test
    public void anErrorAnswerKeepsTheSavedCategories() throws Exception {
        SpUtils.getInstance().prefs.edit().clear().commit();
        home();
        // Every path on this server answers HTTP 200 with code 1 and null data, an error in the
        // body rather than in the status.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> {
            byte[] body = "{\"code\":1,\"message\":\"busy\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        failing.start();
        try {
            hosts("http://127.0.0.1:" + failing.getAddress().getPort());
            // The category answer closes the loading dialog, after the answer was saved or not.
            MyWallpaperActivity home = Robolectric.buildActivity(MyWallpaperActivity.class).create().get();
            // The dialog is opened by hand; its closing marks that the error answer has been
            // handled.
            home.showLoadingDialog("");
            Dialog loading = ShadowDialog.getLatestDialog();
            await(() -> !loading.isShowing());
            // With no server, "Pictures" can only come from the saved list, so the error answer
            // must not have overwritten it.
            offline();
            assertEquals("Pictures", titles(home()).get(0));
        } finally {
            // In finally so the server stops even when an assertion fails; the 0 means no wait for
            // open exchanges.
            failing.stop(0);
        }
    }

    @Test
    public void staticWallpapersPageByCategoryUntilTheLastPage() throws Exception {
        MyWallpaperActivity home = home();
        openType(home, WallpaperCategoryEntity.STATIC);
        NetSingleWallpaperActivity list = next(home, NetSingleWallpaperActivity.class);
        VideoWallpaperContentView grid = grid(list, R.id.rv);
        // The first page holds 12 wallpapers; the left column holds three categories.
        await(() -> grid.adapter.getItemCount() == 12 && list.leftAdapter.getItemCount() == 3);

        List<Integer> pages = new ArrayList<>();
        // A one-element array, because the anonymous listener cannot assign a local variable.
        boolean[] noMore = {false};
        // The original listener is kept and called from the wrapper, so real paging still runs
        // while page numbers are recorded. onNoMoreData is not forwarded.
        VideoWallpaperContentView.ScrollListener paging = grid.getOnVerticalListContentScrollListener();
        grid.setOnVerticalListContentScrollListener(new VideoWallpaperContentView.ScrollListener() {
            @Override
            public void onLoadPage(int page) {
                pages.add(page);
                paging.onLoadPage(page);
            }

            @Override
            public void onNoMoreData() {
                noMore[0] = true;
            }
        });
        // Selecting the last item of each page asks for the next one: 11 loads page 2 (24 items),
        // 23 loads page 3 (30, only 6 more), and 29 reaches the end, giving pages [2, 3].
        grid.setSelectedPosition(11);
        await(() -> grid.adapter.getItemCount() == 24);
        grid.setSelectedPosition(23);
        await(() -> grid.adapter.getItemCount() == 30);
        grid.setSelectedPosition(29);
        await(() -> noMore[0]);
        assertEquals(List.of(2, 3), pages);

        // Focus alone switches the category: position 2 has category id 3, whose list holds 7
        // wallpapers.
        item(list.findViewById(R.id.left_rv), 2).requestFocus();
        await(() -> list.currentCateId == 3 && grid.adapter.getItemCount() == 7);
    }

    @Test
    public void aFailedPageFallsBackToTheCachedOne() throws Exception {
        NetSingleWallpaperActivity online = Robolectric.buildActivity(NetSingleWallpaperActivity.class).setup().get();
        await(() -> grid(online, R.id.rv).adapter.getItemCount() == 12);
        offline();
        // Second screen with the hosts dead. It gets the page the first screen loaded, and no
        // toast appears.
        NetSingleWallpaperActivity cached = Robolectric.buildActivity(NetSingleWallpaperActivity.class).setup().get();
        await(() -> grid(cached, R.id.rv).adapter.getItemCount() == 12);
        assertTrue(ShadowToast.getTextOfLatestToast() == null);
    }

    @Test
    public void combinationAndRealTimeSetsOpenTheirPreview() throws Exception {
        MyWallpaperActivity home = home();
        openType(home, WallpaperCategoryEntity.REAL_TIME);
        // The real-time tile starts its target directly with an "id" extra of 998. That activity
        // is not built here.
        assertEquals(998, shadowOf(home).getNextStartedActivity().getIntExtra("id", 0));
        openType(home, WallpaperCategoryEntity.COMBINTATION);
        MultiWallpaperActivity sets = next(home, MultiWallpaperActivity.class);
        assertEquals("Combinations", ((TextView) sets.findViewById(R.id.special_wallpaper_type_tv)).getText().toString());
        VideoWallpaperContentView grid = grid(sets, R.id.special_wallpaper_rv);
        await(() -> grid.adapter.getItemCount() == 12);
        press(item(grid, 0));
        // The preview gets the set as a Serializable extra: a server combination of four images.
        GlobalWallpaperEntity entity = (GlobalWallpaperEntity) shadowOf(sets).getNextStartedActivity().getSerializableExtra("preview_entity");
        assertEquals(GlobalWallpaperEntity.TYPE_SERVER_COMBINE, entity.getType());
        assertEquals(4, entity.getImageList().size());
    }

    @Test
    public void videoWallpapersOpenTheVideoPreview() throws Exception {
        MyWallpaperActivity home = home();
        openType(home, WallpaperCategoryEntity.VIDEO);
        Video2WallpaperActivity videos = next(home, Video2WallpaperActivity.class);
        VideoWallpaperContentView grid = grid(videos, R.id.rv);
        // The video category holds five entries; the first must open PreViewVideoActivity with an
        // .mp4 URL.
        await(() -> grid.adapter.getItemCount() == 5);
        press(item(grid, 0));
        PreViewVideoActivity preview = next(videos, PreViewVideoActivity.class);
        assertEquals(GlobalWallpaperEntity.TYPE_VIDEO, preview.entity.getType());
        assertTrue(preview.entity.getImageList().get(0).getVideoUrl().endsWith(".mp4"));
    }

    @Test
    public void previewAppliesAsWallpaperAndAsScreenSaver() throws Exception {
        // The controller is kept so the home can be paused, stopped and later restarted, as when
        // the user comes back to it.
        ActivityController<MyWallpaperActivity> homeScreen = homeScreen("Pictures");
        MyWallpaperActivity home = homeScreen.get();
        await(() -> screenSaver(home).contains("default"));
        openType(home, WallpaperCategoryEntity.STATIC);
        // The home goes to the background before the list opens, so the screen-saver label can
        // only change on restart.
        homeScreen.pause().stop();
        NetSingleWallpaperActivity list = next(home, NetSingleWallpaperActivity.class);
        VideoWallpaperContentView grid = grid(list, R.id.rv);
        press(item(grid, 0));
        PreViewActivity preview = next(list, PreViewActivity.class);
        List<Object> events = new ArrayList<>();
        // One list collects both event types, so the count covers both buttons.
        RxBus2.get().register(WallpaperBeanUpdateEvent.class).getProcessor().subscribe(events::add);
        RxBus2.get().register(ScreenSaverUpdateEvent.class).getProcessor().subscribe(events::add);

        preview.findViewById(R.id.preview_wallpaper_tv).performClick();
        preview.findViewById(R.id.preview_screensaver_tv).performClick();
        assertEquals(2, events.size());
        String img = preview.entity.getImageList().get(0).getImg();
        // Both preference entries hold JSON that contains the previewed image URL.
        assertTrue(SpUtils.getInstance().getString("wallpaper_data").contains(img));
        assertTrue(SpUtils.getInstance().getString("screensaver_data").contains(img));
        preview.onBackPressed();
        list.onBackPressed();
        assertTrue(preview.isFinishing() && list.isFinishing());
        // Restarting and resuming the home must reload the label from the preferences: it now
        // reads "static".
        homeScreen.restart().resume();
        await(() -> screenSaver(home).contains("static"));
    }

    @Test
    public void restoreDefaultsAfterConfirming() throws Exception {
        // Type 2 and a start-up time of 60 are seeded so the restore visibly changes all three
        // values.
        SpUtils.getInstance().putString("wallpaper_data", "{\"type\":2}");
        SpUtils.getInstance().putString("screensaver_data", "{\"type\":2}");
        SpUtils.getInstance().putInt("current_start_up_time", 60);
        MyWallpaperActivity home = home();
        List<Object> events = new ArrayList<>();
        RxBus2.get().register(WallpaperBeanUpdateEvent.class).getProcessor().subscribe(events::add);
        home.findViewById(R.id.my_wallpaper_restore_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.restore_dg_ok_tv).performClick();
        // The event arrives after the restore, so its arrival is the point to check the
        // preferences: both strings empty, the time back to 600, the wallpaper TYPE_DEFAULT.
        await(() -> events.size() == 1);
        assertEquals("", SpUtils.getInstance().getString("wallpaper_data"));
        assertEquals("", SpUtils.getInstance().getString("screensaver_data"));
        assertEquals(600, SpUtils.getInstance().getInt("current_start_up_time"));
        assertEquals(GlobalWallpaperEntity.TYPE_DEFAULT, ((WallpaperBeanUpdateEvent) events.get(0)).getWallpaperEntity().getType());
    }

    @Test
    public void anEmptyTitleClearsTheRecycledTileLabel() throws Exception {
        MyWallpaperActivity home = home();
        List<WallpaperCategoryEntity> list = new ArrayList<>(home.typeAdapter.getList());
        // Same type and cover as the first tile, but an empty title. It is handed to the home as
        // if it were a fresh category answer.
        list.set(0, new WallpaperCategoryEntity(WallpaperCategoryEntity.STATIC, "", list.get(0).getCat_img()));
        home.onRequestCategoryList(list);
        View tile = item(home.findViewById(R.id.rv), 0);
        // The view holder is reused from "Pictures", so an empty title must still overwrite the
        // old label.
        assertEquals("", ((TextView) tile.findViewById(R.id.adapter_wallpaper_type_tv)).getText().toString());
    }

    @Test
    public void aDpadKeyLeavesTheRestoreLoadingShowing() throws Exception {
        MyWallpaperActivity home = home();
        home.findViewById(R.id.my_wallpaper_restore_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.restore_dg_ok_tv).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // A DPAD key sent to the loading dialog must not dismiss it; only the finished restore
        // closes it.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
    }

    @Test
    public void localWallpapersListDeleteAndHeaderTiles() throws Exception {
        // The USB and LAN-transfer folders come from the interactor. Each file gets the first four
        // bytes of the PNG signature.
        WallpaperSettingInteractorImpl files = new WallpaperSettingInteractorImpl();
        File usb = new File(files.getWallpaperUsbFile(), "a.png");
        File lan = new File(files.getWallpaperFastFile(), "b.png");
        for (File f : new File[]{usb, lan}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
        }
        MyWallpaperActivity home = home();
        home.findViewById(R.id.my_wallpaper_local_tv).performClick();
        ActivityController<MyLocalSingleWallpaperActivity> localScreen = screen(home, MyLocalSingleWallpaperActivity.class);
        MyLocalSingleWallpaperActivity local = localScreen.get();
        ViewGroup rv = local.findViewById(R.id.rv);
        // Two children: a header with the USB and LAN tiles, then a row whose child 1 is checked
        // before and after each change.
        await(() -> rv.getChildCount() == 2);
        ViewGroup row = (ViewGroup) rv.getChildAt(1);
        assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());

        row.getChildAt(0).requestFocus();
        // MENU on a focused wallpaper tile opens the DeleteDialog.
        row.getChildAt(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        await(() -> ShadowDialog.getLatestDialog() instanceof DeleteDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // Confirming deletes only a.png from the USB folder. The row's child 1 turns GONE while
        // b.png from the LAN folder stays.
        await(() -> !usb.exists());
        await(() -> ((ViewGroup) rv.getChildAt(1)).getChildAt(1).getVisibility() == View.GONE);
        assertTrue(lan.exists());

        press(rv.getChildAt(0).findViewById(R.id.usb_rl));
        // The USB tile only gives the no_u_disk toast here.
        assertEquals(local.getString(R.string.no_u_disk), ShadowToast.getTextOfLatestToast());
        press(rv.getChildAt(0).findViewById(R.id.lan_rl));
        ActivityController<FileFastTransmissionActivity> lanScreen = screen(local, FileFastTransmissionActivity.class);
        // The local screen is stopped before the upload, so its row must update while it is in the
        // background.
        localScreen.pause().stop();
        // Sends a file through FileFastTransmissionActivityTest.upload while the transfer screen
        // is up; the reply must be "200 ok".
        assertEquals("200 ok", upload("sunset.png", new byte[]{1}));
        await(() -> ((ViewGroup) rv.getChildAt(1)).getChildAt(1).getVisibility() == View.VISIBLE);
        // Both screens are destroyed before the test ends.
        lanScreen.pause().stop().destroy();
        localScreen.destroy();
    }

    @Test
    public void snapshotShowsWeatherAndApps() throws Exception {
        AppInfo alpha = new AppInfo("com.test.alpha");
        alpha.setAppname("Alpha");
        // Puts one app at position 0, so the snapshot's app label can only read "Alpha".
        AppInfoUtil.addApp(alpha, 0);
        MyWallpaperActivity home = home();
        // Weather text from the backend is recognised by its degree sign.
        await(() -> ((TextView) home.findViewById(R.id.snapshot_weather_tv)).getText().toString().contains("°"));
        await(() -> ((TextView) home.findViewById(R.id.snapshot_apps_tv)).getText().toString().equals("Alpha"));
    }
}
