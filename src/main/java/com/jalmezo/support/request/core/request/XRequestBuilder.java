/*
 * OkHttp Request.Builder subclass that only adds a static factory for new builders.
 */
package com.jalmezo.support.request.core.request;

import okhttp3.Request;

public class XRequestBuilder extends Request.Builder {

    public static XRequestBuilder create() {
        return new XRequestBuilder();
    }

}
