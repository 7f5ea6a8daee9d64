package com.jalmezo.dal.http.webapi;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalmezo.support.request.XHttpManager;
import com.jalmezo.support.request.core.request.XRequest;

/**
 * The API host and the spider (statistics) host, each with a standby that ResponseRetryInterceptor
 * switches to and RequestSignAndEncryptInterceptor switches back from after two hours. A host is the
 * system property of its key when set, else the manifest's application meta-data of that key.
 */
public final class WebApi {

    public static final String KEY_HOST = "webapi.host";
    public static final String KEY_HOST_STANDBY = "webapi.host.standby";
    public static final String KEY_SPIDER_HOST = "webapi.spider.host";
    public static final String KEY_SPIDER_HOST_STANDBY = "webapi.spider.host.standby";

    private static Bundle metaData;
    private static volatile boolean isUseStandByHost;
    private static volatile boolean isUseStandBySpiderHost;
    private static volatile long lastChangeHostTime;
    private static volatile long lastChangeSpiderHostTime;

    static {
        // a request made before a switch is sent to the host in use at each attempt
        XHttpManager.getInstance().setUrlResolver(WebApi::resolveUrl);
    }

    private WebApi() {
    }

    public static String createUrl(String path) {
        return getHost() + path;
    }

    public static String createSpiderUrl(String path) {
        return getSpiderHost() + path;
    }

    public static String getHost() {
        return isUseStandByHost ? host(KEY_HOST_STANDBY) : host(KEY_HOST);
    }

    public static String getSpiderHost() {
        return isUseStandBySpiderHost ? host(KEY_SPIDER_HOST_STANDBY) : host(KEY_SPIDER_HOST);
    }

    public static boolean isIsUseStandByHost() {
        return isUseStandByHost;
    }

    public static long getLastChangeHostTime() {
        return lastChangeHostTime;
    }

    public static void exchangeHostMain() {
        isUseStandByHost = false;
        lastChangeHostTime = System.currentTimeMillis();
    }

    public static void exchangeHostStandBy() {
        if (!isUseStandByHost) {
            isUseStandByHost = true;
            lastChangeHostTime = System.currentTimeMillis();
        }
    }

    public static boolean isIsUseStandBySpiderHost() {
        return isUseStandBySpiderHost;
    }

    public static long getLastChangeSpiderHostTime() {
        return lastChangeSpiderHostTime;
    }

    public static void exchangeSpiderHostMain() {
        isUseStandBySpiderHost = false;
        lastChangeSpiderHostTime = System.currentTimeMillis();
    }

    public static void exchangeSpiderHostStandBy() {
        if (!isUseStandBySpiderHost) {
            isUseStandBySpiderHost = true;
            lastChangeSpiderHostTime = System.currentTimeMillis();
        }
    }

    /**
     * The request's url moved onto the host now in use; spider requests are the ones without the
     * default content type, as ResponseRetryInterceptor tells them apart.
     */
    public static String resolveUrl(XRequest request) {
        return request.isDefaultContentType()
                ? moveHost(request.getUrl(), host(KEY_HOST), host(KEY_HOST_STANDBY), getHost())
                : moveHost(request.getUrl(), host(KEY_SPIDER_HOST), host(KEY_SPIDER_HOST_STANDBY), getSpiderHost());
    }

    private static String moveHost(String url, String main, String standBy, String current) {
        // when both hosts match, the longer one is the one the url was made with
        boolean fromMain = on(url, main) && !(on(url, standBy) && standBy.length() > main.length());
        String from = fromMain ? main : on(url, standBy) ? standBy : null;
        return from == null ? url : current + url.substring(from.length());
    }

    private static boolean on(String url, String host) {
        return url.startsWith(host) && (url.length() == host.length() || "/?#".indexOf(url.charAt(host.length())) >= 0);
    }

    private static String host(String key) {
        String value = System.getProperty(key);
        if (value == null) {
            if (metaData == null) {
                try {
                    Application app = XHttpManager.getInstance().getApplication();
                    metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
                } catch (Exception ignored) {
                }
            }
            String def = KEY_SPIDER_HOST.equals(key) ? WebApiConstants.DBSpider.HOST_SPIDER : "";
            value = metaData == null ? def : metaData.getString(key, def);
        }
        return value;
    }
}
