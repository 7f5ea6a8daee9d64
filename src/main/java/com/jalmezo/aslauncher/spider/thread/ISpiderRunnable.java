/*
 * Common contract for the spider upload tasks; run performs one task.
 */
package com.jalmezo.aslauncher.spider.thread;

public interface ISpiderRunnable {
    /**
     * 执行任务
     */
    void run();
}
