/*
 * Gathers device details. Model, brand and release come straight from Build, the CPU name is read
 * synchronously from /proc/cpuinfo, and storage totals come from StatFs. Memory goes another way:
 * getMemInfo starts getDevInfo, which runs a shell command on a new thread, parses its output into
 * a map and hands it to a listener. That listener stores the total in the shared field mem, so
 * getMem returns an empty string until the background read has finished. Network type is reported
 * as a code string taken from the active connection.
 */
package com.jalmezo.support.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.jalmezo.support.xlog.XLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 工具类:获取设备信息
 */
@SuppressWarnings("unused")
public final class DeviceInfoUtil {

    private static final String TAG = "DeviceInfoUtil";
    /**
     * Written on getMemInfo's worker thread and read by any caller of getMem; volatile makes the
     * finished value visible across threads.
     */
    private static volatile String mem = "";

    private DeviceInfoUtil() {

    }

    /**
     * get手机型号
     */
    public static String getDevName() {
        return android.os.Build.MODEL;
    }

    /**
     * 得到SDK型号
     */
    public static String getSdkVer() {
        // This is the user-visible release string, not the numeric API level.
        return Build.VERSION.RELEASE;
    }

    /**
     * 得到硬件内存信息
     */
    public static String getMem() {
        return mem;
    }

    /**
     * get手机品牌
     */
    public static String getBrandName() {
        return Build.BRAND;
    }

    /*
     * 可用存储空间 (GB)
     */
    private static float calculateAvailableSizeInGB(StatFs stat) {
        // Free blocks times block size, in GiB: 1,000,000 blocks of 4096 bytes give 1,000,000 ×
        // 4096 / 1,073,741,824 ≈ 3.81. A null StatFs gives 0.
        if (stat != null) {
            long block = stat.getAvailableBlocks();
            long blockStorageSize = stat.getBlockSize();
            float size = 1f * 1024 * 1024 * 1024;
            return block * (blockStorageSize / size);
        }
        return 0f;
    }

    /**
     * Chooses which output lines getDevInfo keeps: cpu keeps lines mentioning processor, mem keeps
     * the MemTotal and MemFree lines.
     */
    public enum DeviceType {
        cpu, mem
    }

    public interface DeviceInfoListener {
        /**
         * 不在主线程回调
         */
        void onCallBack(Map<String, String> map);
    }

    /**
     * Runs the command asynchronously, so results arrive only through listener, which may be null.
     * On an IOException or InterruptedException the listener gets null instead of a map.
     */
    public static void getDevInfo(final String command, final DeviceInfoListener listener, final DeviceType type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process process = null;
                BufferedReader reader = null;
                try {
                    process = Runtime.getRuntime().exec(command);
                    // The command must have exited before its output is read.
                    process.waitFor();
                    reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
                    String line = null;
                    Map<String, String> map = new HashMap<String, String>();
                    while ((line = reader.readLine()) != null) {
                        if (type == DeviceType.cpu && (line.contains("Processor") || line.contains("processor"))) {
                            String[] values = line.split(":");
                            // Keys are trimmed, but values keep the whitespace that followed the
                            // colon.
                            map.put(values[0].trim(), values[1]);
                        } else if (type == DeviceType.mem &&
                                (line.contains("MemTotal") || line.contains("MemFree"))) {
                            String[] values = line.split(":");
                            try {
                                String temp = values[1].toLowerCase(Locale.CHINA);
                                // Cuts off the unit and turns kB into whole MB: "MemTotal:
                                // 3882456 kB" yields "3882456" (the -1 skips the space before
                                // "kb"), and 3882456 / 1024 = 3791 by integer division.
                                String target = temp.substring(0, temp.lastIndexOf("kb") - 1).trim();
                                int value = Integer.parseInt(target);
                                values[1] = String.valueOf(value / 1024);
                            } catch (NumberFormatException e) {
                                XLog.e(TAG, e);
                                // A value that does not parse is still stored, as this fixed
                                // string.
                                values[1] = "\u03b4\u05aa";
                            }
                            map.put(values[0].trim(), values[1]);
                        }
                    }
                    if (listener != null) {
                        listener.onCallBack(map);
                    }
                } catch (IOException | InterruptedException e) {
                    XLog.e(TAG, e);
                    if (listener != null) {
                        listener.onCallBack(null);
                    }
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            XLog.e(TAG, e);
                        }
                    }
                    if (process != null) {
                        try {
                            // exitValue throws IllegalThreadStateException while the process is
                            // still running, as after an interrupted wait; only then is the
                            // process destroyed.
                            process.exitValue();
                        } catch (IllegalThreadStateException e) {
                            XLog.e(TAG, e);
                            process.destroy();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 得到CPU硬件型号
     */
    public static String getCpuName() {
        BufferedReader reader = null;
        try {
            File file = new File("/proc/cpuinfo");
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 2 splits at the first colon plus whitespace only, so values
                // containing colons stay whole; lines without one give a single element and fail
                // the length check.
                String[] values = line.split(":\\s+", 2);
                String key = values[0].trim();
                // Matching is case-sensitive, so lowercase "processor" lines are skipped; the
                // first line keyed Processor, model name or Hardware is returned.
                if (values.length == 2 && ("Processor".equals(key) || "model name".equals(key) || "Hardware".equals(key))) {
                    return values[1];
                }
            }
        } catch (Throwable e) {
            XLog.e(TAG, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    XLog.e(TAG, e);
                }
            }
        }
        // Null when the file cannot be read or holds none of those keys.
        return null;
    }

