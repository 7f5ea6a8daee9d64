/*
 * When the server sends back no body, substitutes a bundled JSON file chosen by URL for three
 * known endpoints, read through the shared XJsonFileManager reader. Any other empty response is
 * passed on unchanged, so that reader must be configured beforehand.
 */
package com.jalmezo.aslauncher.application.configuration.network.interceptor.response;

import com.jalmezo.aslauncher.application.configuration.network.json.XJsonFileManager;
import com.jalmezo.support.request.core.interceptor.IOriginResponseInterceptor;
import com.jalmezo.support.request.core.request.XRequest;
import com.jalmezo.support.util.TextUtil;

/**
 * 若后台返回的数据为空，则使用客户端自带的本地数据。
 */
public class OriginResponseEmptyCheckInterceptor implements IOriginResponseInterceptor {

    @Override
    public byte[] onOriginResponseIntercept(XRequest request, byte[] responseBytes) throws Throwable {
        //响应数据为空的处理
        if (responseBytes == null || responseBytes.length == 0) {
            String url = request.getUrl();
            //为空时，不做替换
            if (TextUtil.isEmpty(url)) {
                // Without a URL there is nothing to match, so the null or empty body is returned
                // as is.
                return responseBytes;
            }

            if(!TextUtil.isEmpty(url)) {
                // The checks run in order and the first matching path fragment wins, while a URL
                // that matches none leaves responseBytes empty.
                if (url.contains("/v1/protocol/privacyprocheckver")) {
                    responseBytes = XJsonFileManager.getInstance().getxJsonFileReader().readJsonFile("local/privacyprocheckver.json");
                } else if (url.contains("/v1/protocol/userprocheckver")) {
                    responseBytes = XJsonFileManager.getInstance().getxJsonFileReader().readJsonFile("local/userprocheckver.json");
                }else if (url.contains("/v2/weather/info/")) {
                    responseBytes = XJsonFileManager.getInstance().getxJsonFileReader().readJsonFile("local/city.json");
                }
            }
        }

        return responseBytes;
    }

}
