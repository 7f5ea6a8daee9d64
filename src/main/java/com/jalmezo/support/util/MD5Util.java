/*
 * Produces lowercase 32-character hex MD5 digests, either of a string's UTF-8 bytes or of a file's
 * contents. The two methods fail differently: md5 returns null, while getFileMd5 returns an empty
 * string for a null or missing file or any read error.
 */
package com.jalmezo.support.util;

import com.jalmezo.support.xlog.XLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressWarnings("unused")
public final class MD5Util {
    private static final String TAG = "MD5Util";

    private MD5Util() {

    }

    /**
     * 获取MD5加密后的字符串
     */
    public static String md5(String text) {
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.update(text.getBytes("UTF-8"));
            byte[] bytes = msgDigest.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < bytes.length; i++) {
                // Java bytes are signed, so -1 becomes 255 and prints "ff"; values below 16 get a
                // leading zero, so 10 prints "0a", keeping two hex digits per byte.
                int a = bytes[i];
                if (a < 0) {
                    a += 256;
                }
                if (a < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(a));
            }
            return sb.toString();
        } catch (Throwable e) {
            XLog.e(TAG, "MD5加密失败, ", e);
        }
        // Any failure, including a null text, ends here with null.
        return null;
    }

    /**
     * 计算文件的MD5校验码，失败时返回空字符串
     */
    public static String getFileMd5(File file) {
        MessageDigest messagedigest;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            if (null == file) {
                return "";
            }

            // Only existence is checked; a directory passes here, fails to open as a
            // RandomAccessFile and falls through to the empty result.
            if (!file.exists()) {
                return "";
            }

            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");

                byte[] buffer = new byte[1024];
                int len;
                while ((len = randomAccessFile.read(buffer)) != -1) {
                    messagedigest.update(buffer, 0, len);
                }
                // BigInteger drops leading zero digits, so a digest whose first byte is 0x0a
                // prints as 31 characters; the loop pads it back to 32.
                String fileMd5 = new BigInteger(1, messagedigest.digest()).toString(16);
                while (fileMd5.length() < 32) {
                    fileMd5 = "0" + fileMd5;
                }
                return fileMd5;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
