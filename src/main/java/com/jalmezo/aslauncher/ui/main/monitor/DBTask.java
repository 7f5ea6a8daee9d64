/*
 * Runnable that can run once, run as a loop repeating every getCycleTime(), or be stopped.
 */
package com.jalmezo.aslauncher.ui.main.monitor;

public interface DBTask extends Runnable {

    void start();

    /**
     * 停止不执行
     */
    void stop();

    /**
     * 循环执行
     */
    void startLoop();

    long getCycleTime();

    @Override
    void run();
}
