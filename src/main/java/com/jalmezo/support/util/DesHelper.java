/*
 * Wraps DesUtil's DES/CBC encryption behind one lazily created instance whose key is SECRET and
 * whose IV is SECRET's bytes. The overloads taking a secretKey argument skip those fields and use
 * the given key, with that key's own bytes as the IV.
 */
package com.jalmezo.support.util;

public final class DesHelper {
    public static final String SECRET = "YOUR_KEY";//在此设置加密秘钥

    private static DesHelper desHelper;
    private byte[] iv;
    private String secretKey;

    public static DesHelper getInstance() {
        if (null == desHelper) {
            desHelper = new DesHelper(SECRET, SECRET.getBytes());
        }
        return desHelper;
    }

    private DesHelper(String secretKey, byte[] iv) {
        this.secretKey = secretKey;
        this.iv = iv;
    }

    public String encode(String source) throws Exception {
        return DesUtil.encode(secretKey, iv, source);
    }

    public String decode(String source) throws Exception {
        return DesUtil.decode(secretKey, iv, source);
    }

    /**
     * The key string's byte length must be 8, because it doubles as the IV and a DES/CBC IV must
     * be exactly 8 bytes, or cipher init fails.
     */
    public String encode(String source, String secretKey) throws Exception{
        return DesUtil.encode(secretKey, secretKey.getBytes(), source);
    }

    public String decode(String source, String secretKey) throws Exception{
        return DesUtil.decode(secretKey, secretKey.getBytes(), source);
    }

    public byte[] decode(byte[] src) throws Exception {
        return DesUtil.decode(secretKey, iv, src);
    }
}
