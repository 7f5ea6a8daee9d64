/*
 * Defines the download-task contract for one DownloadEntityParent subtype. It covers per-task
 * control by entity or id, control of the whole queue, and lookups, and every operation declares
 * DownloadException for failures.
 */
package com.jalmezo.bll.rxevents.phrike;

import com.ant.phrike.aidl.entity.DownloadEntityParent;
import com.jalmezo.bll.rxevents.phrike.exception.DownloadException;

import java.util.List;

public interface IDownloadDelegate<T extends DownloadEntityParent> {
    void startDownloadTask(T entity) throws DownloadException;
    void pauseDownloadTask(T entity)throws DownloadException;
    /**
     * In XPhrikeAppCreator an unknown id yields null, not an exception.
     */
    T queryDownloadTaskByID(String id)throws DownloadException;
    void resumeDownloadTask(T entity)throws DownloadException;
    void cancelDownloadTask(T entity)throws DownloadException;
    void deleteDownloadTaskByID(String id)throws DownloadException;
    void pauseAllDownloadTask()throws DownloadException;
    void resumeAllDownloadTask()throws DownloadException;
    void clearAllDownloadTask()throws DownloadException;
    List<T> queryAllDownloadTask()throws DownloadException;
    /**
     * In XPhrikeAppCreator a null or empty list throws DownloadException rather than doing
     * nothing.
     */
    void startDownloadTasks(List<T> entities)throws DownloadException;
}
