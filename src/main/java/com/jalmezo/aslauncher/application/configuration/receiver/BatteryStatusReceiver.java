/*
 * Turns each battery-changed broadcast into a BatteryStatusEvent on RxBus2, carrying a charging
 * flag and the level rescaled to 0–1023 as a string; register it with getFilter.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.jalmezo.support.rxbus.RxBus2;

/**
 * 电池状态：chargeStatus 0 未充电、1 充电中；batterystatus 为 0–1023 的电量读数，与 GetBatteryInfoMonitorTask 同一单位
 */
public class BatteryStatusReceiver extends BroadcastReceiver {

    private IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    public IntentFilter getFilter() {
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // A missing scale counts as 100: level 50 of 100 posts (50*1023+99)/100 = 512, and a scale
        // of 0 posts the raw level.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Only the charging status gives 1; full, discharging and unknown all give 0.
        int chargeStatus = status == BatteryManager.BATTERY_STATUS_CHARGING ? 1 : 0;
        // Rounded up, so that BatteryInfoUtil reads the same percentage back.
        RxBus2.get().post(new BatteryStatusEvent(chargeStatus, String.valueOf(scale > 0 ? (level * 1023 + scale - 1) / scale : level)));
    }
}
