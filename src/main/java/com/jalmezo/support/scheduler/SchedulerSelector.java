/*
 * Maps integer keys to scheduler factories and caches the Scheduler each factory yields, all under
 * one lock. putScheduler replaces a key's factory and drops any cached scheduler, so the next
 * getScheduler calls the new factory.
 */
package com.jalmezo.support.scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

/**
 * Schedulers registered by key as factories; each is made on its first lookup and kept.
 */
public final class SchedulerSelector {
    private static final SchedulerSelector INSTANCE = new SchedulerSelector();
    private final Map<Integer, Callable<Scheduler>> factories = new HashMap<>();
    private final Map<Integer, Scheduler> schedulers = new HashMap<>();

    public static SchedulerSelector get() {
        return INSTANCE;
    }

    public synchronized void putScheduler(int key, Callable<Scheduler> factory) {
        factories.put(key, factory);
        // Without this removal, the scheduler made by the old factory would keep being returned.
        schedulers.remove(key);
    }

    public synchronized Scheduler getScheduler(int key) {
        Scheduler scheduler = schedulers.get(key);
        if (scheduler == null) {
            Callable<Scheduler> factory = factories.get(key);
            if (factory == null) {
                // A key that was never registered fails at once. A factory exception is wrapped
                // and nothing is cached, so the next call tries the factory again.
                throw new IllegalStateException("no scheduler registered for " + key);
            }
            try {
                scheduler = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            schedulers.put(key, scheduler);
        }
        return scheduler;
    }
}
