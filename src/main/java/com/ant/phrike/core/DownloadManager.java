/*
 * Runs downloads for one entity class: add queues a Task on a shared thread pool, and each Task
 * runs a DownloadThread and reacts to its callbacks by updating progress, dropping itself from the
 * task map and posting updates through DataChanger. For a running download, pause and cancel only
 * set flags on the entity its task holds; DBController2 holds the saved records that recoverAll,
 * queryAll and delete read.
 */
package com.ant.phrike.core;

import com.ant.phrike.aidl.entity.DownloadEntityParent;
import com.ant.phrike.aidl.entity.DownloadStatus;
import com.ant.phrike.config.DownloadConfig;
import com.ant.phrike.db.DBController2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 管理一种下载实体的下载任务，每个任务由线程池中的 DownloadThread 执行
 */
public class DownloadManager {
    /**
     * Shared by every manager; a cached pool starts a new thread when none is idle, so tasks run
     * concurrently without a limit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Class<? extends DownloadEntityParent> cls;
    /**
     * Maps download id to its live Task; an id stays present from add until the task ends, pauses
     * or is cancelled, which is how add avoids duplicates.
     */
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    public DownloadManager(Class<? extends DownloadEntityParent> cls) {
        this.cls = cls;
    }

    private class Task implements Runnable, DownloadThread.DownloadListener {
        final DownloadEntityParent entry;
        final DownloadThread thread;

        Task(DownloadEntityParent entry) {
            this.entry = entry;
            // The listener is fetched once here, so a listener registered for the class later is
            // not seen by this thread.
            thread = new DownloadThread(cls, DownloadConfig.getInstance().getContext(), entry, this, DataChanger.getInstance().getPhrikeListener(cls));
        }

        @Override
        public void run() {
            thread.run();
            // 未经回调结束的任务（如校验失败）在此通知最终状态
            if (tasks.remove(entry.getDownloadId(), this)) {
                DataChanger.getInstance().postUpdate(cls, entry);
            }
        }

        @Override
        public void onDownloadProgressChanged(long currentLength) {
            if (entry.getTotalLength() > 0) {
                // Example: total 200 and current 50 give 25.0; a non-positive total leaves
                // progress unchanged, but the update is still posted.
                entry.setDownloadProgress(Math.min(100f, currentLength * 100f / entry.getTotalLength()));
            }
            DataChanger.getInstance().postUpdate(cls, entry);
        }

        @Override
        public void onDownloadCompleted() {
            tasks.remove(entry.getDownloadId(), this);
        }

        @Override
        public void onDownloadPaused() {
            tasks.remove(entry.getDownloadId(), this);
            DataChanger.getInstance().postUpdate(cls, entry);
        }

        @Override
        public void onDownloadCancelled() {
            tasks.remove(entry.getDownloadId(), this);
            DataChanger.getInstance().postUpdate(cls, entry);
        }
    }

    /**
     * 开始下载，已在下载中的任务不重复添加
     */
    public void add(DownloadEntityParent entry) {
        // A Task, and its DownloadThread, is built even when the id is already running;
        // putIfAbsent then drops it unexecuted.
        Task task = new Task(entry);
        if (tasks.putIfAbsent(entry.getDownloadId(), task) == null) {
            EXECUTOR.execute(task);
        }
    }

    public void addAll(List<? extends DownloadEntityParent> entries) {
        for (DownloadEntityParent entry : entries) {
            add(entry);
        }
    }

    public void pause(DownloadEntityParent entry) {
        // The flag goes on the entity the running task holds, which may be a different object from
        // the argument; with no task nothing happens.
        Task task = tasks.get(entry.getDownloadId());
        if (task != null) {
            task.entry.setIsPaused(true);
        }
    }

    public void resume(DownloadEntityParent entry) {
        add(entry);
    }

    /**
     * 取消下载：下载中的任务由线程删除文件，未在下载的任务在此重置并删除文件
     */
    public void cancel(DownloadEntityParent entry) {
        Task task = tasks.get(entry.getDownloadId());
        if (task != null) {
            task.entry.setIsCanceled(true);
            return;
        }
        // No task is running, so the reset, file removal, save and notification happen here
        // directly.
        entry.setIsCanceled(true);
        entry.setDownloadStatus(DownloadStatus.cancelled);
        entry.setDownloadProgress(0f);
        entry.setCurrentLength(0L);
        entry.setDownloadFilePath("");
        DownloadConfig.getInstance().getDownloadFile(cls, entry).delete();
        DBController2.getInstance().newOrUpdate(entry);
        DataChanger.getInstance().postUpdate(cls, entry);
    }

    /**
     * 停止任务并删除其记录和文件
     */
    public void delete(String id) {
        // Returns the live task's entity when one runs, so the cancel flag reaches that task; the
        // row and file are removed at once.
        DownloadEntityParent entry = queryDownloadEntry(id);
        if (entry == null) {
            return;
        }
        entry.setIsCanceled(true);
        DBController2.getInstance().delete(cls, entry);
        DownloadConfig.getInstance().getDownloadFile(cls, entry).delete();
    }

    public void pauseAll() {
        for (Task task : tasks.values()) {
            task.entry.setIsPaused(true);
        }
    }

    /**
     * 恢复所有未完成也未取消的任务
     */
    public void recoverAll() {
        for (DownloadEntityParent entry : DBController2.getInstance().queryAll(cls)) {
            // Any other status, including error, paused and null, is restarted.
            if (entry.getDownloadStatus() != DownloadStatus.completed && entry.getDownloadStatus() != DownloadStatus.cancelled) {
                add(entry);
            }
        }
    }

    /**
     * 取消所有任务，并同步删除全部记录和文件
     */
    public void clearAllSyc() {
        for (Task task : tasks.values()) {
            task.entry.setIsCanceled(true);
        }
        for (DownloadEntityParent entry : DBController2.getInstance().queryAll(cls)) {
            DownloadConfig.getInstance().getDownloadFile(cls, entry).delete();
        }
        DBController2.getInstance().deleteAll(cls);
    }

    /**
     * 所有记录，下载中的任务返回正在使用的实体
     */
    public List<? extends DownloadEntityParent> queryAll() {
        List<DownloadEntityParent> list = new ArrayList<>();
        for (DownloadEntityParent entry : DBController2.getInstance().queryAll(cls)) {
            // Rows whose id has a live task are replaced by that task's entity, so callers see
            // in-flight progress.
            list.add(queryDownloadEntry(entry.getDownloadId(), entry));
        }
        return list;
    }

    public DownloadEntityParent queryDownloadEntry(String id) {
        return queryDownloadEntry(id, null);
    }

    private DownloadEntityParent queryDownloadEntry(String id, DownloadEntityParent stored) {
        Task task = tasks.get(id);
        if (task != null) {
            return task.entry;
        }
        return stored != null ? stored : DBController2.getInstance().queryById(cls, id);
    }
}
