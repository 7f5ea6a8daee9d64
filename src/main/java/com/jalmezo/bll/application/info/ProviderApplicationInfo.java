/*
 * Supplies app and device values for requests: locale codes, this app's version, the channel, the
 * OS release and MAC addresses. The holder class creates one instance lazily, on the first
 * getInstance call. Version lookups go through AppInfoUtil and fall back to 0 or "" when the
 * package info cannot be read.
 */
package com.jalmezo.bll.application.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.support.util.ChannelUtil;

import java.net.NetworkInterface;
import java.util.Locale;

/**
 * What the requests and statistics tell about the app and the device.
 */
public class ProviderApplicationInfo {

    private ProviderApplicationInfo() {
    }

    private static class Holder {
        private static ProviderApplicationInfo instance = new ProviderApplicationInfo();
    }

    public static ProviderApplicationInfo getInstance() {
        return Holder.instance;
    }

    /**
     * Reads the locale of the current resource configuration, so it follows the language the app's
     * resources are using.
     */
    private Locale locale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public String getLanguageZipCode(Context context) {
        return locale(context).getLanguage();
    }

    public String getCountryZipCode(Context context) {
        return locale(context).getCountry();
    }

    public int getVersionCode() {
        PackageInfo info = AppInfoUtil.getPackageInfo(BllApplication.getInstance().getApplication().getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = AppInfoUtil.getPackageInfo(BllApplication.getInstance().getApplication().getPackageName());
        return info == null ? "" : info.versionName;
    }

    public String getChannel() {
        return ChannelUtil.getChannel(BllApplication.getInstance().getFavoriteOperate().defaultChannelWhenGetGail());
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getWifiMacAddress() {
        return macOf("wlan0");
    }

    public String getMacAddress() {
        return macOf("eth0");
    }

    /**
     * The hardware address of a network interface as aa:bb:cc:dd:ee:ff, "" when it has none.
     */
    private String macOf(String name) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(name);
            byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // Each byte becomes two lowercase hex digits joined by colons, so bytes 0x0A and
                // 0xFF give "0a:ff". SystemInfoUtil.getWifiMac uses uppercase, so values from the
                // two differ in letter case.
                sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
