package com.jalmezo.dal.http.webapi;

/**
 * Addresses of the API and of the statistics (spider) service, each with a main and a standby
 * host. The hosts come from the system properties webapi.host, webapi.host.standby,
 * webapi.spider.host and webapi.spider.host.standby; a standby left unset is its main host.
 */
public final class WebApi {
    private static volatile boolean isUseStandByHost;
    private static volatile boolean isUseStandBySpiderHost;
    private static volatile long lastChangeHostTime;
    private static volatile long lastChangeSpiderHostTime;

    private WebApi() {
    }

    private static String host(String key, boolean standBy, String dftVal) {
        String main = System.getProperty(key, dftVal);
        return standBy ? System.getProperty(key + ".standby", main) : main;
    }

    public static String createUrl(String path) {
        return host("webapi.host", isUseStandByHost, WebApiConstants.getHttpsHost()) + path;
    }

    public static String createSpiderUrl(String path) {
        return host("webapi.spider.host", isUseStandBySpiderHost, WebApiConstants.DBSpider.HOST_SPIDER) + path;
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
        isUseStandByHost = true;
        lastChangeHostTime = System.currentTimeMillis();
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
        isUseStandBySpiderHost = true;
        lastChangeSpiderHostTime = System.currentTimeMillis();
    }
}
