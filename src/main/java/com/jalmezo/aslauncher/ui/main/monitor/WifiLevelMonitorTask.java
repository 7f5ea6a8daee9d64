/*
 * When looping, checks the network type every two minutes. When NetUtil reports type 1, it posts a
 * ReceiverManagerEvent carrying that value with its type set to 3 on RxBus2.
 */
package com.jalmezo.aslauncher.ui.main.monitor;

import android.content.Context;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.configuration.receiver.ReceiverManagerEvent;
import com.jalmezo.aslauncher.util.NetUtil;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.xlog.XLog;

public class WifiLevelMonitorTask extends DefaultMonitorTask {
    private static final String TAG = WifiLevelMonitorTask.class.getSimpleName();

    @Override
    public void run() {
        XLog.d(WifiLevelMonitorTask.this.TAG, "wifi - run");
        // The repost is queued before the work, so the early return and any swallowed exception
        // below never break the loop.
        super.run();
        // Any failure here is swallowed silently, including a null application instance.
        try {
            Context applicationContext = ASApplication.instance.getApplicationContext();
            if (applicationContext == null) {
                return;
            }
            int netWorkTypeInt = NetUtil.getNetWorkTypeInt(applicationContext);
            //只筛选wifi数据
            if (netWorkTypeInt == 1) {
                ReceiverManagerEvent receiverManagerEvent = new ReceiverManagerEvent(netWorkTypeInt);
                receiverManagerEvent.setType(3);
                RxBus2.get().post(receiverManagerEvent);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 120 * 1000 ms = two minutes.
     */
    private static final int UP_TIME = 120 * 1000;

    @Override
    public long getCycleTime() {
        return UP_TIME;
    }
}
