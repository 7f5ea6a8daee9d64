/*
 * Mutable event describing one file transfer: a status code plus progress, name, path, type, size
 * and time. The sender fills it through the setters and subscribers read it through the getters.
 * Nothing is validated, so any field left unset stays 0 or null.
 */
package com.jalmezo.bll.rxevents;

/**
 * Upload or copy progress: status 1 begin, 2 progress, 3 end.
 */
public class FileOnUploadStatusEvent {
    private int status;
    /**
     * Stored as given; nothing here ties it to max, so the range depends on the sender.
     */
    private long percent;
    private int max;
    private String name;
    private String filePath;
    private int fType;
    private String size;
    private long time;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setfType(int fType) {
        this.fType = fType;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public long getPercent() {
        return percent;
    }

    public int getMax() {
        return max;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getfType() {
        return fType;
    }

    public String getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }
}
