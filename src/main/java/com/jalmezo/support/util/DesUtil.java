/*
 * Encrypts and decrypts with DES in CBC mode with PKCS5 padding and carries ciphertext as Base64
 * without line breaks. decode reverses encode only when both get the same key string and IV.
 * Strings become bytes, and back, with the platform default charset on both sides.
 */
package com.jalmezo.support.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DesUtil {

    /**
     * DES加密
     */
    public static String encode(String secretKey, byte[] iv, String source) throws Exception {
        // The IV must be 8 bytes, the DES block size, or cipher.init throws.
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
        byte[] encryptedData = cipher.doFinal(source.getBytes());
        String res = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        return res;
    }

    /**
     * DES解密
     */
    public static String decode(String secretKey, byte[] iv, String source) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
        // Base64 is undone before decrypting; a mismatched key or IV usually surfaces here as a
        // BadPaddingException from doFinal.
        byte[] decryptedData = cipher.doFinal(Base64.decode(source, Base64.NO_WRAP));
        String res = new String(decryptedData);
        return res;
    }

    public static byte[] decode(String secretKey, byte[] iv, byte[] src) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
        // Takes the Base64 text as bytes and returns the raw plaintext bytes without building a
        // String.
        byte[] decryptedData = cipher.doFinal(Base64.decode(src, Base64.NO_WRAP));
        return decryptedData;
    }
}
