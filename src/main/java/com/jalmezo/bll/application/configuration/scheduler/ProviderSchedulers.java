/*
 * Registers three RxJava schedulers with the shared SchedulerSelector under private integer keys
 * and reads them back by the same keys. initialize must run before net, db or thread are used;
 * BllApplication calls it from setApplicationConfiguration.
 */
package com.jalmezo.bll.application.configuration.scheduler;

import com.jalmezo.support.scheduler.SchedulerSelector;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 调度器的注册与获取
 * 1. 调用 initialize() 注册各类调度器
 * 2. 通过 net()、db()、thread() 获取调度器
 */
public final class ProviderSchedulers {
    private ProviderSchedulers() {
    }

    /**
     * Lookup keys only; each accessor reads the entry that initialize stores under the same
     * constant.
     */
    private static final int NET = 34617;
    private static final int DB = 4997;
    private static final int THREAD = 29573;

    public static Scheduler net() {
        return SchedulerSelector.get().getScheduler(NET);
    }

    public static Scheduler db() {
        return SchedulerSelector.get().getScheduler(DB);
    }

    public static Scheduler thread() {
        return SchedulerSelector.get().getScheduler(THREAD);
    }

    public static void initialize() {
        SchedulerSelector selector = SchedulerSelector.get();
        selector.putScheduler(NET, () -> Schedulers.from(SchedulerBridge.THREAD_POOL_EXECUTOR_NETWORK));
        selector.putScheduler(DB, () -> Schedulers.from(SchedulerBridge.THREAD_POOL_EXECUTOR_DATABASE));
        selector.putScheduler(THREAD, Schedulers::newThread);
    }

}
