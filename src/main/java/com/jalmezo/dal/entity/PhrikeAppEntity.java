/*
 * Holds the saved state of one app download, and implements the download library's entity
 * interface by mapping its accessors onto plain fields. The fields carry identity, three candidate
 * URLs, byte counts, status, progress, checksum, saved path and app details. Interface methods
 * take and return boxed types, while the fields are primitives. So values are boxed on the way out
 * and unboxed on the way in. Only the fields with DownloadFieldName are marked for the library's
 * table mapping.
 */
package com.jalmezo.dal.entity;

import com.ant.phrike.aidl.annotation.DownloadFieldName;
import com.ant.phrike.aidl.annotation.DownloadTableName;
import com.ant.phrike.aidl.entity.DownloadEntityParent;
import com.ant.phrike.aidl.entity.DownloadStatus;

/**
 * Marks the class for the download library's table handling, with id flagged as the primary key
 * among the annotated fields.
 */
@DownloadTableName
public class PhrikeAppEntity implements DownloadEntityParent {
    /**
     * Read and written through getDownloadId/setDownloadId, so the interface's download id and
     * this key are the same value.
     */
    @DownloadFieldName(primaryKey = true)
    protected String id;
    /**
     * Exposed to the interface as getDownloadUrl/setDownloadUrl.
     */
    @DownloadFieldName
    protected String downloadUrl1; //下载的第一个链接，也是初始链接
    /**
     * The interface numbering is shifted by one: downloadUrl2 backs the ReUrl1 accessors and
     * downloadUrl3 backs the ReUrl2 accessors.
     */
    @DownloadFieldName
    protected String downloadUrl2; //下载的第二个链接
    @DownloadFieldName
    protected String downloadUrl3; //下载的第三个链接
    @DownloadFieldName
    protected long totalLength;  //下载的文件总长度
    @DownloadFieldName
    protected long currentLength;  //已下载的文件进度
    @DownloadFieldName
    protected DownloadStatus downloadStatus = DownloadStatus.idle;  //下载状态
    @DownloadFieldName
    protected float downloadProgress;     //下载百分比
    @DownloadFieldName
    protected String md5;
    @DownloadFieldName
    protected String downloadFilePath;  //下载的文件的保存路径
    @DownloadFieldName
    protected String extraInfo;  //额外信息
    /**
     * Unlike the fields around them, these two flags carry no DownloadFieldName annotation.
     */
    protected boolean isPaused; //是否在等待中
    protected boolean isCancelled; //是否被删除/取消下载
    @DownloadFieldName
    private String packageName;
    @DownloadFieldName
    private String versionName;
    @DownloadFieldName
    private String appName;
    @DownloadFieldName
    private String icon;

    /**
     * Sets only the listed fields. currentLength and downloadProgress start at 0, status at idle,
     * and versionName, icon and downloadFilePath stay null.
     */
    public PhrikeAppEntity(String appName, String id, String downloadUrl1, String downloadUrl2, String downloadUrl3, long totalLength, String md5, String extraInfo, String packageName) {
        this.appName = appName;
        this.id = id;
        this.downloadUrl1 = downloadUrl1;
        this.downloadUrl2 = downloadUrl2;
        this.downloadUrl3 = downloadUrl3;
        this.totalLength = totalLength;
        this.md5 = md5;
        this.extraInfo = extraInfo;
        this.packageName = packageName;
    }

    public PhrikeAppEntity() {
    }

    @Override
    public void setDownloadId(String downloadId) {
        id = downloadId;
    }

    @Override
    public String getDownloadId() {
        return id;
    }

    @Override
    public void setDownloadUrl(String url) {
        this.downloadUrl1 = url;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl1;
    }

    @Override
    public String getAssignFilePath() {
        return null;
    }

    @Override
    public String getDownloadUrlUsed() {
        return null;
    }

    @Override
    public void setDownloadUrlUsed(String urlUsed) {

    }

    @Override
    public void setDownloadReUrl1(String url) {
        this.downloadUrl2 = url;
    }

    @Override
    public String getDownloadReUrl1() {
        return downloadUrl2;
    }

    @Override
    public void setDownloadReUrl2(String url) {
        this.downloadUrl3 = url;
    }

    @Override
    public String getDownloadReUrl2() {
        return downloadUrl3;
    }

    /**
     * Autoboxes the primitive field, so this never returns null; an unset length comes back as 0.
     */
    @Override
    public Long getTotalLength() {
        return totalLength;
    }

    /**
     * Unboxes into a primitive long, so passing null throws NullPointerException instead of
     * clearing the value.
     */
    @Override
    public void setTotalLength(Long totalLength) {
        this.totalLength = totalLength;
    }

    @Override
    public Long getCurrentLength() {
        return currentLength;
    }

    /**
     * Same unboxing rule as setTotalLength: a null argument throws NullPointerException.
     */
    @Override
    public void setCurrentLength(Long currentLength) {
        this.currentLength = currentLength;
    }

    @Override
    public void setDownloadStatus(DownloadStatus status) {
        downloadStatus = status;
    }

    @Override
    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public Float getDownloadProgress() {
        return downloadProgress;
    }

    /**
     * Unboxes into a float, so a null progress throws NullPointerException.
     */
    @Override
    public void setDownloadProgress(Float progress) {
        downloadProgress = progress;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    @Override
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    @Override
    public void setDownloadFilePath(String filePath) {
        this.downloadFilePath = filePath;
    }

    @Override
    public Boolean isPaused() {
        return isPaused;
    }

    /**
     * Unboxes into a primitive boolean, so null is not accepted and throws NullPointerException.
     */
    @Override
    public void setIsPaused(Boolean isPaused) {
        this.isPaused = isPaused;
    }

    @Override
    public Boolean isCanceled() {
        return isCancelled;
    }

    /**
     * Both deletion and cancellation share this one flag.
     */
    @Override
    public void setIsCanceled(Boolean isCanceled) {
        this.isCancelled = isCanceled;
    }

    @Override
    public String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Includes every field, unannotated flags included, so logging an entity prints all three URLs
     * and extraInfo in full.
     */
    @Override
    public String toString() {
        return "PhrikeAppEntity{" +
                "id='" + id + '\'' +
                ", downloadUrl1='" + downloadUrl1 + '\'' +
                ", downloadUrl2='" + downloadUrl2 + '\'' +
                ", downloadUrl3='" + downloadUrl3 + '\'' +
                ", totalLength=" + totalLength +
                ", currentLength=" + currentLength +
                ", downloadStatus=" + downloadStatus +
                ", downloadProgress=" + downloadProgress +
                ", md5='" + md5 + '\'' +
                ", downloadFilePath='" + downloadFilePath + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", isPaused=" + isPaused +
                ", isCancelled=" + isCancelled +
                ", packageName='" + packageName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", appName='" + appName + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
