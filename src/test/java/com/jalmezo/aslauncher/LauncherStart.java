/*
 * Runs under Robolectric with native graphics on a 960 by 540 dp landscape mdpi screen. Before the
 * class, a local backend server starts on a free port and each host key is set as a system
 * property pointing at it. start() resolves, builds and draws the launcher activity. After the
 * class, the server stops and the properties are cleared.
 */
package com.jalmezo.aslauncher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.jalmezo.dal.http.webapi.WebApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part and no more. It starts the application and the activity that the
 * manifest declares as launcher, found through the package manager as a launcher would find it, lets
 * the main looper run the start-up work, prints what the screen shows and saves a PNG under target/.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LauncherStart {
    /**
     * The four host keys to redirect; the same list is cleared afterwards so that later test
     * classes see no override.
     */
    private static final String[] HOSTS = {WebApi.KEY_HOST, WebApi.KEY_HOST_STANDBY, WebApi.KEY_SPIDER_HOST, WebApi.KEY_SPIDER_HOST_STANDBY};
    private static BackendServer backend;

    /** The stand-in backend runs before the application starts, and all of the app's hosts point at it. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the server pick a free port, read back with getPort. Its data path is
        // relative to the working directory.
        backend = new BackendServer(new File("stubs/backend/data")).start(0);
        for (String key : HOSTS) {
            // Every key gets the same loopback base URL, so primary, standby and spider hosts all
            // reach one server.
            System.setProperty(key, "http://127.0.0.1:" + backend.getPort());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        for (String key : HOSTS) {
            System.clearProperty(key);
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // setPackage limits resolution to this application's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // Without a launcher entry, the test prints a note and passes instead of failing.
        if (info == null) {
            System.out.println("the manifest names no launcher activity");
            return;
        }
        // The intent is given the resolved component, so the activity receives the same intent a
        // launcher would send.
        launcher.setClassName(app, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup() drives the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs the tasks posted to the main looper during start-up, so the printed texts and the
        // screenshot reflect them.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("activity: " + type.getName());
        printTexts(root);
        View focused = root.findFocus();
        System.out.println("focused: " + (focused == null ? "none" : describe(focused)));
        // Clamped to 1 because createBitmap rejects a zero width or height, as with a root that
        // has not been laid out.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, since FileOutputStream does not create it.
        File png = new File("target/launcher-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static String describe(View view) {
        // Appends the resource entry name when the view has an id; for example, a Button with id
        // ok prints Button #ok.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }
}
