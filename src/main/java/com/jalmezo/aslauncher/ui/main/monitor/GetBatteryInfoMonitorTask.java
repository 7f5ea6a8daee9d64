/*
 * When looping, reads two system properties every three seconds, loads them into one reused
 * BatteryStatusEvent and posts that event on RxBus2.
 */
package com.jalmezo.aslauncher.ui.main.monitor;

import com.jalmezo.aslauncher.application.configuration.receiver.BatteryStatusEvent;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.SystemPropertiesUtil;
import com.jalmezo.support.util.TextUtil;

public class GetBatteryInfoMonitorTask extends DefaultMonitorTask {
    /**
     * One event object is mutated on every run, so a subscriber that keeps a reference sees later
     * values.
     */
    private BatteryStatusEvent batteryStatusEvent = new BatteryStatusEvent(-1, "");

    @Override
    public void run() {
        String batterystatus = SystemPropertiesUtil.getSystemPropertyString("mid.data.about.sar2_adc_val");
        String dc_charge = SystemPropertiesUtil.getSystemPropertyString("mid.data.about.dc_charge");
        // A missing or empty property is treated as "0".
        if (TextUtil.isEmpty(batterystatus)) {
            batterystatus = "0";
        }
        if (TextUtil.isEmpty(dc_charge)) {
            dc_charge = "0";
        }
        // A non-numeric charge value makes parseInt throw before super.run(), so no next run is
        // posted.
        batteryStatusEvent.setChargeStatus(Integer.parseInt(dc_charge));
        batteryStatusEvent.setBatterystatus(batterystatus);
        RxBus2.get().post(batteryStatusEvent);
        super.run();
    }

    private static final int UP_TIME = 3000;

    @Override
    public long getCycleTime() {
        return UP_TIME;
    }
}
