/*
 * Posts TimeChangeEvent(true) on RxBus2 when the time, time zone or date changes; getFilter gives
 * the matching filter to register it with.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmezo.support.rxbus.RxBus2;

/**
 * 系统时间、时区、日期变化
 */
public class TimeChagedReceiver extends BroadcastReceiver {

    private IntentFilter filter = new IntentFilter();

    public TimeChagedReceiver() {
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
    }

    public IntentFilter getFilter() {
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // All three actions give the same event, and intents with any other action are dropped.
        if (intent != null && filter.hasAction(intent.getAction())) {
            RxBus2.get().post(new TimeChangeEvent(true));
        }
    }
}
