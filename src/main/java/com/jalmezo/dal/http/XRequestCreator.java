/*
 * Builds a request by passing a path through WebApiConstants.formatHttpsWebApi and then
 * XRequest.create.
 */
package com.jalmezo.dal.http;

import com.jalmezo.dal.http.webapi.WebApiConstants;
import com.jalmezo.support.request.core.request.XRequest;

public class XRequestCreator {

    public XRequest createRequest(String path) {
        return XRequest.create(WebApiConstants.formatHttpsWebApi(path));
    }

}
