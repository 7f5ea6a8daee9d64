/*
 * Process-wide settings read by the request code: the Application, timeout, cache size and default
 * cache age, the ordered interceptor lists, the retry and raw-response hooks, the response
 * converter, and the function that picks each attempt's URL. Every setter returns the same
 * instance, so configuration can be written as one chain. The interceptor getters return the live
 * lists, so edits made through them change what later requests run.
 */
package com.jalmezo.support.request;

import android.app.Application;

import com.jalmezo.support.request.core.converter.ResponseConverter;
import com.jalmezo.support.request.core.interceptor.IOriginResponseInterceptor;
import com.jalmezo.support.request.core.interceptor.IRequestInterceptor;
import com.jalmezo.support.request.core.interceptor.IResponseInterceptor;
import com.jalmezo.support.request.core.interceptor.IResponseRetryInterceptor;
import com.jalmezo.support.request.core.request.XRequest;
import com.jalmezo.support.usage.XFunc1R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings of the request pipeline. The start of the program sets them before the first request,
 * since XHttpClient builds its cache client from them when it is first used.
 */
public final class XHttpManager {

    private static final XHttpManager INSTANCE = new XHttpManager();

    /**
     * Null until set; while null, OfflineInterceptor treats the network as connected.
     */
    private Application application;
    private long timeoutSeconds = 20;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private long cacheSize = 10 * 1024 * 1024;
    /**
     * Default cached-answer age in seconds; XRequest adds no max-age of its own when its cache
     * time is 0.
     */
    private int globalCacheTimeSec = 60;
    private final List<IRequestInterceptor> requestInterceptors = new ArrayList<>();
    private final List<IResponseInterceptor> responseInterceptors = new ArrayList<>();
    /**
     * Null means a failed attempt is not retried.
     */
    private IResponseRetryInterceptor responseRetryInterceptor;
    /**
     * Null leaves the raw body unchanged before conversion.
     */
    private IOriginResponseInterceptor originResponseInterceptor;
    /**
     * No default: XRequest.observable calls convert on it directly, so without one set each
     * request ends with a NullPointerException as its error.
     */
    private ResponseConverter responseConverter;
    /**
     * By default each attempt goes to the URL the request was created with.
     */
    private XFunc1R<XRequest, String> urlResolver = XRequest::getUrl;

    private XHttpManager() {
    }

    public static XHttpManager getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public XHttpManager setApplication(Application application) {
        this.application = application;
        return this;
    }

    public long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public XHttpManager setTimeoutSeconds(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public XHttpManager setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
        return this;
    }

    public int getGlobalCacheTimeSec() {
        return globalCacheTimeSec;
    }

    public XHttpManager setGlobalCacheTimeSec(int globalCacheTimeSec) {
        this.globalCacheTimeSec = globalCacheTimeSec;
        return this;
    }

    /**
     * Run in this order before each request is sent; an interceptor that encrypts what the others
     * add goes last.
     */
    public List<IRequestInterceptor> getRequestInterceptors() {
        return requestInterceptors;
    }

    public XHttpManager setRequestInterceptors(IRequestInterceptor... interceptors) {
        requestInterceptors.clear();
        // Replaces the earlier interceptors instead of appending; calling with no arguments
        // empties the list.
        requestInterceptors.addAll(Arrays.asList(interceptors));
        return this;
    }

    public List<IResponseInterceptor> getResponseInterceptors() {
        return responseInterceptors;
    }

    public XHttpManager setResponseInterceptors(IResponseInterceptor... interceptors) {
        // Also replaces the list wholesale, so with no arguments no response interceptor runs.
        responseInterceptors.clear();
        responseInterceptors.addAll(Arrays.asList(interceptors));
        return this;
    }

    public IResponseRetryInterceptor getResponseRetryInterceptor() {
        return responseRetryInterceptor;
    }

    public XHttpManager setResponseRetryInterceptor(IResponseRetryInterceptor responseRetryInterceptor) {
        this.responseRetryInterceptor = responseRetryInterceptor;
        return this;
    }

    public IOriginResponseInterceptor getOriginResponseInterceptor() {
        return originResponseInterceptor;
    }

    public XHttpManager setOriginResponseInterceptor(IOriginResponseInterceptor originResponseInterceptor) {
        this.originResponseInterceptor = originResponseInterceptor;
        return this;
    }

    public ResponseConverter getResponseConverter() {
        return responseConverter;
    }

    public XHttpManager setResponseConverter(ResponseConverter responseConverter) {
        this.responseConverter = responseConverter;
        return this;
    }

    /**
     * Gives the address each attempt of a request goes to; its host may have changed since the
     * request was made.
     */
    public XFunc1R<XRequest, String> getUrlResolver() {
        return urlResolver;
    }

    public XHttpManager setUrlResolver(XFunc1R<XRequest, String> urlResolver) {
        this.urlResolver = urlResolver;
        return this;
    }
}
