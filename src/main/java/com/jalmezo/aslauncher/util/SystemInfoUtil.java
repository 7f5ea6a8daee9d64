/*
 * Gathers device facts for the launcher: build fields, identifiers, network addresses, storage
 * sizes, installed packages and CPU load. Most methods read one platform source and return "" or 0
 * instead of throwing when it fails. getDeviceId2 and getUUID combine getDeviceId with other
 * values, and getUUID stores its result in SpUtils so later calls return the same value. The CPU
 * rates come from two /proc readings taken 360 ms apart by sampleCpu, so those getters block the
 * calling thread.
 */
package com.jalmezo.aslauncher.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.util.DeviceInfoUtil;
import com.jalmezo.support.util.MD5Util;
import com.jalmezo.support.util.SystemPropertiesUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息
 */
public class SystemInfoUtil {

    /**
     * Preference key under which getUUID keeps its generated value.
     */
    private static final String KEY_UUID = "SYSTEM_UUID";
    /**
     * A WifiInfo address equal to this is skipped, so getWifiMac falls back to reading the wlan0
     * interface.
     */
    private static final String NO_MAC = "02:00:00:00:00:00";

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProductModeNumber() {
        return Build.PRODUCT;
    }

    public static String getBoxFactory() {
        return Build.MANUFACTURER;
    }

    public static int getOsCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getRomVerName() {
        return Build.DISPLAY;
    }

    public static String getRomVerCode() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getDeviceId(Context context) {
        return AresTool.getDeviceId(context);
    }

    /**
     * 由设备id与硬件指纹生成的设备uuid
     */
    public static String getDeviceId2(Context context) {
        // The three values are joined before hashing, so a change in any one of them, such as a
        // different serial, gives a different id. A null hash becomes "" so callers never get
        // null.
        String md5 = MD5Util.md5(getDeviceId(context) + Build.FINGERPRINT + getSn());
        return md5 == null ? "" : md5;
    }

    /**
     * 首次生成后保存在SpUtils中
     */
    public static synchronized String getUUID(Context context) {
        // The method is synchronized so two first calls cannot each generate and store a different
        // value. Once stored, the value stays fixed even if the device id later changes.
        String uuid = SpUtils.getInstance().getString(KEY_UUID);
        if (TextUtils.isEmpty(uuid)) {
            // Mixing in the current time means a cleared preference produces a new UUID rather
            // than the old one. nameUUIDFromBytes gives a name-based version 3 UUID in the usual
            // 36-character text form.
            uuid = UUID.nameUUIDFromBytes((getDeviceId(context) + System.currentTimeMillis()).getBytes()).toString();
            SpUtils.getInstance().putString(KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getMac(Context context) {
        return NetUtil.getEthernetMac(context);
    }

    public static String getWifiMac(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            // Uppercasing here makes both paths return the same letter case.
            if (info != null && info.getMacAddress() != null && !NO_MAC.equals(info.getMacAddress())) {
                return info.getMacAddress().toUpperCase(Locale.US);
            }
            // This fallback is reached when WifiInfo gives null or the NO_MAC value.
            NetworkInterface ni = NetworkInterface.getByName("wlan0");
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac != null) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two uppercase hex digits joined by colons, so bytes 0x0A
                    // and 0xFF give "0A:FF".
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getIpAddress(Context context) {
        // NetInfoUtil's null result is turned into "".
        String ip = NetInfoUtil.getIpAddress();
        return ip == null ? "" : ip;
    }

    @SuppressWarnings("MissingPermission")
    public static String getBluetoothAddress() {
        try {
            // The default adapter is null on devices without Bluetooth; that case and any thrown
            // error both give "".
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.getAddress() != null) {
                return adapter.getAddress();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    public static String getSn() {
        // The ro.serialno property is preferred; Build.SERIAL is used only when the property is
        // null or empty.
        String sn = SystemPropertiesUtil.getSystemPropertyString("ro.serialno");
        return TextUtils.isEmpty(sn) ? Build.SERIAL : sn;
    }

    public static boolean isSDCardExist() {
        return DeviceInfoUtil.externalMemoryAvailable();
    }

    public static String getCPUSerial() {
        // Returns the trimmed text after the first colon of the first line that starts with
        // "Serial", so "Serial : 12ab" gives "12ab". A missing line or an unreadable file gives
        // "".
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Serial") && line.contains(":")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 已安装应用的包名，逗号分隔
     */
    public static String getDbPackageList(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            // Flags 0 asks only for basic package info, which is all that packageName needs. If
            // the call throws, whatever names were appended before it are returned.
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                sb.append(sb.length() > 0 ? "," : "").append(info.packageName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 内部存储总大小，单位GB，如"7.28 GB"
     */
    public static String getTotalInternalDiskSize(Context context) {
        // StatFs on the data directory measures the internal user-data partition.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return toGb(stat.getTotalBytes());
    }

    public static String getAvailableInternalDiskSize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return toGb(stat.getAvailableBytes());
    }

    private static String toGb(long bytes) {
        // Divides by 2^30 and keeps two decimals. The US locale keeps the decimal separator a dot,
        // so 8589934592 bytes gives "8.00 GB".
        return String.format(Locale.US, "%.2f GB", bytes / 1073741824.0);
    }

    /**
     * 整机CPU占用率(%)，/proc/stat 不可读时为0
     */
    public static float getTotalProgressCpuRate() {
        return sampleCpu()[0];
    }

    /**
     * 本进程CPU占用率(%)，/proc/stat 不可读时为0
     */
    public static float getCurProcessCpuRate() {
        return sampleCpu()[1];
    }

    private static float[] sampleCpu() {
        try {
            long[] first = readCpuTicks();
            // The rate is a share of the ticks inside this window, so two snapshots are needed.
            // Each getter takes its own sample, so each call blocks for about 360 ms.
            Thread.sleep(360);
            long[] second = readCpuTicks();
            long total = second[0] - first[0];
            // If no ticks elapsed, or a counter went backwards, the division would fail or
            // mislead, so 0% is returned.
            if (total <= 0) {
                return new float[]{0, 0};
            }
            // Busy share = (total delta - idle delta) / total delta, and process share = process
            // delta / total delta. For example, total 1000, idle 700 and process 50 give {30.0,
            // 5.0}.
            return new float[]{100f * (total - (second[1] - first[1])) / total, 100f * (second[2] - first[2]) / total};
        } catch (Throwable e) {
            // Unreadable or malformed /proc data, such as a parse error or a null first line,
            // gives {0, 0}.
            return new float[]{0, 0};
        }
    }

    /**
     * {全部jiffies, 空闲jiffies, 本进程jiffies}
     */
    private static long[] readCpuTicks() throws Exception {
        long[] ticks = new long[3];
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            // The first line of /proc/stat is the aggregate "cpu" line. Index 0 is its label, so
            // summing from index 1 counts every time column.
            String[] cpu = reader.readLine().trim().split("\\s+");
            for (int i = 1; i < cpu.length; i++) {
                ticks[0] += Long.parseLong(cpu[i]);
            }
            // Columns 4 and 5 are idle and iowait, and both count as not busy. On a line without
            // an iowait column, idle is used alone.
            ticks[1] = Long.parseLong(cpu[4]) + (cpu.length > 5 ? Long.parseLong(cpu[5]) : 0);
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String line = reader.readLine();
            // The command name inside the parentheses may contain spaces, so parsing starts two
            // characters after the last ')'. From that offset, fields[0] is the state field, which
            // makes fields[11] and fields[12] utime and stime.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split("\\s+");
            ticks[2] = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        }
        return ticks;
    }
}
