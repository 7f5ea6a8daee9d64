/*
 * Drives the app's broadcast receivers by sending system broadcasts through the Robolectric
 * application, then checks the effects: a static flag on ASApplication, events posted on the
 * shared RxBus2 bus, a path stored through SpUtils, and a toast. Each test that checks a bus event
 * calls listen before sending, so the subscriber is attached when the receiver posts. send idles
 * the main looper so the receivers have run before any assertion. Only the USB test polls the
 * stored value, with a time limit, instead of asserting right after the looper is idle.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.util.NetUtil;
import com.jalmezo.bll.rxevents.UsbChangeEvent;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.rxbus.RxBus2;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The receivers ReceiverHelp registers at start, fed the broadcasts the system sends. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    /**
     * The application Robolectric creates for each test; it both sends the broadcasts and computes
     * expected values such as the network type.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers the event type on the RxBus2 singleton and returns a TestSubscriber on its
     * processor, which records every value it receives for later assertions.
     */
    private static <T> TestSubscriber<T> listen(Class<T> type) {
        return RxBus2.get().register(type).getProcessor().test();
    }

    /**
     * Receivers are invoked on the main looper, so idle runs the queued onReceive calls; without
     * it the assertions would run before any receiver had acted.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOffSetsTheFlagThatHoldsStatisticsAndScreenOnClearsIt() {
        // The test expects IS_SCREEN_ON to be true after a screen-off broadcast and false after a
        // screen-on one.
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(ASApplication.IS_SCREEN_ON);
        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(ASApplication.IS_SCREEN_ON);
    }

    @Test
    public void onlyTheHomeKeyReasonGivesHomeKeyEvent() {
        TestSubscriber<HomeKeyEvent> home = listen(HomeKeyEvent.class);
        // The receiver reads the "reason" extra: "recentapps" must post nothing, and only
        // "homekey" posts exactly one HomeKeyEvent.
        send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        home.assertNoValues();
        send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        home.assertValueCount(1);
    }

    @Test
    public void connectivityChangeGivesNetworkEvent() {
        TestSubscriber<ReceiverManagerEvent> net = listen(ReceiverManagerEvent.class);
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ReceiverManagerEvent event = net.values().get(0);
        assertEquals(ReceiverManagerEvent.KEY_NET_WORK_RECEIVER, event.getKey());
        assertEquals(ReceiverManagerEvent.NET_WORK_RECEIVER, event.getType());
        // The expected state is computed with NetUtil for the same application at the same moment,
        // so the test holds for whatever network type Robolectric's connectivity shadow reports.
        assertEquals(NetUtil.getNetWorkTypeInt(app), event.getState());
    }

    @Test
    public void usbMountStoresPathAndEjectClearsIt() throws Exception {
        TestSubscriber<UsbChangeEvent> usb = listen(UsbChangeEvent.class);
        // The media URI carries the mount point; its path, /storage/usb0, is expected under
        // USB_PATH after mounting, and an eject of the same URI is expected to leave an empty
        // string there.
        send(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/usb0")));
        awaitUsbPath("/storage/usb0");
        send(new Intent(Intent.ACTION_MEDIA_EJECT, Uri.parse("file:///storage/usb0")));
        awaitUsbPath("");
        // Two UsbChangeEvents are expected in send order: the first reports a mount, the second
        // does not.
        assertTrue(usb.values().get(0).isMount());
        assertFalse(usb.values().get(1).isMount());
    }

    /**
     * Re-reads USB_PATH every 10 ms until it equals path or SystemClock uptime passes the start
     * plus 5000 ms, then asserts, so a timeout fails showing the stored value. The null default
     * keeps an absent key from matching, even when the expected path is empty.
     */
    private static void awaitUsbPath(String path) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + 5000;
        while (!path.equals(SpUtils.getInstance().getString("USB_PATH", null)) && SystemClock.uptimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(path, SpUtils.getInstance().getString("USB_PATH", null));
    }

    @Test
    public void localeChangeTellsTheUser() {
        // ShadowToast keeps the text of the most recent toast, which must equal the
        // change_language string.
        send(new Intent(Intent.ACTION_LOCALE_CHANGED));
        assertEquals(app.getString(R.string.change_language), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timeChangeGivesTimeChangeEvent() {
        TestSubscriber<TimeChangeEvent> time = listen(TimeChangeEvent.class);
        // A timezone change is among the time broadcasts; the first TimeChangeEvent must report
        // isChange as true.
        send(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(time.values().get(0).isChange());
    }

    @Test
    public void batteryChangeGivesChargeStatusAndLevelOnTheMonitorsScale() {
        TestSubscriber<BatteryStatusEvent> battery = listen(BatteryStatusEvent.class);
        // Sent sticky, the way the system sends battery changes; level 30 on a scale of 200 is the
        // 15 % behind the expected string, and a charging status must come out as charge status 1.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, battery.values().get(0).getChargeStatus());
        assertEquals("154", battery.values().get(0).getBatterystatus()); // 15 % of 0..1023, as GetBatteryInfoMonitorTask reads it
    }
}
