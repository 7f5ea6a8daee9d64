/*
 * Reports connection state and the Ethernet MAC address from ConnectivityManager, the network
 * interfaces and sysfs files. getNetWorkTypeInt and the isXxxConnected checks look at the active
 * network only, while getNetworkState checks Wi-Fi, mobile and Ethernet in turn whatever network
 * is active. getEthernetMac picks its MAC source from getNetworkState. Every method swallows its
 * exceptions and answers with a no-network, false or "unknown" value.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

/**
 * 获取网络相关
 *
 */
public final class NetUtil {
    /**网络状态:0-有网,1-wifi,2-数据,3-无网络*/
    public static final int ONLINE_CONNECT = 0;
    /**
     * The values 0 to 3 are returned only by getNetWorkTypeInt.
     */
    public static final int WIFI_CONNECT = 1;
    public static final int MoBILE_CONNECT = 2;
    public static final int NO_NET_CONNECT = 3;

    /**
     * The value getNetworkState returns when nothing is connected or a lookup fails.
     */
    public static final String NET_UNAVAILABLE = "unavailable";

    private static final String UNKNOWN = "unknown";
    private static final String FILE_ADDRESS_WIFI_MAC = "/sys/class/net/wlan0/address";
    private static final String FILE_ADDRESS_ETHERNET = "/sys/class/net/eth0/address";

    /**
     * 当前网络状态
     */
    public static int getNetWorkTypeInt(Context con){
        if(con == null){
            return NO_NET_CONNECT;
        }
        // Mobile is tested before Wi-Fi; a connected network that is neither, such as Ethernet,
        // gives ONLINE_CONNECT.
        int netType = NO_NET_CONNECT;
        if (isNetworkAvailable(con)){
            if(isMobileConnected(con)){
                netType = MoBILE_CONNECT;
            }else if(isWifiConnected(con)){
                netType = WIFI_CONNECT;
            }else{
                netType = ONLINE_CONNECT;
            }
        }
        return netType;
    }

    /**
     * 获取以太网MAC地址
     */
    public static String getEthernetMac(Context con) {
        // When Ethernet is connected the MAC comes from the interface holding the IP; otherwise it
        // is read from the eth0 sysfs file.
        String netType = getNetworkState(con);
        switch (netType){
            case "ethernet":
                return getEthernetMacBySystem();
            default:
                return getMacByFile(FILE_ADDRESS_ETHERNET);
        }
    }

    /**
     * Returns UNKNOWN if the file is absent, the trimmed content if it reads, and an empty string
     * if reading fails before any text arrives.
     */
    private static String getMacByFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return UNKNOWN;
        }
        Reader reader = null;
        FileInputStream inputStream = null;
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];

        try {
            inputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int len;
            while ((len = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, len);
            }
        } catch (Exception e) {
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (Throwable t) {
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable t) {
            }
        }
        // Trimming removes the trailing newline that sysfs files end with.
        return writer.toString().trim();
    }

    private static String getEthernetMacBySystem() {
        try {
            InetAddress ip = null;
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface ni = en.nextElement();
                Enumeration<InetAddress> ips = ni.getInetAddresses();
                while (ips.hasMoreElements()) {
                    InetAddress i = ips.nextElement();
                    // 非127.0.0.1，排除ipv6
                    if (!i.isLoopbackAddress() && !i.getHostAddress().contains(":")) {
                        ip = i;
                        break;
                    }
                    // Keeps ip null unless this address matched, so the outer loop stops only on a
                    // real match.
                    ip = null;
                }
                if(ip != null){
                    break;
                }
            }
            // 获取硬件地址
            NetworkInterface byInetAddress = NetworkInterface.getByInetAddress(ip);
            byte[] mac = byInetAddress.getHardwareAddress();
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // 字节转换为整数
                int tmp = mac[i] & 0xff;
                String str = Integer.toHexString(tmp);
                // Single digits get a leading zero; bytes 0x0A and 0xFF become "0A:FF" after
                // upper-casing.
                if (str.length() == 1) {
                    sb.append("0" + str);
                } else {
                    sb.append(str);
                }
            }
            return sb.toString().toUpperCase();
        } catch (Exception ex) {
        }
        return UNKNOWN;
    }

    /**
     * 当前网络状态
     *
     * @return wifi/mobile/ethernet/unavailable(网络无连接或者异常抛出)
     */
    @NonNull
    public static String getNetworkState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm == null){
                return NET_UNAVAILABLE;
            }
            final NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            // No active or available network ends the check before the per-type lookups.
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return NET_UNAVAILABLE;
            }
            //WiFi
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // CONNECTING counts as connected, and Wi-Fi is tested first, so it wins even if
            // another network is the active one.
            if (wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.CONNECTED || wifiInfo.getState() == NetworkInfo.State.CONNECTING)) {
                return "wifi";
            }
            //Mobile
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED || mobileInfo.getState() == NetworkInfo.State.CONNECTING)) {
                return "mobile";
            }
            //Ether
            NetworkInfo ethernetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            if (ethernetInfo != null && (ethernetInfo.getState() == NetworkInfo.State.CONNECTED || ethernetInfo.getState() == NetworkInfo.State.CONNECTING)) {
                return "ethernet";
            }
        } catch (Throwable t) {
        }
        return NET_UNAVAILABLE;
    }

    /**
     * May return null; callers then hit a NullPointerException that their own catch turns into
     * false.
     */
    private static ConnectivityManager getConnectivityManager(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 当前wifi是否连接
     */
    public static boolean isWifiConnected(Context context) {
        boolean connected = false;

        try {
            NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
            // Only the active network is checked, so Wi-Fi connected in the background but not
            // active gives false.
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected()) {
                connected = true;
            }
        } catch (Throwable t) {
        }

        return connected;
    }


    /**
     * 是否使用移动数据连接
     */
    public static boolean isMobileConnected(Context context) {
        boolean connected = false;

        try {
            NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected()) {
                connected = true;
            }
        } catch (Throwable t) {
        }

        return connected;
    }

    /**
     * 网络是否可达
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;

        try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // Requires only isConnected, whereas isConnected also requires isAvailable.
            available = info != null && info.isConnected();
        } catch (Throwable t) {
        }

        return available;
    }

    /**
     * 网络是否可达
     */
    public static boolean isConnected(Context context) {
        boolean connect = false;
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = getConnectivityManager(context);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // Both conditions must hold; a null context returns false before any lookup.
            if ((activeNetInfo != null) && activeNetInfo.isConnected()
                    && activeNetInfo.isAvailable()) {
                connect = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return connect;
    }
}
