/*
 * Carries a mount flag that is set once in the constructor and has no setter.
 */
package com.jalmezo.bll.rxevents;

import java.io.Serializable;

public class UsbChangeEvent implements Serializable {

    private boolean isMount;

    public UsbChangeEvent(boolean isMount) {
        this.isMount = isMount;
    }

    public boolean isMount() {
        return isMount;
    }
}
