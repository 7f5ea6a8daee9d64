/*
 * Runs the About, self-update, app download and privacy screens end to end against a BackendServer
 * that serves stubs/backend/data on a local port. startBackend points all four WebApi host
 * properties at that server once for the class. setUp clears preferences and FileProvider's cached
 * roots, and registers an activity that accepts an APK VIEW intent, so each test starts from the
 * same state. Tests drive the UI with clicks and guided-step actions, then use waitFor to await
 * results from background network work. assertInstalled finishes both download tests by comparing
 * the installed file with the bytes the server serves.
 */
package com.jalmezo.aslauncher.ui.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import backend.BackendServer;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.ui.download.DownloadDialogShowActivity;
import com.jalmezo.aslauncher.ui.privacy.PrivacyDetailActivity;
import com.jalmezo.aslauncher.ui.update.UpdateActivity;
import com.jalmezo.aslauncher.ui.update.UpdateAutoCheckFragment;
import com.jalmezo.aslauncher.ui.update.UpdateDownloadCompleteFragment;
import com.jalmezo.aslauncher.ui.update.UpdateForceFragment;
import com.jalmezo.aslauncher.ui.update.UpdateNotificationFragment;
import com.jalmezo.aslauncher.ui.update.UpdateUp2DateFragment;
import com.jalmezo.dal.http.webapi.WebApi;
import com.jalmezo.dal.prefs.PrefsConstants;
import com.jalmezo.dal.prefs.SpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** About, self-update, app download and the privacy pages against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {
    /**
     * Directory of the data the backend serves, resolved against the working directory of the test
     * run.
     */
    private static final File DATA = new File("stubs/backend/data");
    private static BackendServer backend;
    /**
     * The port is kept so the download test can restart the server at the same address that the
     * host properties already name.
     */
    private static int port;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, which getPort then reports.
        backend = new BackendServer(DATA).start(0);
        port = backend.getPort();
        // Primary, standby and spider hosts all point at the one server, so whichever host the app
        // uses reaches it.
        for (String key : new String[]{WebApi.KEY_HOST, WebApi.KEY_HOST_STANDBY, WebApi.KEY_SPIDER_HOST, WebApi.KEY_SPIDER_HOST_STANDBY}) {
            System.setProperty(key, "http://127.0.0.1:" + port);
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * A package installer, so that InstallUtils.install finds an activity for the APK; no stored preferences,
     * and no FileProvider roots kept from an earlier test's application.
     */
    @Before
    public void setUp() throws Exception {
        // Values stored by an earlier test, such as an ignored update version or the privacy flag,
        // would otherwise change which screens appear.
        SpUtils.getInstance().clear();
        // The cache is a private static field, so it is reached by reflection; clearing the map
        // makes FileProvider resolve its roots again on next use.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The filter matches ACTION_VIEW with the DEFAULT category, a content URI and the APK MIME
        // type, which is the intent assertInstalled expects the app to start.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType("application/vnd.android.package-archive");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(installer, filter);
    }

    @Test
    public void aboutShowsVersionAndOpensUpdate() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        TextView status = about.findViewById(R.id.about_update_status);
        waitFor(() -> !status.getText().toString().equals(about.getString(R.string.about_update_checking)));
        assertEquals("Version 1.0.8.6 (40)", text(about, R.id.about_version));
        assertEquals("Version 1.0.8.7 is available", status.getText().toString());
        about.findViewById(R.id.about_update).performClick();
        // The click is seen as the next activity started from the About activity's shadow.
        assertEquals(UpdateActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selfUpdateDownloadsAndInstalls() throws Exception {
        UpdateActivity update = Robolectric.setupActivity(UpdateActivity.class);
        // Clicks the first action of the notification step, then the first of the
        // download-complete step; the version 41 APK must then reach the installer.
        click(waitForStep(update, UpdateNotificationFragment.class), 0);
        click(waitForStep(update, UpdateDownloadCompleteFragment.class), 0);
        assertInstalled("com.jalmezo.aslauncher-41.apk");
    }

    @Test
    public void updateStatusBranches() {
        // stepFor sets the installed versionCode before launching: 20 must lead to the
        // forced-update step and 41 to the up-to-date step.
        assertEquals(UpdateForceFragment.class, stepFor(20));
        assertEquals(UpdateUp2DateFragment.class, stepFor(41));
        UpdateActivity update = launchWithVersion(40);
        // At version 40 the notification step appears; its second action stores 41 as the ignored
        // version and finishes the activity, after which a new launch at 40 ends on the up-to-date
        // step.
        click(waitForStep(update, UpdateNotificationFragment.class), 1);
        assertEquals(41, SpUtils.getInstance().getInt("home_update_ignore_version", -1));
        assertTrue(update.isFinishing());
        assertEquals(UpdateUp2DateFragment.class, stepFor(40));
    }

    @Test
    public void downloadShowsErrorThenResumesAndInstalls() throws Exception {
        // The extras name the package and app id the dialog loads; the title must show "Video
        // Player" before the download is started.
        Intent intent = new Intent(ASApplication.instance, DownloadDialogShowActivity.class)
                .putExtra("pk", "com.example.video").putExtra("appid", "101");
        DownloadDialogShowActivity download = Robolectric.buildActivity(DownloadDialogShowActivity.class, intent).setup().get();
        waitFor(() -> "Video Player".equals(text(download, R.id.download_title)));
        TextView action = download.findViewById(R.id.download_action);
        // With the server stopped the click fails and the action turns to "Retry"; finally
        // restarts it on the same port even if the wait times out, so the host properties and
        // later tests still reach it.
        backend.stop();
        try {
            action.performClick();
            waitFor(() -> "Retry".equals(action.getText().toString()));
        } finally {
            backend = new BackendServer(DATA).start(port);
        }
        assertTrue(text(download, R.id.download_status).startsWith("Download failed"));
        // The second click runs against the restarted server and must install
        // com.example.video-231.apk.
        action.performClick();
        assertInstalled("com.example.video-231.apk");
    }

    @Test
    public void privacyPagesRecordAcceptance() {
        PrivacyDetailActivity privacy = Robolectric.setupActivity(PrivacyDetailActivity.class);
        // The first accept moves from the privacy policy to the user agreement and leaves
        // PRIVACY_SHOW false; only the second accept sets it and finishes the activity.
        waitFor(() -> text(privacy, R.id.privacy_guide_content).startsWith("Privacy policy"));
        assertEquals("Service agreement", text(privacy, R.id.privacy_guide_title));
        privacy.findViewById(R.id.privacy_guide_accept).performClick();
        waitFor(() -> text(privacy, R.id.privacy_guide_content).startsWith("User agreement"));
        assertFalse(SpUtils.getInstance().getBoolean(PrefsConstants.PRIVACY_SHOW, false));
        privacy.findViewById(R.id.privacy_guide_accept).performClick();
        waitFor(privacy::isFinishing);
        assertTrue(SpUtils.getInstance().getBoolean(PrefsConstants.PRIVACY_SHOW, false));
    }

    /**
     * Launches at the given versionCode, waits until the auto-check step has been replaced, and
     * returns the class of the step that follows.
     */
    private Class<?> stepFor(int versionCode) {
        UpdateActivity update = launchWithVersion(versionCode);
        waitFor(() -> !(current(update) instanceof UpdateAutoCheckFragment));
        return current(update).getClass();
    }

    private UpdateActivity launchWithVersion(int versionCode) {
        // Writes the versionCode into the package info Robolectric keeps for the app before the
        // activity starts, so the update check compares against that value.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = versionCode;
        return Robolectric.setupActivity(UpdateActivity.class);
    }

    private static Fragment current(FragmentActivity activity) {
        // The update steps are placed in android.R.id.content, so the fragment there is the step
        // currently shown.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static GuidedStepSupportFragment waitForStep(FragmentActivity activity, Class<?> step) {
        waitFor(() -> step.isInstance(current(activity)));
        return (GuidedStepSupportFragment) current(activity);
    }

    private static void click(GuidedStepSupportFragment step, int action) {
        // Calls onGuidedActionClicked directly with the action at that index, bypassing view focus
        // and key handling.
        step.onGuidedActionClicked(step.getActions().get(action));
    }

    /** The APK reaches the installer with the bytes that the backend serves for it. */
    private static void assertInstalled(String apk) throws Exception {
        // A one-element array lets the lambda keep the intent it polls from the application's
        // shadow, for the checks after waitFor.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".sfileprovider", install[0].getData().getAuthority());
        // The content URI path is the external_files root followed by a relative path; removing
        // "/external_files/" leaves the path under getExternalFilesDir(null), e.g.
        // /external_files/a.apk becomes a.apk.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), install[0].getData().getPath().replace("/external_files/", ""));
        // Fetches /files/<apk> from the server and compares it byte for byte with the file on
        // disk.
        try (InputStream served = new URL("http://127.0.0.1:" + port + "/files/" + apk).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each round checks the condition, fails with "timed out" once 400 rounds have passed,
     * advances the main looper 50 ms to run due tasks, and sleeps 10 ms of real time so background
     * threads can progress. That allows about 20 s of looper time. An interrupt becomes an
     * AssertionError, so callers need no throws clause.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
