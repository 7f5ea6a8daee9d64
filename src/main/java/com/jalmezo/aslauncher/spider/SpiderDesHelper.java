package com.jalmezo.aslauncher.spider;

import com.jalmezo.support.util.DesUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class SpiderDesHelper {

    /**
     * spider DES 通用加密密钥
     */
    public static final String SECRET = "YOUR_KEY";

    private static SpiderDesHelper desHelper;

    private String secretKey;
    private byte[] iv;

    public static SpiderDesHelper getInstance() {
        if (desHelper == null) {
            desHelper = new SpiderDesHelper(SECRET, SECRET.getBytes(StandardCharsets.UTF_8));
        }
        return desHelper;
    }

    private SpiderDesHelper(String secretKey, byte[] iv) {
        this.secretKey = secretKey;
        this.iv = iv;
    }

    public String encode(String source) throws Exception {
        return DesUtil.encode(this.secretKey, this.iv, source);
    }

    public String decode(String source) throws Exception {
        return DesUtil.decode(this.secretKey, this.iv, source);
    }

    public String encode(String source, String secretKey) throws Exception {
        return DesUtil.encode(secretKey, secretKey.getBytes(StandardCharsets.UTF_8), source);
    }

    public String decode(String source, String secretKey) throws Exception {
        return DesUtil.decode(secretKey, secretKey.getBytes(StandardCharsets.UTF_8), source);
    }

    public byte[] decode(byte[] sourceData) throws Exception {
        return DesUtil.decode(this.secretKey, this.iv, sourceData);
    }

    public String urlEncode(String value) {
        try {
            if(value == null){
                value = "";
            }
            return URLEncoder.encode(value, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
