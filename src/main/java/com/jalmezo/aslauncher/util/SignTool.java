/*
 * Computes the MD5 fingerprint of an installed package's first signing certificate and returns it
 * as lowercase hex.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignTool {

    public static String getMD5MessageDigest(Context cxt, String pkgName) {
        try {
            PackageInfo pi = cxt.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature sign = pi.signatures[0];
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(sign.toByteArray());
            byte[] signBytes = md.digest();

            StringBuilder builder = new StringBuilder();
            String temp;
            for (byte b: signBytes) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff". A single digit such as "a" for 0x0A is padded to "0a", giving 32
                // characters for the 16-byte digest.
                temp = Integer.toHexString(b & 0xFF);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                builder.append(temp);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Any failure, such as an unknown package, returns the four-letter string "null", not a
        // null reference.
        return "null";
    }
}
