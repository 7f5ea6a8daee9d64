/*
 * Holds one shared list of IListener and calls notifyAllActivity with the given network value on
 * each one, in list order.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import com.jalmezo.aslauncher.ui.interfaces.IListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes a network value to every IListener it holds.
 */
public class ListenerManager {
    private static final ListenerManager INSTANCE = new ListenerManager();
    /**
     * Copy-on-write, so sendBroadCast walks a snapshot even if the list changes meanwhile.
     */
    private final List<IListener> listeners = new CopyOnWriteArrayList<>();

    public static ListenerManager getInstance() {
        return INSTANCE;
    }

    public void sendBroadCast(int network) {
        for (IListener listener : listeners) {
            listener.notifyAllActivity(network);
        }
    }
}
