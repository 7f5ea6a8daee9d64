package com.jalmezo.aslauncher.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import com.jalmezo.bll.application.info.ProviderApplicationInfo;
import com.jalmezo.support.util.MD5Util;
import com.jalmezo.support.util.SystemPropertiesUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;
import java.util.UUID;

/**
 * What the statistics tell about the device: ids, addresses, build, storage and CPU load.
 */
public final class SystemInfoUtil {

    private SystemInfoUtil() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A device id from the hardware: the Android id with the ethernet address.
     */
    public static String getDeviceId2(Context context) {
        return MD5Util.md5(getDeviceId(context) + getMac(context));
    }

    public static String getMac(Context context) {
        return NetUtil.getEthernetMac(context);
    }

    public static String getWifiMac(Context context) {
        return ProviderApplicationInfo.getInstance().getWifiMacAddress();
    }

    public static String getIpAddress(Context context) {
        String ip = NetInfoUtil.getIpAddress();
        return ip == null ? "" : ip;
    }

    /**
     * Made once and kept in the app's preferences.
     */
    public static String getUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("system_info", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getBluetoothAddress() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter == null ? "" : adapter.getAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSn() {
        return SystemPropertiesUtil.getSystemPropertyString("ro.serialno");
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

    public static boolean isSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getCPUSerial() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("Serial")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * The installed apps that aren't part of the system, comma separated.
     */
    public static String getDbPackageList(Context context) {
        StringBuilder sb = new StringBuilder();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                sb.append(sb.length() > 0 ? "," : "").append(info.packageName);
            }
        }
        return sb.toString();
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

    /**
     * Both sizes in GB, so that their ratio holds.
     */
    public static String getTotalInternalDiskSize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return gb(stat.getBlockCountLong() * stat.getBlockSizeLong());
    }

    public static String getAvailableInternalDiskSize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return gb(stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
    }

    private static String gb(long bytes) {
        return String.format(Locale.US, "%.2f GB", bytes / 1073741824d);
    }

    /**
     * Percent of CPU time in use over a short interval, 0 when /proc/stat can't be read.
     */
    public static float getTotalProgressCpuRate() {
        long[] a = cpuTimes(), b;
        sleep();
        b = cpuTimes();
        long total = b[0] - a[0];
        return total <= 0 ? 0 : 100f * (total - (b[1] - a[1])) / total;
    }

    /**
     * Percent of CPU time this process used over a short interval.
     */
    public static float getCurProcessCpuRate() {
        long[] a = cpuTimes();
        long p = processTime();
        sleep();
        long total = cpuTimes()[0] - a[0];
        return total <= 0 ? 0 : 100f * (processTime() - p) / total;
    }

    /**
     * {all jiffies, idle jiffies} from the first line of /proc/stat.
     */
    private static long[] cpuTimes() {
        long[] times = new long[2];
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String[] f = reader.readLine().trim().split("\\s+");
            for (int i = 1; i < f.length; i++) {
                times[0] += Long.parseLong(f[i]);
            }
            times[1] = Long.parseLong(f[4]);
        } catch (Exception ignored) {
        }
        return times;
    }

    private static long processTime() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String line = reader.readLine();
            String[] f = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return Long.parseLong(f[11]) + Long.parseLong(f[12]);
        } catch (Exception e) {
            return 0;
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(360);
        } catch (InterruptedException ignored) {
        }
    }
}
