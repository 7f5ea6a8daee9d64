/*
 * Scheduler contract for DBTask: run it now, run it after a delay, or cancel its pending runs.
 */
package com.jalmezo.aslauncher.ui.main.monitor;

public interface DBSchedule {
    void postTask(DBTask dbTask);

    void postTaskDelay(DBTask dbTask, long delay);

    void clearTask(DBTask dbTask);
}
