/*
 * Checks, under Robolectric, what the application sets up at start: singletons, user components,
 * schedulers, the crash handler, the HTTP stack, local JSON loading, FileProvider authorities and
 * registered receivers. It also checks that GlobalLifeCycle follows the resumed activity and the
 * foreground flag. Finally, it checks that CrashHandler writes a crash log before passing the
 * exception to the handler it replaced.
 */
package com.jalmezo.aslauncher.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.jalmezo.aslauncher.application.configuration.network.interceptor.request.RequestSignAndEncryptInterceptor;
import com.jalmezo.aslauncher.application.configuration.network.json.XJsonFileCC;
import com.jalmezo.aslauncher.application.configuration.receiver.ReceiverHelp;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.spider.SpiderBootPlayUtils;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.rxevents.phrike.XPhrikeAppCreator;
import com.jalmezo.dal.file.FileStructure;
import com.jalmezo.dal.http.response.BootGuideProtocolResponse;
import com.jalmezo.dal.http.response.CitysResponse;
import com.jalmezo.support.request.XHttpManager;
import com.jalmezo.support.request.core.request.XRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ASApplicationTest {

    @Test
    public void startSetsUpEveryPart() throws Throwable {
        // Robolectric creates the manifest's application for each test, so its onCreate has
        // already run here.
        ASApplication app = (ASApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ASApplication.getInstance());
        assertNotNull(BllApplication.getInstance().providerUserInteractorComponent);
        assertNotNull(AppSchedulers.main());
        assertNotNull(app.userComponent.providerPreviewVideoInteractor());
        assertNotNull(app.userComponent.providerGlobalPrefsInteractor());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // No assertion follows: the call completing without an exception is itself the check.
        XPhrikeAppCreator.getInstance().queryDownloadTaskByID("none"); // throws until registered
        assertNotNull(SpiderBootPlayUtils.getInstance().getDevBootId());

        XHttpManager http = XHttpManager.getInstance();
        assertSame(app, http.getApplication());
        // Index 2 of the request interceptors must be the sign-and-encrypt one, so reordering the
        // chain breaks this test.
        assertTrue(http.getRequestInterceptors().get(2) instanceof RequestSignAndEncryptInterceptor);
        assertNotNull(http.getResponseRetryInterceptor());
        XRequest request = XRequest.create("http://127.0.0.1/v1/protocol/privacyprocheckver");
        // Given an empty body for this path, the origin interceptor has to yield protocol JSON,
        // because the parsed privacy HTML is then checked to be non-empty.
        byte[] body = http.getOriginResponseInterceptor().onOriginResponseIntercept(request, new byte[0]);
        BootGuideProtocolResponse protocol = http.getResponseConverter().convert(request, body, BootGuideProtocolResponse.class);
        assertFalse(protocol.getPrivacypro_html().isEmpty());

        // Loads the bundled city file and requires the first third-level list, under the first
        // entries, to be filled.
        CitysResponse citys = XJsonFileCC.create("local/city.json").observable(CitysResponse.class).blockingFirst();
        assertFalse(citys.getData().get(0).getCitylv2Entities().get(0).getCityLv3Entities().isEmpty());

        // FileProvider keeps each authority's roots statically, from whichever test's application used it first.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Any file under the external cache serves; only the scheme of the built URI is checked.
        File apk = new File(app.getExternalCacheDir(), "a.apk");
        // Both authorities must cover that path, or getUriForFile throws.
        for (String authority : new String[]{".fileprovider", ".sfileprovider"}) {
            assertEquals("content", FileProvider.getUriForFile(app, app.getPackageName() + authority, apk).getScheme());
        }

        List<BroadcastReceiver> registered = new ArrayList<>();
        // Collects every receiver registered with the application.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered.add(wrapper.getBroadcastReceiver());
        }
        // Each BroadcastReceiver field of the ReceiverHelp singleton must be among them; the field
        // name serves as the failure message.
        for (java.lang.reflect.Field field : ReceiverHelp.class.getDeclaredFields()) {
            if (BroadcastReceiver.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                assertTrue(field.getName(), registered.contains(field.get(ReceiverHelp.get())));
            }
        }
    }

    @Test
    public void globalLifeCycleTracksTheCurrentActivityAndForeground() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Built and resumed by setup(), the activity becomes the current one and the app counts as
        // foreground.
        assertSame(controller.get(), GlobalLifeCycle.getInstance().getCurActivity());
        assertTrue(ASApplication.isForeground);
        // Pausing alone is enough to clear the foreground flag.
        controller.pause();
        assertFalse(ASApplication.isForeground);
    }

    @Test
    public void uncaughtExceptionIsWrittenToTheCrashFolderBeforeItIsHandedOn() throws Exception {
        // External storage is marked mounted so that the crash folder under it can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), FileStructure.ROOT.dir + FileStructure.APP_CRASH.dir);
        List<File[]> seenByPrevious = new ArrayList<>();
        // The replaced handler lists the crash folder at the moment it is called, which shows
        // whether the log already exists at hand-off.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seenByPrevious.add(dir.listFiles()));
        // init() comes after that handler is installed, so CrashHandler picks it up as the one to
        // forward to.
        CrashHandler.getInstance().init();
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(1, seenByPrevious.size());
        File[] logs = seenByPrevious.get(0);
        // Exactly one log file, whose text must hold the exception type and message.
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8).contains("IllegalStateException: boom"));
    }
}
