/*
 * Queues a boot_detail record that carries the device boot ID and then calls upAllDbData on
 * SpiderManager. After that, the base class reschedules the task when it runs as a loop.
 */
package com.jalmezo.aslauncher.ui.main.monitor;

import com.jalmezo.aslauncher.spider.SpiderBootPlayUtils;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;

public class BootUpMonitorTask extends DefaultMonitorTask{
    private static final String TAG = BootUpMonitorTask.class.getSimpleName();

    @Override
    public void run() {
        SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder()
                //设备启动ID
                .param("devboot_id", SpiderBootPlayUtils.getInstance().getDevBootId())
                .setTopic("boot_detail").setAction("unknown"));
        SpiderManager.getInstance().upAllDbData();
        // Reposts only when started through startLoop, after UP_TIME.
        super.run();
    }

    /**
     * One minute: 1 * 60 * 1000 = 60000 ms.
     */
    private static final int UP_TIME = 1 * 60 * 1000;

    @Override
    public long getCycleTime() {
        return UP_TIME;
    }
}
