/*
 * Process-wide helper that registers seven broadcast receivers on a given context and later
 * unregisters them. The single instance is created lazily through a nested holder class.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import android.content.Context;

public class ReceiverHelp {

    /**
     * Each receiver object is created once per instance, so the same objects are later passed to
     * unregisterReceiver.
     */
    NetWorkStateReceiverHandler netWorkStateReceiverHandler = new NetWorkStateReceiverHandler();

    private UnionNoSchemeReceiver unionReceiver = new UnionNoSchemeReceiver();
    private LOCALEReceiver localeReceiver = new LOCALEReceiver();
    private TimeChagedReceiver timeChagedReceiver = new TimeChagedReceiver();
    private BatteryStatusReceiver batteryStatusReceiver = new BatteryStatusReceiver();
    private HDMIChangedReceiver hdmiChangedReceiver = new HDMIChangedReceiver();
    private UsbReceiver usbReceiver=new UsbReceiver();

    public static synchronized ReceiverHelp get() {
        return Holder.instance;
    }

    public void registerReceiver(Context context) {
        // One try block covers all seven calls. The first exception skips every registration after
        // it and is swallowed, which leaves only the earlier receivers registered.
        try {
            context.registerReceiver(batteryStatusReceiver,batteryStatusReceiver.getFilter());
            context.registerReceiver(unionReceiver,unionReceiver.getFilter());
            context.registerReceiver(localeReceiver,localeReceiver.getFilter());
            context.registerReceiver(hdmiChangedReceiver,hdmiChangedReceiver.getFilter());
            context.registerReceiver(usbReceiver,usbReceiver.getFilter());
            context.registerReceiver(timeChagedReceiver,timeChagedReceiver.getFilter());
            context.registerReceiver(netWorkStateReceiverHandler,netWorkStateReceiverHandler.getFilter());

        } catch (Exception e) {

        }
    }

    public void unRegisterReceiver(Context context) {
        // Android throws IllegalArgumentException when asked to unregister a receiver that is not
        // registered. So unregistering before registerReceiver, or twice, stops at the first call
        // and leaves the rest registered.
        try {
            context.unregisterReceiver(unionReceiver);
            context.unregisterReceiver(localeReceiver);
            context.unregisterReceiver(usbReceiver);
            context.unregisterReceiver(timeChagedReceiver);
            context.unregisterReceiver(batteryStatusReceiver);
            context.unregisterReceiver(netWorkStateReceiverHandler);
            context.unregisterReceiver(hdmiChangedReceiver);

        } catch (Exception e) {

        }
    }


    private static class Holder {
        private static ReceiverHelp instance = new ReceiverHelp();
    }
}
