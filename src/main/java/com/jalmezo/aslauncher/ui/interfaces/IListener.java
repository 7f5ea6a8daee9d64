/*
 * Single callback that hands an int network value to its implementer.
 */
package com.jalmezo.aslauncher.ui.interfaces;

public interface IListener {
    /**
     * 通知所有的Activity
     */
    void notifyAllActivity(int network);
}
