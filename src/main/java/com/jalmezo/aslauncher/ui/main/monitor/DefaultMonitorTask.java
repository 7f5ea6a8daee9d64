/*
 * Base monitor task that posts itself to the shared MonitorTaskSchedule. Subclasses do their work
 * in run() and then call super.run(). That call reposts the task after getCycleTime() only when
 * the task was started with startLoop.
 */
package com.jalmezo.aslauncher.ui.main.monitor;

public class DefaultMonitorTask implements DBTask {
    DBSchedule dbSchedule = null;
    private boolean isLoop = false;//是否循环

    public DefaultMonitorTask() {
        dbSchedule = MonitorTaskSchedule.getInstance();
    }

    @Override
    public void start() {
        // Clearing first leaves at most one pending post of this task, so repeated start calls do
        // not stack up runs.
        stop();
        isLoop = false;
        if (dbSchedule != null) {
            dbSchedule.postTask(this);
        }
    }

    @Override
    public void stop() {
        if (dbSchedule == null) {
            return;
        }
        dbSchedule.clearTask(this);
    }

    @Override
    public void startLoop() {
        stop();
        isLoop = true;
        if (dbSchedule != null) {
            dbSchedule.postTask(this);
        }
    }

    @Override
    public void run() {
        // A one-shot start ends here. A loop reposts itself, by default after 100000 ms.
        if (isLoop && dbSchedule != null) {
            dbSchedule.postTaskDelay(this, getCycleTime());
        }
    }

    @Override
    public long getCycleTime() {
        return 100000;
    }
}
