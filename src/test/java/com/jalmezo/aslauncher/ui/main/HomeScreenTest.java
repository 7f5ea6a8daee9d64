/*
 * Tests the launcher's home activity under Robolectric in a landscape 960x540dp configuration. One
 * BackendServer, serving files from stubs/backend/data, is started per class, and every WebApi
 * host key points at it. Before each test the preferences singleton and user are renewed, and the
 * cached favourite settings are cleared. Tests then install packages through ShadowPackageManager,
 * store favourites, start the activity resolved from a HOME intent and drive it with key events.
 * They read private fields by reflection and check the row lists, dialogs and started intents.
 * waitFor polls while idling the main looper, because lists and cards fill in after setup returns.
 */
package com.jalmezo.aslauncher.ui.main;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import android.view.ViewRootImpl;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.CardViewPager;
import com.jalmezo.aslauncher.control.view.ZuiHorizontalRecyclerView;
import com.jalmezo.aslauncher.ui.base.view.AppItemView;
import com.jalmezo.aslauncher.ui.base.view.WeatherCardWidget;
import com.jalmezo.aslauncher.ui.download.DownloadDialogShowActivity;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.AppFragment;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.adapter.AppListAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.dialog.AppActionDialog;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.dialog.SelectSystemAppDialog;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.MainFragment;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.adapter.MainFragmentItemAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.ItemDelDialog;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.SelectAppDialog;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.AdCardWidget;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.CleanWidget;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.InputSourceWidget;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.ui.main.weather.WeatherDetailActivity;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.rxevents.InputSourceChangeEvent;
import com.jalmezo.dal.db.helper.DatabaseFactory;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.http.webapi.WebApi;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.jump.entity.RouterInfo;
import com.jalmezo.support.rxbus.RxBus2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's jobs, each started from the manifest's launcher activity with a few installed
 * apps and the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class HomeScreenTest {
    /**
     * The backend is shared by every test in the class.
     */
    private static BackendServer backend;
    /**
     * Gives each test a new user name: home1, then home2, and so on.
     */
    private static int userCount;
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the backend take a free port. The primary, standby and spider hosts all go
        // to that same address.
        backend = new BackendServer(new File("stubs/backend/data")).start(0);
        for (String key : new String[]{WebApi.KEY_HOST, WebApi.KEY_HOST_STANDBY, WebApi.KEY_SPIDER_HOST, WebApi.KEY_SPIDER_HOST_STANDBY}) {
            System.setProperty(key, "http://127.0.0.1:" + backend.getPort());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Each test picks the model's favourite settings anew; its screen goes at the end. */
    @Before
    public void resetFavorite() throws Exception {
        new DatabaseFactory();
        // Replaces the instance held by SpUtils' nested Holder class with a newly constructed
        // SpUtils, so values put by an earlier test are not seen through the old singleton.
        ReflectionHelpers.setStaticField(Class.forName(SpUtils.class.getName() + "$Holder"), "instance", ReflectionHelpers.callConstructor(SpUtils.class));
        BllApplication.getInstance().onSwitchUser("home" + ++userCount);
        // favoriteOperate is cleared because it depends on the device model. Tests that call
        // ShadowBuild.setModel run resetFavorite again afterwards, so the settings are picked for
        // that model.
        Field f = BllApplication.class.getDeclaredField("favoriteOperate");
        f.setAccessible(true);
        f.set(BllApplication.getInstance(), null);
    }

    @After
    public void closeScreen() {
        if (controller != null) {
            // controller stays null when a test fails before start(), and then there is nothing to
            // close.
            controller.pause().stop().destroy();
        }
    }

    private void install(String pkg, int versionCode, boolean system) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The label is the last dotted segment, for example "com.test.alpha" becomes "alpha".
        // pick() and find() search for that text.
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // A Main activity with a MAIN/LAUNCHER filter makes the package show up as a launchable
        // app.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private void installAll(String... pkgs) throws Exception {
        for (String pkg : pkgs) {
            install(pkg, 1, false);
        }
    }

    private void favourites(String... pkgs) {
        for (int i = 0; i < pkgs.length; i++) {
            // Each favourite is stored with its index as its position, so the first package goes
            // first in the row.
            AppInfoUtil.addApp(new AppInfo(pkgs[i]), i);
        }
    }

    /** Starts the activity the manifest declares as launcher and home, as a launcher host would. */
    private void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // Fails if the manifest's HOME activity is not MainActivity.
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        controller = Robolectric.buildActivity(MainActivity.class, launcher.setClassName(app, info.activityInfo.name)).setup();
        activity = controller.get();
        // The favourites row exists only after the fragment and its adapter are created, which can
        // happen after setup.
        waitFor("the favourites row", () -> row() != null);
    }

    private void waitFor(String what, BooleanSupplier done) throws Exception {
        // Up to 300 rounds, each idling 50 ms of looper time and sleeping 20 ms of real time, so
        // asynchronous loads can finish. The failure message reads "no " followed by what.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("no " + what);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        // Searches the class and then each superclass, so fields declared in a base class are
        // found too. A missing name raises an AssertionError carrying the name; the cast to T is
        // unchecked.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(name);
    }

    private MainFragment home() {
        return activity.mainPagerAdapter.getMainFragment();
    }

    private List<AppInfoVm> row() {
        // Returns null until both the home fragment and its adapter exist; start() waits on this.
        MainFragmentItemAdapter adapter = home() == null ? null : field(home(), "mainItemAdapter");
        return adapter == null ? null : adapter.getList();
    }

    private List<String> packages(List<AppInfoVm> list) {
        List<String> names = new ArrayList<>();
        for (AppInfoVm vm : list) {
            // Apps appear by package name and other entries as "type" plus their type, for example
            // "type100" for the add tile.
            names.add(vm.getModel().getType() == 0 ? vm.getModel().getPackageName() : "type" + vm.getModel().getType());
        }
        return names;
    }

    private AppItemView tile(int position) throws Exception {
        ZuiHorizontalRecyclerView rv = field(home(), "recyclerView");
        // The page selects position 0 itself 80 ms after each load, so the selection is made again
        // until it holds.
        waitFor("tile " + position, () -> {
            if (rv.getSelectedPosition() != position) {
                rv.setSelectedPosition(position);
            }
            return rv.getSelectedPosition() == position && rv.findViewHolderForAdapterPosition(position) != null;
        });
        View tile = rv.findViewHolderForAdapterPosition(position).itemView;
        // The tile gets focus so that later OK or MENU presses go to it.
        tile.requestFocus();
        return (AppItemView) tile;
    }

    /** A key press on the view as the window would deliver it (pre-IME pass, then dispatch). */
    private static boolean key(View view, int keyCode) {
        boolean handled = false;
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, keyCode);
            view.dispatchKeyEventPreIme(event);
            // The result is true if either the down or the up event was handled. The card loop
            // relies on this to stop when RIGHT moves no further.
            handled |= view.dispatchKeyEvent(event);
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return handled;
    }

    /** MENU on the view through its window, where Zui layouts take keys. */
    private static void menu(View view) {
        view.requestFocus();
        ViewRootImpl root = view.getViewRootImpl();
        ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** OK on the view. */
    private static void press(View view) {
        view.requestFocus();
        key(view, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** The visible AppItemView or clickable view whose text is the given one, under root. */
    private static View find(View root, String text) {
        // Only the view's own visibility is checked, and invisible subtrees are skipped. The
        // search is depth-first and returns the first match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            // Climbs to the nearest clickable ancestor or AppItemView, so press() reaches the view
            // that reacts. If neither is found, it stops at the topmost view.
            while (v.getParent() instanceof View && !(v instanceof AppItemView) && !v.isClickable()) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Dialog dialog(Class<?> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is of the given type and still showing.
        assertTrue(type.getSimpleName(), type.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    private void pick(Dialog dialog, String label) throws Exception {
        // The picker fills its list after it opens, so the label is waited for before it is
        // pressed.
        waitFor(label + " in the picker", () -> find(dialog.getWindow().getDecorView(), label) != null);
        press(find(dialog.getWindow().getDecorView(), label));
    }

    /** The next started activity, past the start-up self-update check's UpdateActivity. */
    private Intent started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Skips any UpdateActivity start, however many are queued, before returning the next
        // intent.
        while (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith(".UpdateActivity")) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private AppFragment allApps() throws Exception {
        View focused = tile(0);
        // DOWN from the first tile must switch the pager to the all-apps page, item 1. Either the
        // tile or the activity may handle the key.
        assertTrue(key(focused, KeyEvent.KEYCODE_DPAD_DOWN) || activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertEquals(1, activity.viewPager.getCurrentItem());
        AppFragment page = activity.mainPagerAdapter.getAppFragment();
        waitFor("the all-apps list", () -> field(page, "appListAdapter") != null);
        return page;
    }

    private List<AppInfoVm> allAppsList(AppFragment page) {
        return ((AppListAdapter) field(page, "appListAdapter")).getInfoVmList();
    }

    private void assertStarted(String pkg) {
        Intent intent = started();
        assertNotNull(intent);
        assertEquals(pkg, intent.getComponent().getPackageName());
    }

    @Test
    public void homePageShowsClockFavouritesAndAddTile() throws Exception {
        installAll("com.test.alpha", "com.test.beta");
        favourites("com.test.alpha");
        start();
        // With one favourite, the row holds that app and then the add tile.
        assertEquals(List.of("com.test.alpha", "type100"), packages(row()));
        // The clock text must start with two digits, a colon and two digits.
        assertTrue(((TextView) field(home(), "timeFocusTv")).getText().toString().matches("\\d\\d:\\d\\d.*"));
        press(field(home(), "settingView"));
        assertEquals(Settings.ACTION_SETTINGS, started().getAction());
        press(field(home(), "wifiSetView"));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started().getAction());
    }

    @Test
    public void okOnAFavouriteLaunchesIt() throws Exception {
        installAll("com.test.alpha");
        favourites("com.test.alpha");
        start();
        key(tile(0), KeyEvent.KEYCODE_DPAD_CENTER);
        assertStarted("com.test.alpha");
    }

    @Test
    public void addTilePicksAnAppIntoTheRowAndDatabase() throws Exception {
        installAll("com.test.alpha", "com.test.beta");
        favourites("com.test.alpha");
        start();
        // With one favourite, position 1 is the add tile. Picking beta inserts it before the add
        // tile and stores it.
        press(tile(1));
        pick(dialog(SelectAppDialog.class), "beta");
        assertEquals(List.of("com.test.alpha", "com.test.beta", "type100"), packages(row()));
        assertTrue(AppInfoUtil.isContainPackageName("com.test.beta"));
    }

    @Test
    public void favouriteMenuReplacesMovesHidesAndUninstalls() throws Exception {
        installAll("com.test.alpha", "com.test.beta", "com.test.gamma", "com.test.delta");
        favourites("com.test.alpha", "com.test.beta", "com.test.delta");
        start();
        key(tile(0), KeyEvent.KEYCODE_MENU);
        press(find(dialog(ItemDelDialog.class).getWindow().getDecorView(), app.getString(R.string.home_menu_replace)));
        // Replace puts gamma at position 0 in place of alpha; the other entries keep their order.
        pick(dialog(SelectAppDialog.class), "gamma");
        assertEquals(List.of("com.test.gamma", "com.test.beta", "com.test.delta", "type100"), packages(row()));

        key(tile(0), KeyEvent.KEYCODE_MENU);
        press(find(dialog(ItemDelDialog.class).getWindow().getDecorView(), app.getString(R.string.home_menu_move)));
        // The move dialog's focused view takes the keys. RIGHT and then OK move gamma one place
        // right, past beta, and store position 1.
        View frame = dialog(Dialog.class).getCurrentFocus();
        key(frame, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(frame, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of("com.test.beta", "com.test.gamma", "com.test.delta", "type100"), packages(row()));
        assertEquals(1, AppInfoUtil.queryAppById("com.test.gamma").getPosition());

        key(tile(0), KeyEvent.KEYCODE_MENU);
        // Hide removes beta, now at position 0, from both the row and the database.
        press(find(dialog(ItemDelDialog.class).getWindow().getDecorView(), app.getString(R.string.home_menu_hide)));
        assertEquals(List.of("com.test.gamma", "com.test.delta", "type100"), packages(row()));
        assertFalse(AppInfoUtil.isContainPackageName("com.test.beta"));

        key(tile(0), KeyEvent.KEYCODE_MENU);
        press(find(dialog(ItemDelDialog.class).getWindow().getDecorView(), app.getString(R.string.home_menu_uninstall)));
        // Uninstall on gamma, now first, starts an intent whose data is its package URI.
        Intent uninstall = started();
        assertEquals(Uri.parse("package:com.test.gamma"), uninstall.getData());
    }

    @Test
    public void allAppsPageListsRowsOfFiveThenTilesAndOpensSystemApps() throws Exception {
        installAll("com.test.a", "com.test.b", "com.test.c", "com.test.d", "com.test.e", "com.test.f");
        install("com.test.system", 1, true);
        start();
        AppFragment page = allApps();
        List<String> names = packages(allAppsList(page));
        // The list ends with the fixed entries of types 1, 9 and 2. The system app is left out of
        // it, and the first row of the grid holds five apps.
        assertEquals(List.of("type1", "type9", "type2"), names.subList(names.size() - 3, names.size()));
        assertTrue(names.containsAll(List.of("com.test.a", "com.test.f")));
        assertFalse(names.contains("com.test.system"));
        List<List<AppInfoVm>> rows = ((AppListAdapter) field(page, "appListAdapter")).getList();
        assertEquals(5, rows.get(0).size());

        // The system-apps entry opens its own picker, from which the system app is launched.
        press(find(page.getView(), app.getString(R.string.activity_system_title_label)));
        pick(dialog(SelectSystemAppDialog.class), "system");
        assertStarted("com.test.system");
    }

    @Test
    public void appMenuOpensUpdatesAndUninstallsAndBadgesShowUpdates() throws Exception {
        install("com.example.video", 100, false);
        installAll("com.test.alpha");
        start();
        AppFragment page = allApps();
        // A reload (the recommendations) drops the flags of the check made on the first list; the
        // page checks again each time it is shown.
        waitFor("the recommended apps", () -> packages(allAppsList(page)).contains("type3"));
        // BACK returns to the home page, so the next allApps() shows the page again and repeats
        // the update check.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        allApps();
        String mark = app.getString(R.string.home_update_mark);
        waitFor("the update badge", () -> find(page.getView(), "video") != null && find(find(page.getView(), "video"), mark) != null);
        for (AppInfoVm vm : allAppsList(page)) {
            // Only com.example.video, installed with versionCode 100, may carry an update flag;
            // every other app must not.
            if (vm.getModel().getType() == 0) assertEquals(vm.getModel().getPackageName(), "com.example.video".equals(vm.getModel().getPackageName()), vm.isHasUpdate());
        }
        menu(find(page.getView(), "video"));
        press(find(dialog(AppActionDialog.class).getWindow().getDecorView(), app.getString(R.string.home_menu_update)));
        Intent update = started();
        assertEquals(DownloadDialogShowActivity.class.getName(), update.getComponent().getClassName());
        // The update intent carries isUpdate set to true and the package name as "pk".
        assertTrue(update.getBooleanExtra("isUpdate", false));
        assertEquals("com.example.video", update.getStringExtra("pk"));

        menu(find(page.getView(), "alpha"));
        press(find(dialog(AppActionDialog.class).getWindow().getDecorView(), app.getString(R.string.home_menu_open)));
        assertStarted("com.test.alpha");
        menu(find(page.getView(), "alpha"));
        press(find(dialog(AppActionDialog.class).getWindow().getDecorView(), app.getString(R.string.home_menu_uninstall)));
        assertEquals(Uri.parse("package:com.test.alpha"), started().getData());
    }

    @Test
    public void batteryBroadcastShowsItsLevelIcon() throws Exception {
        // Model H1 is set before start. A level of 90 out of 100 while discharging must show the
        // full-battery icon.
        ShadowBuild.setModel("H1");
        start();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        ShadowLooper.idleMainLooper();
        ImageView battery = field(home(), "batteryIv");
        assertEquals(R.drawable.icon_bars_battery_full, shadowOf(battery.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cardsShowBackendWeatherAndAdAndCleanUp() throws Exception {
        start();
        CardViewPager cards = field(home(), "cardViewPager");
        // The cards arrive from the backend, so the weather card counts as ready only once its
        // temperature text is non-empty.
        waitFor("weather, ad and clean cards", () -> field(cards, "weatherCardWidget") != null && field(cards, "adCardWidget") != null
                && field(cards, "cleanWidget") != null && !((TextView) field(field(cards, "weatherCardWidget"), "tempTv")).getText().toString().isEmpty());
        WeatherCardWidget weather = field(cards, "weatherCardWidget");
        assertEquals("New York", ((TextView) field(weather, "cityTv")).getText().toString());
        AdCardWidget ad = field(cards, "adCardWidget");
        assertEquals("Live TV: all channels", ad.getCurrentAdInfoBean().getTitle());

        List<View> order = new ArrayList<>();
        // Records the current card before each RIGHT press and stops when RIGHT is no longer
        // handled, giving the order ad, weather, clean.
        do {
            order.add(cards.getCurrentCard());
        } while (key(cards, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(List.of(ad, weather, field(cards, "cleanWidget")), order);
        // LEFT returns to the weather card, and OK on it opens the weather detail screen.
        key(cards, KeyEvent.KEYCODE_DPAD_LEFT);
        press(cards);
        assertEquals(WeatherDetailActivity.class.getName(), started().getComponent().getClassName());

        key(cards, KeyEvent.KEYCODE_DPAD_RIGHT);
        CleanWidget clean = field(cards, "cleanWidget");
        press(cards);
        // The done string is formatted with an empty argument and trimmed. Only its first seven
        // characters are compared, since the rest depends on the value.
        String cleaned = app.getString(R.string.home_card_clean_done, "").trim();
        waitFor("the clean-up result", () -> ((TextView) field(clean, "usageTv")).getText().toString().startsWith(cleaned.substring(0, 7)));
    }

    @Test
    public void adWhoseJumpHasAnEmptyFloatArgumentStillOpens() throws Exception {
        start();
        CardViewPager cards = field(home(), "cardViewPager");
        waitFor("the ad card", () -> cards.getCurrentCard() instanceof AdCardWidget);
        // A float argument is added with only a key and type set. Opening the ad must still start
        // com.example.live with a "rate" extra.
        RouterInfo.PactData rate = new RouterInfo.PactData();
        rate.setKey("rate");
        rate.setVtype("float");
        ((AdCardWidget) cards.getCurrentCard()).getCurrentAdInfoBean().getJump().getParam().setArgs(List.of(rate));
        press(cards);
        Intent open = started();
        assertEquals("com.example.live", open.getPackage());
        assertTrue(open.getExtras().containsKey("rate"));
    }

    @Test
    public void homePageViewerShowsItsPresentersToasts() throws Exception {
        start();
        home().showToast("backend unreachable");
        assertEquals("backend unreachable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardSwitchesInPrefsKeepCardsAway() throws Exception {
        // Zero for both card switches must keep the weather and ad cards out.
        SpUtils.getInstance().putInt("config_card_weather", 0);
        SpUtils.getInstance().putInt("config_card_ad", 0);
        start();
        CardViewPager cards = field(home(), "cardViewPager");
        waitFor("the clean card", () -> field(cards, "cleanWidget") != null);
        // After the clean card appears, the test waits a further half second of real time and one
        // second of looper time, so any late cards would have been added.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(field(cards, "weatherCardWidget"));
        assertNull(field(cards, "adCardWidget"));
    }

    @Test
    public void inputSourceCardShowsConnectedHdmiAndOpensIt() throws Exception {
        ShadowBuild.setModel("DBX3");
        // resetFavorite is called again so the favourite settings are rebuilt for DBX3 before
        // start.
        resetFavorite();
        start();
        String hdmi1 = BllApplication.getInstance().getFavoriteOperate().inputSourceHdmi1ID();
        // Posting a connected event for the HDMI1 id must bring up the input-source card.
        RxBus2.get().post(new InputSourceChangeEvent(true, hdmi1));
        CardViewPager cards = field(home(), "cardViewPager");
        waitFor("the input-source card", () -> cards.getCurrentCard() instanceof InputSourceWidget);
        assertNotNull(find(cards, "HDMI"));
        assertNotNull(find(cards, app.getString(R.string.home_card_input_connected)));
        press(cards);
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // OK on the card starts a VIEW intent whose data contains the encoded HDMI1 id.
        assertTrue(open.getData().toString().contains(Uri.encode(hdmi1)));
    }

    @Test
    public void firstRunGuideShowsOverThePageAndGoesOnClick() throws Exception {
        installAll("com.emton.community");
        favourites("com.emton.community");
        start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With the package favourited here, a guide with the home_guide text covers the page;
        // clicking it must remove it.
        View guide = find(content, app.getString(R.string.home_guide));
        guide.performClick();
        assertNull(find(content, app.getString(R.string.home_guide)));
    }

    @Test
    public void packageChangesUpdateBothPages() throws Exception {
        installAll("com.test.alpha", "com.test.beta");
        favourites("com.test.alpha");
        start();
        AppFragment page = allApps();
        install("com.test.newapp", 1, false);
        // After a PACKAGE_ADDED broadcast, the new app must join the list while the fixed entries
        // stay at the end.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.test.newapp")));
        waitFor("the new app", () -> packages(allAppsList(page)).contains("com.test.newapp"));
        List<String> names = packages(allAppsList(page));
        assertEquals(List.of("type1", "type9", "type2"), names.subList(names.size() - 3, names.size()));

        shadowOf(app.getPackageManager()).removePackage("com.test.alpha");
        // Removing alpha and broadcasting PACKAGE_REMOVED must drop it from both the all-apps list
        // and the favourites row.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.alpha")));
        waitFor("alpha gone", () -> !packages(allAppsList(page)).contains("com.test.alpha") && !packages(row()).contains("com.test.alpha"));
    }

    @Test
    public void fullFavouritesRowReplacesTheAddTile() throws Exception {
        List<String> pkgs = new ArrayList<>();
        // Installs p000 to p099; the first 98 become favourites, so the row is 98 apps plus the
        // add tile, 99 entries.
        for (int i = 0; i < 100; i++) {
            pkgs.add(String.format("com.test.p%03d", i));
            install(pkgs.get(i), 1, false);
        }
        favourites(pkgs.subList(0, 98).toArray(new String[0]));
        start();
        assertEquals(99, row().size());
        // Adding at position 98 gives 100 entries with the add tile last at index 99. Adding there
        // again replaces the add tile, so the size stays 100 and p099 is last.
        press(tile(98));
        pick(dialog(SelectAppDialog.class), "p098");
        assertEquals(100, row().size());
        assertEquals(100, row().get(99).getModel().getType());
        press(tile(99));
        pick(dialog(SelectAppDialog.class), "p099");
        assertEquals(100, row().size());
        assertEquals("com.test.p099", row().get(99).getModel().getPackageName());
    }

    @Test
    public void blacklistedPackagesAreLeftOutOfAllApps() throws Exception {
        ShadowBuild.setModel("H1");
        resetFavorite();
        // The blacklist is read after resetFavorite, so it is the list for model H1; its first
        // entry is installed beside alpha.
        installAll("com.test.alpha", BllApplication.getInstance().getFavoriteOperate().blackListInMyAppList().get(0));
        start();
        List<String> names = packages(allAppsList(allApps()));
        assertTrue(names.contains("com.test.alpha"));
        assertFalse(names.contains("package.name.resize"));
    }

    @Test
    public void uninstalledRecommendedAppGoesToDownload() throws Exception {
        installAll("com.test.alpha");
        start();
        AppFragment page = allApps();
        // Recommended entries such as com.example.music are type 3 when not installed. Pressing it
        // opens the download screen with "pk" set to the package and "appid" set to 102.
        waitFor("the recommended apps", () -> packages(allAppsList(page)).contains("type3"));
        AppInfoVm music = null;
        for (AppInfoVm vm : allAppsList(page)) {
            if ("com.example.music".equals(vm.getModel().getPackageName())) {
                music = vm;
            }
        }
        assertEquals(3, music.getModel().getType());
        press(find(page.getView(), music.getModel().getAppname()));
        Intent download = started();
        assertEquals(DownloadDialogShowActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("com.example.music", download.getStringExtra("pk"));
        assertEquals(String.valueOf(102), download.getStringExtra("appid"));
    }
}
