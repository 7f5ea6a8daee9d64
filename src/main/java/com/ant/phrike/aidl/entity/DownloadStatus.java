/*
 * Task states; recoverAll restarts every one except completed and cancelled.
 */
package com.ant.phrike.aidl.entity;

public enum DownloadStatus {
    idle, start, connecting, downloading, paused, cancelled, completed, error
}
