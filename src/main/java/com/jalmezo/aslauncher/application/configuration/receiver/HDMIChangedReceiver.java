/*
 * Listens for the TvCommonManager signal status broadcast and republishes it on RxBus2 as an
 * InputSourceChangeEvent. The event's connection flag comes from the TV input source status array,
 * and its source id is the favorite operation's HDMI1 input id. The exposed filter holds only that
 * one action.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.mstar.android.tv.TvCommonManager;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.rxevents.InputSourceChangeEvent;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.xlog.XLog;

/**
 * HDMI状态
 */

public class HDMIChangedReceiver extends BroadcastReceiver {
    private static final String BATTERY_STATUS_UPDATE_ACTION = "com.mstar.tv.service.COMMON_EVENT_SIGNAL_STATUS_UPDATE";
    private boolean[] mSourceStatusList = null;
    /**
     * Fetched on the first matching broadcast and reused after that; the status array is re-read
     * on every broadcast.
     */
    private TvCommonManager mTvCommonmanager = null;
    private IntentFilter filter = new IntentFilter();


    public HDMIChangedReceiver()
    {
        filter.addAction(BATTERY_STATUS_UPDATE_ACTION);
    }

    public IntentFilter getFilter()
    {
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if (intent.getAction().equals(BATTERY_STATUS_UPDATE_ACTION)) {
                if (mTvCommonmanager == null) {
                    mTvCommonmanager = TvCommonManager.getInstance();
                }
                mSourceStatusList = mTvCommonmanager.GetInputSourceStatus();
                boolean isConnect  = false;
                int currentInputSource = intent.getIntExtra("SwitchSourceIndex",44);
                // Only index 23 reads the status array. Any other index, including the default 44
                // used when the SwitchSourceIndex extra is absent, leaves isConnect false, and the
                // event then reports disconnected.
                if (currentInputSource==23) {
                    isConnect = mSourceStatusList[currentInputSource];
                }
                InputSourceChangeEvent changeEvent = new InputSourceChangeEvent(isConnect, BllApplication.getInstance().getFavoriteOperate().inputSourceHdmi1ID());
                RxBus2.get().post(changeEvent);
                XLog.e("dbg","BATTERY_STATUS_UPDATE_ACTION  isConnect:" + isConnect);
            }
        }

    }

}
