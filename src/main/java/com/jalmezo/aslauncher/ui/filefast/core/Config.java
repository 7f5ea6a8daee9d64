/*
 * Shared constants for the file transfer server: text encoding, upload memory threshold, buffer
 * size, and a listening port that can be reassigned.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

public class Config {

    public static final String ENCODING = "UTF-8";

    /**
     * 上传文件内存阈值, 值大于该数值时启用临时文件
     */
    public static final int THRESHOLD_UPLOAD = 1024 * 1024;

    /**
     * 缓冲区大小
     */
    public static final int BUFFER_LENGTH = 4096;

    /**
     * 监听端口
     */
    public static int PORT = 5566;

}
