/*
 * Finds an IP address of the device and checks whether a local port already accepts connections.
 * getIpAddress(Context) prefers the address of the wifi connection and otherwise scans the network
 * interfaces for the first IPv4 address that is neither loopback nor link-local. The singleton
 * from the nested holder keeps no state, so every call works from fresh system queries.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

class AddressUtil {


  /**
   * Holder idiom: the instance is created when getSingleton first touches this nested class.
   */
  static final class Holder {

    static AddressUtil mInstance =new AddressUtil();
  }

  public static AddressUtil getSingleton() {
    return Holder.mInstance;
  }

  private AddressUtil() {

  }

  /**
   * Returns the first address that is neither loopback nor link-local, in any family and IPv6
   * included, skipping addresses that start with "10.0"; returns null when none is found or the
   * interface list cannot be read.
   */
  public String getLocalIpAddress() {
    try {
      for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
        NetworkInterface intf = en.nextElement();
        for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
          InetAddress inetAddress = enumIpAddress.nextElement();
          if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
            String ip = inetAddress.getHostAddress().toString();
            if (ip.startsWith("10.0"))
              continue;
            return ip;
          }
        }
      }
    } catch (SocketException ex) {
      ex.printStackTrace();
    }
    return null;
  }

  public String getIpAddress(Context context) {
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    // 判断wifi是否开启
    if (wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo().getIpAddress() != 0) {
      WifiInfo wifiInfo = wifiManager.getConnectionInfo();
      int ipAddress = wifiInfo.getIpAddress();
      String ip = intToIp(ipAddress);
      return ip;
    } else {
      // With wifi off or not connected (Ethernet), this falls back to scanning the network interfaces.
      return getIpAddress();
    }
  }

  /**
   * The lowest byte becomes the first octet: 0x0101A8C0 gives 192.168.1.1.
   */
  private static String intToIp(int i) {
    return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
            + (i >> 24 & 0xFF);
  }

  /**
   * Unlike getLocalIpAddress, this accepts only IPv4 and returns an empty string rather than null
   * when nothing matches.
   */
  private String getIpAddress() {
    String hostIp = "";
    try {
      Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
      while (nis.hasMoreElements()) {
        NetworkInterface ni = nis.nextElement();
        Enumeration<InetAddress> ias = ni.getInetAddresses();
        while (ias.hasMoreElements()) {
          InetAddress ia = ias.nextElement();
          // 过滤掉127段的ip地址
          if (ia instanceof Inet4Address && !ia.isLoopbackAddress() && !ia.isLinkLocalAddress()) {
            return ia.getHostAddress();
          }
        }
      }
    } catch (SocketException e) {
      e.printStackTrace();
    }
    return hostIp;
  }

  // true if a connection to the port on the local host succeeds
  public boolean isLocalPortInUse(int port) throws UnknownHostException {
    boolean flag = false;
    // A failure of getLocalHost propagates as UnknownHostException; any failure to connect yields
    // false, and a connected socket is closed at once by try-with-resources.
    InetAddress theAddress = InetAddress.getLocalHost();
    try (Socket socket = new Socket(theAddress, port)) {
      flag = true;
    } catch (IOException e) {
    }
    return flag;
  }
}
