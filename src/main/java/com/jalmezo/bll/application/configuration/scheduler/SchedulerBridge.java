package com.jalmezo.bll.application.configuration.scheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors behind ProviderSchedulers: a pool for network calls, one thread for the database so
 * its writes never overlap.
 */
final class SchedulerBridge {
    static final Executor THREAD_POOL_EXECUTOR_NETWORK = Executors.newFixedThreadPool(4);
    static final Executor THREAD_POOL_EXECUTOR_DATABASE = Executors.newSingleThreadExecutor();

    private SchedulerBridge() {
    }
}
