/*
 * Adds common headers to each request describing the device, the app version, locale, channel and
 * identifiers, then picks a Content-Type from the request's content-type flag. The same flag
 * decides elsewhere whether header values get encoded and which host is switched on retry.
 */
package com.jalmezo.aslauncher.application.configuration.network.interceptor.request;

import android.os.Build;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.util.AresTool;
import com.jalmezo.bll.application.info.ProviderApplicationInfo;
import com.jalmezo.support.request.core.interceptor.IRequestInterceptor;
import com.jalmezo.support.request.core.request.XRequest;

/**
 * 拦截器：添加一些需要的公共请求头
 */
public class RequestHeaderInterceptor implements IRequestInterceptor {

    @Override
    public void onRequestIntercept(XRequest request) throws Throwable {

        ProviderApplicationInfo applicationInfo = ProviderApplicationInfo.getInstance();

        // Milliseconds since the epoch at the moment of interception, sent as the "time" header.
        long timestamp = System.currentTimeMillis();
        request.addHeader("Accept-Encoding", "gzip")
                .addHeader("rommodel", Build.MODEL)
                .addHeader("brand", Build.BRAND)
                .addHeader("time", timestamp)
                .addHeader("vcode", applicationInfo.getVersionCode() + "")
                .addHeader("isocode", applicationInfo.getCountryZipCode(ASApplication.instance))
                .addHeader("lang", applicationInfo.getLanguageZipCode(ASApplication.instance))
                .addHeader("vname", applicationInfo.getVersionName())
                .addHeader("partid", "YOUR_PARTNER_ID")
                .addHeader("channel", applicationInfo.getChannel())
                .addHeader("sdkinfo", applicationInfo.getOsVersion())
                .addHeader("wifimac", applicationInfo.getWifiMacAddress())
                .addHeader("mac", applicationInfo.getMacAddress())
                .addHeader("uuid", AresTool.getDeviceId(ASApplication.instance))
                .addHeader("packagename", ASApplication.instance.getPackageName())
                .addHeader("sdkinfo", Build.VERSION.SDK_INT);

        // Default requests send a JSON body, and all others are sent as form-encoded key/value
        // pairs.
        if(request.isDefaultContentType()){
            request.addHeader("Content-Type", "application/json;charset=utf-8");
        }else{
            request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        }

    }

}
