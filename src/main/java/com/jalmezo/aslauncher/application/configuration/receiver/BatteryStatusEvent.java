/*
 * Serializable pair of an integer charge status and a battery status string, both settable after
 * construction.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import java.io.Serializable;

public class BatteryStatusEvent implements Serializable{

    private int chargeStatus;

    private String batterystatus;

    /**
     * Both values are stored as given, with no check on the range of chargeStatus or on a null
     * string.
     */
    public BatteryStatusEvent(int chargeStatus, String batterystatus) {
        this.chargeStatus = chargeStatus;
        this.batterystatus = batterystatus;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getBatterystatus() {
        return batterystatus;
    }

    public void setBatterystatus(String batterystatus) {
        this.batterystatus = batterystatus;
    }
}
