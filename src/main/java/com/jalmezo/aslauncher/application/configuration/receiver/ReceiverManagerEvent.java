/*
 * Holds one receiver notification as a mutable, serializable value: an int state, a String key, an
 * int type and an extra payload field. The static constants pair a String key with an int type for
 * the network, USB and time change receivers, so a sender can fill key and type from matching
 * constants. Nothing here checks that key and type agree.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import java.io.Serializable;
import java.util.Objects;

public class ReceiverManagerEvent implements Serializable {

    public static final String KEY_NET_WORK_RECEIVER="NET_WORK_RECEIVER";
    public static final int            NET_WORK_RECEIVER = 0;

    public static final String KEY_USB_MANAGER_RECEIVER="USB_MANAGER_RECEIVER";
    public static final int    USB_MANAGER_RECEIVER = 1;

    public static final String KEY_TIME_CHANGE_RECEIVER="TIME_CHANGE_RECEIVER";
    public static final int TIME_CHANGE_RECEIVER = 2;

    /**
     * Has an int type only; there is no matching KEY_ constant, unlike the three pairs above.
     */
    public static final int WiFI_LEVEL_CHANGE_RECEIVER = 3;


    /**
     * The class gives state no meaning of its own; it holds whatever value the sender passes.
     */
    private int state;
    private String key;
    private int type;
    private Objects objects;

    /**
     * Constructors that take fewer arguments leave key and objects null and type 0, and 0 equals
     * NET_WORK_RECEIVER.
     */
    public ReceiverManagerEvent(int state) {
        this.state = state;
    }

    public ReceiverManagerEvent(int state, String key) {
        this.state = state;
        this.key = key;
    }

    public ReceiverManagerEvent(int state, String key, int type, Objects objects) {
        this.state = state;
        this.key = key;
        this.type = type;
        this.objects = objects;
    }

    public ReceiverManagerEvent(int state, String key, int type) {
        this.state = state;
        this.key = key;
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Objects getObjects() {
        return objects;
    }

    public void setObjects(Objects objects) {
        this.objects = objects;
    }

    /**
     * String concatenation prints null for an unset key or payload rather than throwing.
     */
    @Override
    public String toString() {
        return "ReceiverManagerEvent{" +
                "state=" + state +
                ", key='" + key + '\'' +
                ", type=" + type +
                ", objects=" + objects +
                '}';
    }
}
