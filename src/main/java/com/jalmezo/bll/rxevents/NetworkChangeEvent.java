/*
 * Carries a single network state flag; the no-argument constructor leaves it false.
 */
package com.jalmezo.bll.rxevents;

import java.io.Serializable;

public class NetworkChangeEvent implements Serializable {
    public boolean netState;
    public NetworkChangeEvent(){}
    public NetworkChangeEvent(boolean netState){
        this.netState = netState;
    }

    public boolean isNetState() {
        return netState;
    }
}
