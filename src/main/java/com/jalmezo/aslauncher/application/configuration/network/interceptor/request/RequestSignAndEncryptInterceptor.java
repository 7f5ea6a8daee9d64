/*
 * Encodes an outgoing request's header values and parameters, stores the encoded parameters as the
 * submit set, and logs the URL before and after. Header values are replaced only for
 * default-content-type requests. Parameters are always copied, and encoded unless the request asks
 * to skip encryption. It sees only the headers and parameters already on the request when it runs.
 * It also switches back from a standby host to the main one after enough time.
 */
package com.jalmezo.aslauncher.application.configuration.network.interceptor.request;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.bll.application.info.ProviderApplicationInfo;
import com.jalmezo.dal.http.webapi.WebApi;
import com.jalmezo.support.request.core.interceptor.IRequestInterceptor;
import com.jalmezo.support.request.core.request.XRequest;
import com.jalmezo.support.util.DesHelper;
import com.jalmezo.support.xlog.XLog;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 拦截器：加密与签名
 */
public class RequestSignAndEncryptInterceptor implements IRequestInterceptor {
    @Override
    public void onRequestIntercept(XRequest request) throws Throwable {
        TreeMap<String, String> headers = request.getHeaders();
        XLog.d("my_request","未加密 url = " + appendParams(request.getUrl(), request.getHeaders())+"     -------------lang:"+ProviderApplicationInfo.getInstance().getLanguageZipCode(ASApplication.instance)+",city:"+ProviderApplicationInfo.getInstance().getCountryZipCode(ASApplication.instance));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                String newValue = DesHelper.getInstance().encode(value).replaceAll(" ", "");
                // For form-encoded requests the value is still encoded but then dropped, so their
                // headers stay plain.
                if (request.isDefaultContentType()) {
                    // Replaces the value of a key that already exists, which does not change the
                    // map's structure, so the running entry iteration can go on.
                    request.getHeaders().put(key, newValue);
                }
            }
        }
        XLog.d("my_request","url = " + appendParams(request.getUrl(), request.getHeaders()));

        TreeMap<String, String> parameters = request.getParameters();
        TreeMap<String, String> submitParams = new TreeMap<>();
        boolean isSkipEncrypt = request.isSkipEncrypt();
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Parameters that skip encoding still lose their spaces, so "a b" is sent as "ab".
                String newValue = isSkipEncrypt ? value.replaceAll(" ", "") : DesHelper.getInstance().encode(value).replaceAll(" ", "");
                submitParams.put(key, newValue);
            }
        }
        XLog.d("my_request", "url = " + appendParams(request.getUrl(), submitParams));
        XLog.d("my_request", "未加密 url = " + appendParams(request.getUrl(), parameters));
        // 使用备用主机超过两小时后切回主机
        if (WebApi.isIsUseStandByHost() && System.currentTimeMillis() - WebApi.getLastChangeHostTime() > 7200000L) {
            WebApi.exchangeHostMain();
        }

        // Same two-hour rule as the main host (7200000 ms is 2 × 60 × 60 × 1000), applied to the
        // spider host.
        if (WebApi.isIsUseStandBySpiderHost() && System.currentTimeMillis() - WebApi.getLastChangeSpiderHostTime() > 7200000L) {
            WebApi.exchangeSpiderHostMain();
        }
        // Stores the encoded copy as the submit parameters and leaves the original parameter map
        // unchanged.
        request.setSubmitParameters(submitParams);

    }
    /**
     * Builds a URL used only for logging: "md5" entries are appended as the bare value, all others
     * as key=URL-encoded value, each followed by "&".
     */
    private String appendParams(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (url.contains("?")) {
            builder.append(url).append("&");
        } else {
            builder.append(url).append("?");
        }
        if (params != null && !params.isEmpty()) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                if (key.equals("md5")) {
                    builder.append(params.get(key));
                    builder.append("&");
                } else {
                    builder.append(key);
                    builder.append("=");
                    builder.append(URLEncoder.encode(params.get(key)));
                    builder.append("&");
                }
            }
        }

        // Drops the last separator, so "a" with {x:"1"} gives "a?x=1&" and then "a?x=1", and with
        // no params "a?" becomes "a".
        return builder.deleteCharAt(builder.length() - 1).toString();
    }
}
