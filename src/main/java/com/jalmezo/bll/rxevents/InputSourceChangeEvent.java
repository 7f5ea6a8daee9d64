/*
 * Carries a connect or disconnect flag with an input identifier, both set in the constructor and
 * replaceable through setters.
 */
package com.jalmezo.bll.rxevents;

import java.io.Serializable;

public class InputSourceChangeEvent implements Serializable {

    boolean isConnect;
    String inputID;
    /**
     * inputID is stored as given; null is not rejected.
     */
    public InputSourceChangeEvent(boolean isConnect, String inputID) {
        this.isConnect = isConnect;
        this.inputID = inputID;
    }

    public String getInputID() {
        return inputID;
    }

    public void setInputID(String inputID) {
        this.inputID = inputID;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }
}
