/*
 * Singleton that implements DBSchedule on an Android Handler. Every task therefore runs on the
 * looper thread that the Handler is bound to. Null tasks are ignored.
 */
package com.jalmezo.aslauncher.ui.main.monitor;

import android.os.Handler;
import android.os.Looper;

public class MonitorTaskSchedule implements DBSchedule{

    private static class Holder {
        /**
         * Created when getInstance() is first called, since the holder class initializes lazily.
         */
        static MonitorTaskSchedule INSTANCE=new MonitorTaskSchedule();
    }
    public static MonitorTaskSchedule getInstance() {
        return Holder.INSTANCE;
    }
    private MonitorTaskSchedule() {
    }

    /**
     * Bound to the Looper of the thread that first calls getInstance(), so that thread needs a
     * prepared Looper.
     */
    private Handler proxySchedule = new Handler(Looper.myLooper());

    @Override
    public void postTask(DBTask dbTask) {
        if (proxySchedule != null && dbTask != null) {
            proxySchedule.post(dbTask);
        }
    }

    @Override
    public void postTaskDelay(DBTask dbTask, long delay) {
        if (proxySchedule != null && dbTask != null) {
            proxySchedule.postDelayed(dbTask, delay);
        }

    }

    @Override
    public void clearTask(DBTask dbTask) {
        if (proxySchedule != null && dbTask != null) {
            // Removes every pending post of this task, immediate or delayed.
            proxySchedule.removeCallbacks(dbTask);
        }

    }
}
