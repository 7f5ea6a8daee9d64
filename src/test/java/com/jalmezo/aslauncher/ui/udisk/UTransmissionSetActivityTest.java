/*
 * Tests the import of pictures from a USB disk. mount writes files into a temporary usb0 folder,
 * broadcasts it as mounted media, opens the local wallpaper list, presses its USB entry, and
 * builds UTransmissionSetActivity from the intent that press recorded. The tests pick rows and the
 * import button by focus and DPAD_CENTER, follow FileOnUploadStatusEvent codes on RxBus2, and
 * check the copied files, the status text and the dialog. The list activity stays alive but
 * stopped, so it can be resumed afterwards; leave destroys it.
 */
package com.jalmezo.aslauncher.ui.udisk;

import static com.jalmezo.aslauncher.ui.filefast.FileFastTransmissionActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.ui.wallpaper.local.MyLocalSingleWallpaperActivity;
import com.jalmezo.bll.rxevents.FileOnUploadStatusEvent;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Pictures imported from a USB disk: a folder announced as mounted media. */
@RunWith(RobolectricTestRunner.class)
public class UTransmissionSetActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityController<MyLocalSingleWallpaperActivity> local;

    private UTransmissionSetActivity mount(String... files) throws IOException {
        // Each file holds its own name as bytes, and parent folders are created so nested names
        // such as dcim/b.png work.
        File disk = tmp.newFolder("usb0");
        for (String name : files) {
            File file = new File(disk, name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes());
        }
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(disk)));
        ShadowLooper.idleMainLooper();
        local = Robolectric.buildActivity(MyLocalSingleWallpaperActivity.class).setup();
        ViewGroup list = local.get().findViewById(R.id.rv);
        try {
            // Waits until the broadcast has stored the disk path under USB_PATH and the list shows
            // its single entry. await's InterruptedException is wrapped because mount only
            // declares IOException.
            await(() -> disk.getPath().equals(SpUtils.getInstance().getString("USB_PATH", "")) && list.getChildCount() == 1);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        press(local.get(), list.getChildAt(0).findViewById(R.id.usb_rl));
        Intent started = shadowOf(local.get()).getNextStartedActivity();
        // The list activity is paused and stopped, as when the new screen covers it; the first
        // test restarts it after the import.
        local.pause().stop();
        UTransmissionSetActivity activity = Robolectric.buildActivity(UTransmissionSetActivity.class, started).setup().get();
        ((ShadowViewRootImpl) Shadow.extract(root(activity))).callWindowFocusChanged(true);
        return activity;
    }

    @After
    public void leave() {
        local.destroy();
    }

    private static ViewRootImpl root(Activity activity) {
        return activity.getWindow().getDecorView().getViewRootImpl();
    }

    private static void press(Activity activity, View view) {
        assertTrue(view.requestFocus());
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    private static void key(Activity activity, int code) {
        // Each key goes down and up through the window root, then 400 ms of looper time runs any
        // delayed handling.
        root(activity).dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        root(activity).dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    @Test
    public void listsPicturesOnlyAndCopiesPickedOnesWithProgress() throws Exception {
        UTransmissionSetActivity activity = mount("a.jpg", "notes.txt", "dcim/b.png", "clip.mp4");
        RecyclerView rv = activity.findViewById(R.id.activity_u_disk_rv);
        // Four files give two rows: only a.jpg and dcim/b.png are listed, so subfolders are
        // searched and the .txt and .mp4 files are left out.
        await(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        // The list is thread-safe because await reads it while events may be added elsewhere. The
        // subscriber is in place before import is pressed, so no status is missed.
        List<Integer> statuses = new CopyOnWriteArrayList<>();
        RxBusSubscription<FileOnUploadStatusEvent> events = RxBus2.get().register(FileOnUploadStatusEvent.class);
        events.getProcessor().subscribe(events.new RestrictedSubscriber<FileOnUploadStatusEvent>() {
            @Override
            public void onNextCompat(FileOnUploadStatusEvent event) {
                statuses.add(event.getStatus());
            }
        });

        press(activity, rv.getChildAt(0));
        press(activity, rv.getChildAt(1));
        press(activity, activity.findViewById(R.id.activity_u_disk_import_tv));
        File usbWallpapers = ASApplication.instance.userComponent.providerWallpaperSettingInteractor().getWallpaperUsbFile();
        await(() -> statuses.contains(3));
        ShadowLooper.idleMainLooper();
        RxBus2.get().unregister(FileOnUploadStatusEvent.class, events);
        // With two pictures picked, the codes run 1, then 2 twice, then 3. The main looper is
        // idled before unregistering, so events still queued there are counted.
        assertEquals(List.of(1, 2, 2, 3), statuses);
        // The files land in the USB wallpaper folder under their own names, without the dcim
        // folder.
        assertEquals(Set.of("a.jpg", "b.png"), new HashSet<>(List.of(usbWallpapers.list())));
        assertEquals(activity.getString(R.string.activity_u_disk_done, 2),
                ((TextView) activity.findViewById(R.id.activity_u_disk_status_tv)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        key(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
        // Back on the list, a second entry must appear, and its second child view must be visible.
        local.restart().resume();
        ViewGroup list = local.get().findViewById(R.id.rv);
        await(() -> list.getChildCount() == 2 && ((ViewGroup) list.getChildAt(1)).getChildAt(1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void diskWithoutPicturesShowsEmptyList() throws Exception {
        UTransmissionSetActivity activity = mount("notes.txt");
        RecyclerView rv = activity.findViewById(R.id.activity_u_disk_rv);
        // The scan is over once the dialog closes. The list is then empty and the screen stays
        // open.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }
}