    /**
     * 得到物理内存信息
     */
    public static void getMemInfo() {

        // Returns at once; mem is set later on the worker thread, e.g. "3791MB" for the MemTotal
        // example above.
        getDevInfo("cat /proc/meminfo", new DeviceInfoListener() {
            @Override
            public void onCallBack(Map<String, String> map) {
                if (map != null) {
                    try {
                        mem = map.get("MemTotal") + "MB";
                    } catch (Throwable e) {
                        XLog.e(TAG, e);
                    }
                }
            }
        }, DeviceType.mem);
    }

    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString;
        // Picks a unit by size, with two decimals in the default locale's number format: 500 gives
        // "500.00B", 1536 gives "1.50KB", 5242880 gives "5.00MB". There is no larger unit, so
        // gigabytes stay in MB.
        if (fileS < 1024)
            fileSizeString = df.format((double) fileS) + "B";
        else if (fileS < 1048576) // 1024*1024
            fileSizeString = df.format(fileS / 1024.0) + "KB";
        else {
            fileSizeString = df.format(fileS / 1048576.0) + "MB";
        }
        return fileSizeString;
    }

    /**
     * 系统存储空间总大小
     */
    @SuppressWarnings("deprecation")
    public static long get_SysSize() {
        // 数据目录路径
        File path = Environment.getDataDirectory();
        // 状态信息
        StatFs stat = new StatFs(path.getPath());
        // 每个磁盘块占的大小
        long blockSize = stat.getBlockSize();
        // 磁盘块总数
        long totalBlocks = stat.getBlockCount();
        // 总大小
        long totalSize = blockSize * totalBlocks;
        // Bytes on the data partition; block size and count are widened to long before
        // multiplying, so the product does not overflow int.
        return totalSize;
    }

    /**
     * SD卡总大小
     */
    @SuppressWarnings("deprecation")
    public static long get_sdSize() {
        // -1 means external storage is not mounted or querying it failed.
        long totalSize = -1;
        try {
            if (externalMemoryAvailable()) {
                // 存储卡路径
                File path = Environment.getExternalStorageDirectory();
                // 状态信息
                StatFs stat = new StatFs(path.getPath());
                // 每个磁盘块占的大小
                long blockSize = stat.getBlockSize();
                // 磁盘块总数
                long totalBlocks = stat.getBlockCount();
                // 总大小
                totalSize = blockSize * totalBlocks;
            }
        } catch (Throwable e) {
            XLog.e(TAG, e);
            return -1;
        }
        return totalSize;
    }

    public static boolean externalMemoryAvailable() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        return android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取当前的网络类型(WIFI,3G/2G,0)
     */
    public static String getCurrentNetworkType(Context context) {
        String networkType = "0";//0表示无网络或未知网络
        // Any exception, such as a SecurityException when network-state permission is missing,
        // leaves "0".
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();

            if (mNetworkInfo != null) {
                if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = "1";//1表示WIFI
                } else {
                    // Every active network that is not Wi-Fi lands here, not only mobile ones.
                    networkType = "2";//2表示移动网络
                }
            }

        } catch (Throwable e) {
            XLog.e(TAG, e);
        }
        return networkType;
    }

}
