/*
 * Bridges p2p links to a p2p service listening on local port 9906. getUrl rewrites a p2p link into
 * a local HTTP address, getParams splits it into a film id and a server part, and sendHttpRequest
 * sends a command to the local service using those parts plus the shared static mac and ip. Those
 * statics are read here but never assigned, so callers set them before sending.
 */
package com.jalmezo.dal.utils;

import android.text.TextUtils;

import com.jalmezo.support.xlog.XLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * p2p加速
 */
public class FairUrlUtils {

    public static final String TS = ".4";
    public static final String P2P = "p2p";
    public static final String HOST = "http://127.0.0.1:9906";
    public static String key;
    public static String ip;
    public static String mac;

    /**
     * 转换url
     *
     * @param url p2p://52554715034986851497
     * @return 127.0.0.1:9906
     */
    public static String getUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith(P2P)) {
            StringBuilder id = null;
            int index = 0;
            for (int i = url.length() - 1; i >= 0; i--) {
                if ("/".equals((url.charAt(i)) + "")) {
                    index = i;
                    break;
                }
            }
            id = new StringBuilder(url.substring(index));
            url = HOST + id.toString() + TS;
            return url;
        }
        return url;
    }

    /**
     * 返回FILMID,SERVER_IP
     *
     * @param url
     * @return
     */
    public static List<String> getParams(String url) {
        List<String> strings = new ArrayList<>();
        if (TextUtils.isEmpty(url)) {
            return strings;
        }
        if (url.startsWith(P2P)) {
            StringBuilder id = null;
            int index = 0;
            int indexServer = 0;
            for (int i = url.length() - 1; i >= 0; i--) {
                if ("/".equals((url.charAt(i)) + "")) {
                    index = i;
                    break;
                }
            }
            strings.add(url.substring(index + 1));
            for (int i = 0; url.length() > i; i++) {
                if ("/".equals((url.charAt(i)) + "")) {
                    indexServer = i;
                    break;
                }
            }
            strings.add(url.substring(indexServer + 2, index));
        }
        XLog.i("zxh", "getParams :" + strings.toString());
        return strings;
    }

    // 向本地p2p服务发送命令
    public static boolean sendHttpRequest(String searchId, String serverIp, String link, String isStart, String userId) {
        long t = System.currentTimeMillis();
        // The same millisecond timestamp fills both playkey and key; an unset mac or ip is
        // concatenated as the text null.
        String sendSearchUrl = HOST + "/cmd.xml?cmd=" + isStart + "&id=" + searchId + "&server=" + serverIp + "&link=" + "" +
                "&userid=" + "$user=" + "$mac=" + mac + "$ip=" + ip + "$filmid=" + searchId + "$playkey=" + t + "$key=" + t;
        XLog.i("zxh", "xrequest sendHttpRequest :" + sendSearchUrl);
        System.out.println("=======" + sendSearchUrl);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(sendSearchUrl)
                .build();
        try {
            // Synchronous call that blocks the caller; any HTTP response, even an error status,
            // still leads to true, and only an IOException returns false.
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                System.out.print("========" + result);
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
            XLog.i("zxh", "xrequest sendHttpRequest :" + false);
            return false;
        }
        XLog.i("zxh", "xrequest sendHttpRequest :" + true);
        return true;
    }
}
