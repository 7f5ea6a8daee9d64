/*
 * Download callbacks for one entity class: DataChanger stores one listener per class and itself
 * only ever calls onPhrikeUpdate, while DownloadManager hands the registered listener to each
 * DownloadThread it creates.
 */
package com.ant.phrike.aidl.contract;

import com.ant.phrike.aidl.entity.DownloadEntityParent;

/**
 * 下载过程的回调，在下载线程中调用
 */
public interface PhrikeListener {
    void onPhrikeStart(DownloadEntityParent downloadEntry);

    void onPhrikeConnect(DownloadEntityParent downloadEntry);

    /**
     * @param responseCode 完成时的重试次数
     */
    void onPhrikeComplete(DownloadEntityParent downloadEntry, int responseCode);

    void onPhrikeError(DownloadEntityParent downloadEntry);

    void onPhrikeUpdate(DownloadEntityParent downloadEntry);

    void onPhrikeNoSpace(DownloadEntityParent downloadEntry);

    void onPhrikeIOException(DownloadEntityParent downloadEntry, String exception);

    void onPhrikeException(DownloadEntityParent downloadEntry, String exception);

    void onPhrikeTrace(DownloadEntityParent downloadEntry, String message);
}
