/*
 * Reads the device's network address and the strength of its current Wi-Fi link. getIpAddress
 * walks the network interfaces and returns the first usable address. getWifiLevel maps the RSSI of
 * the connection to one of the four level constants, falling back to the poorest level when no
 * Wi-Fi information is available.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetInfoUtil {

    //wifi信号等级信号较强
    public static final int WIFI_LEVEL_STRONG = 1;

    //wifi信号等级信号较弱
    public static final int WIFI_LEVEL_MIDDLE = 2;

    //wifi信号等级信号较差
    public static final int WIFI_LEVEL_POOR = 3;

    //wifi信号等级信号极差
    public static final int WIFI_LEVEL_POOREST = 4;


    /**
     * 获取第一个非回环、非链路本地的ip地址
     */
    public static String getIpAddress() {
        try {
            for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
                NetworkInterface nif = networkInterfaces.nextElement();
                for (Enumeration<InetAddress> inetAddresses = nif.getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    // Checks loopback and link-local only, so an IPv6 global address can be
                    // returned if it comes first.
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Null when no interface has a qualifying address or the interface list cannot be read.
        return null;
    }

    /**
     * 获取wifi信号等级RSSI
     *
     * @param context 上下文
     * @return 当前的信号等级
     */
    public static int getWifiLevel(Context context) {
        // The application context is used for the system service lookup instead of the caller's
        // context.
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return WIFI_LEVEL_POOREST;
        }
        WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();
        if (currentWifiInfo == null) {
            return WIFI_LEVEL_POOREST;
        }
        int rssi = currentWifiInfo.getRssi();
        // Bands in dBm: 0 to -50 strong, -51 to -70 middle, -71 to -80 poor; -65 gives
        // WIFI_LEVEL_MIDDLE, and any value below -80 or above 0 falls to poorest.
        if (rssi <= 0 && rssi >= -50) {
            return WIFI_LEVEL_STRONG;
        } else if (rssi < -50 && rssi >= -70) {
            return WIFI_LEVEL_MIDDLE;
        } else if (rssi < -70 && rssi >= -80) {
            return WIFI_LEVEL_POOR;
        } else {
            return WIFI_LEVEL_POOREST;
        }
    }
}
