/*
 * Process-wide pair of executors: a cached pool for network work, which creates threads as needed,
 * and a single-thread executor for database work, which runs its tasks one at a time in submission
 * order.
 */
package com.jalmezo.aslauncher.spider.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpiderThreadPool {

    private ExecutorService netExecutor;

    private ExecutorService dbExecutor;

    public SpiderThreadPool() {
        netExecutor = Executors.newCachedThreadPool();
        dbExecutor = Executors.newSingleThreadExecutor();
    }

    public static class Holder {
        /**
         * Built on the first getInstance call, when Holder is loaded.
         */
        private static SpiderThreadPool instance = new SpiderThreadPool();
    }

    public static SpiderThreadPool getInstance() {
        return Holder.instance;
    }

    public ExecutorService getNetExecutor() {
        return netExecutor;
    }

    public ExecutorService getDbExecutor() {
        return dbExecutor;
    }

    /**
     * Lets queued tasks finish but rejects new ones; nothing here recreates the executor, so later
     * submits through getInstance are rejected.
     */
    public void shutdownNet() {
        if (netExecutor != null) {
            netExecutor.shutdown();
        }

    }

    /**
     * Also interrupts running tasks and discards the queued ones.
     */
    public void shutdownNowNet() {
        if (netExecutor != null) {
            netExecutor.shutdownNow();
        }

    }

    public void shutdownDB() {
        if (dbExecutor != null) {
            dbExecutor.shutdown();
        }

    }

    public void shutdownNowDB() {
        if (dbExecutor != null) {
            dbExecutor.shutdownNow();
        }

    }
}
