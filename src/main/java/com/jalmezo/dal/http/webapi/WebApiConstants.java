/*
 * Builds web API URLs by prefixing a host unless the given path already contains it, and holds a
 * spider host constant in a nested class.
 */
package com.jalmezo.dal.http.webapi;

/**
 * 全局共用网络相关常量
 */
public final class WebApiConstants {

    private WebApiConstants() {
    }

    public static String formatHttpWebApi(String targetWebApi) {
        String host = getHttpHost();
        // A string that already contains the host is returned unchanged, so calling this twice
        // does not add the prefix twice.
        if (!targetWebApi.contains(host)) {
            targetWebApi = host + targetWebApi;
        }
        return targetWebApi;
    }

    public static String formatHttpsWebApi(String targetWebApi) {
        String host = getHttpsHost();
        if (!targetWebApi.contains(host)) {
            targetWebApi = host + targetWebApi;
        }
        return targetWebApi;
    }

    public static String getHttpHost() {
        return "";
    }

    public static String getHttpsHost() {
        return "";
    }

    public class DBSpider {
        public static final String HOST_SPIDER = "http://sdktjapi.example";
    }

}
