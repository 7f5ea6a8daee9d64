/*
 * When looping, queues sys_performance records to SpiderManager every twenty minutes: one for
 * memory, one for internal disk, and one for CPU when a total CPU rate is available. The disk and
 * CPU steps share one try block. A parse or lookup failure there skips both, but the memory record
 * is already queued and the task is still rescheduled.
 */
package com.jalmezo.aslauncher.ui.main.monitor;

import android.text.format.Formatter;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view.CleanCommander;
import com.jalmezo.aslauncher.util.SystemInfoUtil;

public class SysPerformanceTask extends DefaultMonitorTask {
    private static final String TAG = SysPerformanceTask.class.getSimpleName();
    CleanCommander commander = new CleanCommander(ASApplication.instance);

    @Override
    public void run() {
        // Usage is printed as a percentage with one decimal, so a fraction of 0.4567 becomes "45.7
        // %".
        SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder()
                .param("monitor_option", "menory")
                .param("total", Formatter.formatFileSize(ASApplication.instance, commander.getMemoryInfo().totalMem))
                .param("used", String.format("%.1f%s", commander.getUsageMemoryPercent() * 100, " %"))
                .setTopic("sys_performance").setAction("performance"));
        try {
            // Letters are stripped to leave a number, so "7.5 GB" becomes 7.5. Both sizes must be
            // in the same unit for the ratio to hold.
            double totalInternalDiskSize = Double.parseDouble(SystemInfoUtil.getTotalInternalDiskSize(ASApplication.instance).replaceAll("[a-zA-Z]", "").trim());
            double availableInternalDiskSize = Double.parseDouble(SystemInfoUtil.getAvailableInternalDiskSize(ASApplication.instance).replaceAll("[a-zA-Z]", "").trim());
            // Used share of the disk is (total - available) / total * 100, so with 8 total and 6
            // available it is (8 - 6) / 8 * 100 = 25.0.
            double curDiskIncp = (totalInternalDiskSize - availableInternalDiskSize) / totalInternalDiskSize * 100;
            SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder()
                    .param("monitor_option", "disk")
                    .param("total", SystemInfoUtil.getTotalInternalDiskSize(ASApplication.instance))
                    .param("used", String.format("%.1f%s", curDiskIncp, " %"))
                    .setTopic("sys_performance").setAction("performance"));

            // CPU is reported only for a positive total rate. The rate getters are called again
            // for the reported values, so those values come from fresh calls.
            if (SystemInfoUtil.getTotalProgressCpuRate() > 0) {
                SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder()
                        .param("monitor_option", "cpu")
                        .param("total", "" + SystemInfoUtil.getTotalProgressCpuRate())
                        .param("used", String.format("%.1f%s", SystemInfoUtil.getCurProcessCpuRate(), " %"))
                        .setTopic("sys_performance").setAction("performance"));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Reached even after a caught failure above, so the loop keeps going.
        super.run();
    }

    /**
     * 1200 * 1000 ms = 20 minutes.
     */
    private static final int UP_TIME = 1200 * 1000;

    @Override
    public long getCycleTime() {
        return UP_TIME;
    }
}
