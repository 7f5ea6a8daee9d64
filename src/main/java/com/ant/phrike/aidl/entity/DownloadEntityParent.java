/*
 * Contract between download entities and the download code: DownloadManager keys tasks by
 * getDownloadId and signals a running task through setIsPaused and setIsCanceled, while
 * DBController2 persists the implementing class's annotated fields rather than calling these
 * accessors.
 */
package com.ant.phrike.aidl.entity;

/**
 * 下载实体需要实现的接口，下载线程只通过这些方法读写任务信息
 */
public interface DownloadEntityParent {
    void setDownloadId(String downloadId);

    String getDownloadId();

    void setDownloadUrl(String url);

    String getDownloadUrl();

    /**
     * 指定的保存路径，为空时由DownloadConfig决定
     */
    String getAssignFilePath();

    String getDownloadUrlUsed();

    void setDownloadUrlUsed(String urlUsed);

    void setDownloadReUrl1(String url);

    String getDownloadReUrl1();

    void setDownloadReUrl2(String url);

    String getDownloadReUrl2();

    Long getTotalLength();

    void setTotalLength(Long totalLength);

    Long getCurrentLength();

    void setCurrentLength(Long currentLength);

    void setDownloadStatus(DownloadStatus status);

    DownloadStatus getDownloadStatus();

    /**
     * Percentage from 0 to 100; DownloadManager's tasks compute it from current and total length
     * and cap it at 100.
     */
    Float getDownloadProgress();

    void setDownloadProgress(Float progress);

    String getMd5();

    void setMd5(String md5);

    String getDownloadFilePath();

    void setDownloadFilePath(String filePath);

    Boolean isPaused();

    void setIsPaused(Boolean isPaused);

    Boolean isCanceled();

    void setIsCanceled(Boolean isCanceled);

    String getExtraInfo();

    void setExtraInfo(String extraInfo);
}
