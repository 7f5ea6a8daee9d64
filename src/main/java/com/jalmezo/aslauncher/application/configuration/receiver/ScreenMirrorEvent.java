/*
 * Carries whether the screen is on; the constructor always overwrites the field's default of true.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import java.io.Serializable;

public class ScreenMirrorEvent implements Serializable {

    public boolean isScreenOn = true;

    public ScreenMirrorEvent(boolean isOn){
        this.isScreenOn = isOn;
    }
}
