/*
 * Tests the business and data layer without any UI: it calls interactors and blocks on their Rx
 * results. Before each test the shared singletons are rebuilt, and BllApplication switches to a
 * user name not yet used in the run. install registers packages and launcher activities in
 * Robolectric's package manager. The tests cover app lists, favourites with the add tile,
 * wallpaper preferences, fast-upload records, statistics buffering and login state.
 */
package com.jalmezo.bll.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.jalmezo.bll.application.favorite.DefaultFavorite;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.interactor.impl.FastUploadFileInteractorImpl;
import com.jalmezo.bll.interactor.impl.GlobalInteractorImpl;
import com.jalmezo.bll.interactor.impl.MainInteractorImpl;
import com.jalmezo.bll.interactor.impl.SpiderInteractorImpl;
import com.jalmezo.bll.interactor.impl.WallpaperSettingInteractorImpl;
import com.jalmezo.dal.db.helper.DatabaseFactory;
import com.jalmezo.dal.db.model.SpiderRecord;
import com.jalmezo.dal.db.model.SpiderRecordByTopic;
import com.jalmezo.dal.db.pojo.User;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.file.FileStructure;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.application.ApplicationConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data layer's jobs, started as the application starts it and used through its interactors. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Static so the count goes on across tests, giving user1, user2 and so on.
     */
    private static int userCount;
    private Application app;
    /**
     * Taken once per test instance from the singleton, so every test works on the same application
     * object.
     */
    private final BllApplication bll = BllApplication.getInstance();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Singletons outlive a Robolectric test: other tests register their own ORM connection, and
        // SpUtils keeps the previous test's preferences.
        new DatabaseFactory();
        bll.setApplicationConfiguration(new ApplicationConfiguration(app, true));
        // Puts a newly constructed SpUtils into the static instance field of its nested Holder
        // class through reflection, so getInstance returns an object made in this test.
        ReflectionHelpers.setStaticField(Class.forName(SpUtils.class.getName() + "$Holder"), "instance", ReflectionHelpers.callConstructor(SpUtils.class));
        // Pre-increment: the first test switches to "user1".
        bll.onSwitchUser("user" + ++userCount);
    }

    @After
    public void resetFavorite() {
        // Clears the override set by spAppSeedsTheFavouritesOnceAndEndsWithTheAddTile, so it does
        // not reach later tests.
        bll.favoriteOperate = null;
    }

    private void install(String packageName, String category, boolean system) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // FLAG_SYSTEM marks the package as a system app; that is what the second requestInitAllApp
        // call filters on.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        // With a category, a <package>.Main activity gets a MAIN filter with that category. With
        // null, the package has no activity at all.
        if (category != null) {
            ComponentName activity = new ComponentName(packageName, packageName + ".Main");
            pm.addActivityIfNotPresent(activity);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(category);
            pm.addIntentFilterForActivity(activity, filter);
        }
    }

    private static List<String> packages(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo info : apps) {
            // The add tile has no package to show, so it appears as "+".
            names.add(info.getType() == AppInfo.TYPE_ADD_VIEW ? "+" : info.getPackageName());
        }
        return names;
    }

    @Test
    public void initAllAppListsTheLaunchablePackages() throws Exception {
        install("com.example.tv", Intent.CATEGORY_LEANBACK_LAUNCHER, false);
        install("com.example.phone", Intent.CATEGORY_LAUNCHER, false);
        install("com.example.settings", Intent.CATEGORY_LAUNCHER, true);
        install("com.example.service", null, false);
        MainInteractorImpl main = new MainInteractorImpl();

        // Leanback and regular launcher entries, the system one included, make three. The service
        // package has no activity and is absent.
        List<String> all = packages(main.requestInitAllApp(null).blockingFirst());
        assertEquals(3, all.size());
        assertTrue(all.containsAll(Arrays.asList("com.example.tv", "com.example.phone", "com.example.settings")));
        // The overload with true drops the system package and keeps the order tv, phone.
        assertEquals(Arrays.asList("com.example.tv", "com.example.phone"), packages(main.requestInitAllApp(null, true).blockingFirst()));
    }

    @Test
    public void spAppSeedsTheFavouritesOnceAndEndsWithTheAddTile() throws Exception {
        install("com.example.tv", Intent.CATEGORY_LEANBACK_LAUNCHER, false);
        // The recommended list mixes an installed app, one that is not installed and a system
        // tile. The result keeps the first and third and appends the add tile.
        bll.favoriteOperate = new DefaultFavorite() {
            @Override
            public List<AppInfo> getRecommendAppInfo() {
                return new ArrayList<>(Arrays.asList(new AppInfo("com.example.tv"), new AppInfo("com.example.missing"),
                        new AppInfo("tile.settings").setType(AppInfo.TYPE_SYSTEM)));
            }
        };
        MainInteractorImpl main = new MainInteractorImpl();

        assertEquals(Arrays.asList("com.example.tv", "tile.settings", "+"), packages(main.requestSpApp().blockingFirst()));
        // A second call returns the same list. The favourites were seeded on the first call only,
        // and the stored entry's app name equals its package name.
        List<AppInfo> again = main.requestSpApp().blockingFirst();
        assertEquals(Arrays.asList("com.example.tv", "tile.settings", "+"), packages(again));
        assertEquals("com.example.tv", again.get(0).getAppname());

        // Taken off the recommendation, com.example.tv is no longer in the list, but isExitAppInfo
        // still finds it until deleteApp. Then com.example.other takes position 0.
        AppInfoUtil.removeFromRecommend(again.get(0));
        AppInfoUtil.addApp(new AppInfo("com.example.other"), 0);
        assertTrue(AppInfoUtil.isContainPackageName("com.example.other"));
        assertFalse(AppInfoUtil.isContainPackageName("com.example.tv"));
        assertTrue(AppInfoUtil.isExitAppInfo(new AppInfo("com.example.tv")));
        AppInfoUtil.deleteApp(new AppInfo("com.example.tv"));
        assertFalse(AppInfoUtil.isExitAppInfo(new AppInfo("com.example.tv")));
        assertEquals(Arrays.asList("com.example.other", "tile.settings", "+"), packages(main.requestSpApp().blockingFirst()));
    }

    @Test
    public void wallpaperStateComesFromPrefsOrTheDefault() {
        WallpaperSettingInteractorImpl wallpaper = new WallpaperSettingInteractorImpl();
        // With no saved data the wallpaper is TYPE_DEFAULT, and its one image is the favourite's
        // default background resource.
        GlobalWallpaperEntity current = wallpaper.getCurrentWallpaper().blockingFirst();
        assertEquals(GlobalWallpaperEntity.TYPE_DEFAULT, current.getType());
        assertEquals(bll.getFavoriteOperate().defaultBackgroundResID(), current.getImageList().get(0).getImageUri());

        // Saved JSON with type 2 gives TYPE_SERVER_SINGLE, and the "img" field becomes the image
        // URI.
        SpUtils.getInstance().putString("screensaver_data", "{\"type\":2,\"imageList\":[{\"img\":\"http://127.0.0.1/a.jpg\"}]}");
        GlobalWallpaperEntity saver = wallpaper.getCurrentScreenSaver().blockingFirst();
        assertEquals(GlobalWallpaperEntity.TYPE_SERVER_SINGLE, saver.getType());
        assertEquals("http://127.0.0.1/a.jpg", saver.getImageList().get(0).getImageUri());

        // Restoring puts the screen saver back to the default and the start-up time to 600.
        wallpaper.restoreWallpaperScreenSaver().blockingFirst();
        assertEquals(GlobalWallpaperEntity.TYPE_DEFAULT, wallpaper.getCurrentScreenSaver().blockingFirst().getType());
        assertEquals(600, SpUtils.getInstance().getInt("current_start_up_time"));

        // The USB folder and the fast-transfer folder both exist as directories and are not the
        // same path.
        File usb = wallpaper.getWallpaperUsbFile();
        File fast = bll.providerUserInteractorComponent.providerFileAccessor().getDir(FileStructure.FILE_FAST_URL);
        assertTrue(usb.isDirectory() && fast.isDirectory());
        assertNotEquals(usb, fast);
    }

    @Test
    public void fastUploadRecordsAreStoredQueriedByTypeAndDeleted() {
        FastUploadFileInteractorImpl fastUpload = new FastUploadFileInteractorImpl();
        for (String path : new String[]{"/up/a.jpg", "/up/b.jpg", "/up/c.mp4"}) {
            FastUploadFileInfo info = new FastUploadFileInfo();
            info.setFilePath(path);
            info.setName(new File(path).getName());
            // The .jpg paths get fType 2 and the .mp4 gets 3. The query by 2 returns both images;
            // one is deleted by record and the video by path, leaving one image.
            info.setfType(path.endsWith(".jpg") ? 2 : 3);
            fastUpload.insertOrUpdate(info);
        }
        assertEquals(2, fastUpload.queryFastUploadFileInfoByType(2).size());
        fastUpload.delete(fastUpload.queryFastUploadFileInfoByType(2).get(0));
        fastUpload.delete("/up/c.mp4");
        List<FastUploadFileInfo> left = fastUpload.queryFastUploadFileInfoList();
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).getfType());
    }

    @Test
    public void statisticsAreBufferedPerTopicAndDrained() {
        SpiderInteractorImpl spider = SpiderInteractorImpl.getInstance();
        List<SpiderRecord> full = new ArrayList<>();
        // Eleven app_open records into the same list. Afterwards the list holds ten, starting with
        // n 0, so the first ten were handed to the caller.
        for (int i = 0; i < 11; i++) {
            spider.storeInLocal("app_open", "{\"n\":" + i + "}", full);
        }
        spider.storeInLocal("content_show", "{}", full);
        assertEquals(10, full.size());
        assertEquals("{\"n\":0}", full.get(0).getStrJson());

        List<SpiderRecordByTopic> all = new ArrayList<>();
        // Only content_show is still stored, with its one record. A second read is empty, so each
        // read takes the stored records away.
        spider.getAllLocalData(all);
        assertEquals(1, all.size());
        assertEquals("content_show", all.get(0).getTopic());
        assertEquals(1, all.get(0).getData().size());
        List<SpiderRecordByTopic> none = new ArrayList<>();
        spider.getAllLocalData(none);
        assertTrue(none.isEmpty());
    }

    @Test
    public void loginStateFollowsTheStoredTokenAndUser() throws Exception {
        // A fresh user is not logged in, and getCurrentUser returns the USER_NOT_LOGIN instance
        // itself.
        assertFalse(bll.isLogin());
        assertSame(User.USER_NOT_LOGIN, bll.getCurrentUser());

        // Login needs all three steps here: the saved token, the switch to that user and the user
        // row in the DAO.
        new GlobalInteractorImpl().saveGlobalUserTokenSync("1001");
        bll.onSwitchUser("1001");
        bll.providerUserInteractorComponent.providerUserDao().insertOrUpdate(new User("1001"));
        assertTrue(bll.isLogin());
        assertEquals("1001", bll.getCurrentUser().getToken());
    }
}
