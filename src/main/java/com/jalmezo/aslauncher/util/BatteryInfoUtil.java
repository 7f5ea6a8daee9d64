package com.jalmezo.aslauncher.util;

/**
 * Battery level from the battery ADC reading (0..1023) that the device reports.
 */
public final class BatteryInfoUtil {

    private static final int ADC_MAX = 1023;

    private BatteryInfoUtil() {
    }

    /**
     * The battery icon level: 1 full, 2..5 lower steps, 6 empty; 0 when there is no reading.
     */
    public static int getBattertLevel(int adcValue) {
        if (adcValue <= 0) {
            return 0;
        }
        int percent = Math.min(adcValue, ADC_MAX) * 100 / ADC_MAX;
        if (percent >= 80) {
            return 1;
        } else if (percent >= 60) {
            return 2;
        } else if (percent >= 40) {
            return 3;
        } else if (percent >= 20) {
            return 4;
        } else if (percent >= 5) {
            return 5;
        }
        return 6;
    }
}
