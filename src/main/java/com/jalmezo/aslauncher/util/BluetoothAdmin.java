/*
 * register installs one ACL broadcast receiver, replacing any earlier one. It passes each connect
 * or disconnect to a listener until unregister removes it. hasConnectedDev instead polls the
 * adapter's profile states on demand.
 */
package com.jalmezo.aslauncher.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmezo.support.xlog.XLog;

/**
 * Watches Bluetooth device connections.
 */
public class BluetoothAdmin {

    private static final String TAG = "BluetoothAdmin";
    /**
     * BluetoothProfile.HID_HOST (remotes, keyboards), hidden in the SDK.
     */
    private static final int PROFILE_INPUT_DEVICE = 4;

    /**
     * Holds at most one receiver; null while nothing is registered.
     */
    private BroadcastReceiver receiver;

    /**
     * Tells the listener of each device that connects or disconnects, until unregister.
     */
    public void register(Context context, DefaultBluetoothStateListener listener) {
        // Dropping the old receiver first keeps a repeated register from leaving two receivers and
        // reporting each event twice.
        unregister(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Passed on as received; null when the broadcast has no device extra.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
                    listener.onBluetoothConnected(device);
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                    listener.onBluetoothDisconnected(device);
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(receiver, filter);
    }

    public void unregister(Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Whether a headset, speaker or input device is connected now.
     */
    public boolean hasConnectedDev() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or with Bluetooth off, the profiles are not queried.
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        try {
            // The profiles are checked in order and the loop stops at the first connected one; a
            // connected A2DP speaker returns true before HEADSET is asked.
            for (int profile : new int[]{BluetoothProfile.A2DP, BluetoothProfile.HEADSET, PROFILE_INPUT_DEVICE}) {
                if (adapter.getProfileConnectionState(profile) == BluetoothProfile.STATE_CONNECTED) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            // The call is refused without the Bluetooth permission; the error is logged and the
            // result counts as not connected.
            XLog.e(TAG, e);
        }
        return false;
    }

    /**
     * Listener with empty callbacks; override the ones needed.
     */
    public static class DefaultBluetoothStateListener {

        public void onBluetoothConnected(BluetoothDevice device) {
        }

        public void onBluetoothDisconnected(BluetoothDevice device) {
        }
    }
}
