/*
 * Builds an API call fluently and runs it inside an RxJava Observable that emits one converted
 * result and completes, or emits the error that stopped it. All work, interceptors included, runs
 * on the subscribing thread, once per subscription. Request interceptors may change this same
 * object, so subscribing again runs them again on headers and parameters they already changed.
 * Headers and parameters sit in TreeMaps, so they go out in key order.
 */
package com.jalmezo.support.request.core.request;

import com.google.gson.Gson;
import com.jalmezo.support.request.XHttpManager;
import com.jalmezo.support.request.core.XHttpClient;
import com.jalmezo.support.request.core.interceptor.IOriginResponseInterceptor;
import com.jalmezo.support.request.core.interceptor.IRequestInterceptor;
import com.jalmezo.support.request.core.interceptor.IResponseInterceptor;
import com.jalmezo.support.request.core.interceptor.IResponseRetryInterceptor;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One API request. observable() runs XHttpManager's request interceptors once, sends the request
 * (again while the retry interceptor asks for it), passes the body through the origin-response
 * interceptor, converts it with the response converter and hands the result to the response
 * interceptors. GET sends the submit parameters (the parameters when no interceptor set them) as
 * query string, POST as a JSON body for the default content type, else as a form.
 */
public class XRequest {

    /**
     * The charset is declared so the JSON string body is encoded as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String url;
    private boolean post;
    /**
     * Sorted by key, and a repeated key keeps only the last value put.
     */
    private final TreeMap<String, String> headers = new TreeMap<>();
    private final TreeMap<String, String> parameters = new TreeMap<>();
    /**
     * Null until a request interceptor sets it; execute then sends parameters instead. When set,
     * it replaces parameters entirely rather than being merged with them.
     */
    private TreeMap<String, String> submitParameters;
    private boolean skipEncrypt;
    private boolean defaultContentType = true;
    private boolean enableCache;
    private int cacheTimeSec;
    private int retryCount = 1;

    private XRequest(String url) {
        this.url = url;
    }

    public static XRequest create(String url) {
        return new XRequest(url);
    }

    public XRequest get() {
        post = false;
        return this;
    }

    public XRequest post() {
        post = true;
        return this;
    }

    public XRequest addParameter(String key, String value) {
        // A repeated key overwrites the earlier value.
        parameters.put(key, value);
        return this;
    }

    public XRequest addParameter(String key, int value) {
        return addParameter(key, String.valueOf(value));
    }

    public XRequest addParameter(String key, long value) {
        return addParameter(key, String.valueOf(value));
    }

    public XRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public XRequest addHeader(String key, int value) {
        return addHeader(key, String.valueOf(value));
    }

    public XRequest addHeader(String key, long value) {
        return addHeader(key, String.valueOf(value));
    }

    public boolean isSkipEncrypt() {
        return skipEncrypt;
    }

    public XRequest setSkipEncrypt(boolean skipEncrypt) {
        this.skipEncrypt = skipEncrypt;
        return this;
    }

    public boolean isDefaultContentType() {
        return defaultContentType;
    }

    public XRequest setDefaultContentType(boolean defaultContentType) {
        this.defaultContentType = defaultContentType;
        return this;
    }

    public XRequest setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
        return this;
    }

    /**
     * How old a cached answer may be for this request; 0 leaves it to the global cache time.
     */
    public XRequest setCacheTimeSec(int cacheTimeSec) {
        this.cacheTimeSec = cacheTimeSec;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public TreeMap<String, String> getHeaders() {
        return headers;
    }

    public TreeMap<String, String> getParameters() {
        return parameters;
    }

    public void setSubmitParameters(TreeMap<String, String> submitParameters) {
        this.submitParameters = submitParameters;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public <T> Observable<T> observable(final Class<T> clazz) {
        // Observable.create defers all work until subscription, and each subscriber triggers its
        // own run and its own HTTP call.
        return Observable.create(emitter -> {
            try {
                XHttpManager manager = XHttpManager.getInstance();
                // Run before the first attempt only, not once per retry, so whatever they add is
                // reused on every attempt.
                for (IRequestInterceptor interceptor : manager.getRequestInterceptors()) {
                    interceptor.onRequestIntercept(this);
                }
                byte[] body;
                // The retry interceptor is asked with 1 after the first failed call, 2 after the
                // second, and so on. The loop ends on success, or when it answers false, the
                // subscriber has disposed, or no retry interceptor is set.
                for (int attempts = 1; ; attempts++) {
                    try {
                        body = execute();
                        break;
                    } catch (Throwable throwable) {
                        IResponseRetryInterceptor retry = manager.getResponseRetryInterceptor();
                        if (emitter.isDisposed() || retry == null || !retry.onResponseRetryIntercept(this, attempts, throwable)) {
                            // The error of the last attempt, not the first, is what reaches the
                            // subscriber.
                            throw throwable;
                        }
                    }
                }
                IOriginResponseInterceptor origin = manager.getOriginResponseInterceptor();
                if (origin != null) {
                    // Runs on the raw bytes before conversion and may return different bytes.
                    body = origin.onOriginResponseIntercept(this, body);
                }
                // A failure in conversion or in any interceptor is caught below and delivered as
                // the stream's error.
                T result = manager.getResponseConverter().convert(this, body, clazz);
                for (IResponseInterceptor interceptor : manager.getResponseInterceptors()) {
                    // Response interceptors see the converted object before the subscriber, and
                    // the object emitted is the same one they were given.
                    interceptor.onResponseIntercept(this, result);
                }
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Throwable throwable) {
                // tryOnError rather than onError: after disposal the error is dropped instead of
                // going to RxJava's global error handler.
                emitter.tryOnError(throwable);
            }
        });
    }

    private byte[] execute() throws IOException {
        Map<String, String> submit = submitParameters != null ? submitParameters : parameters;
        // The resolver is asked on each attempt. HttpUrl.get throws IllegalArgumentException for a
        // malformed URL, and the retry path treats that like any other failure.
        HttpUrl.Builder urlBuilder = HttpUrl.get(XHttpManager.getInstance().getUrlResolver().call(this)).newBuilder();
        XRequestBuilder builder = XRequestBuilder.create();
        if (post) {
            RequestBody body;
            if (defaultContentType) {
                // Gson writes the map as a flat JSON object of strings, for example
                // {"a":"1","b":"2"} in key order.
                body = RequestBody.create(JSON, new Gson().toJson(submit));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : submit.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                body = form.build();
            }
            builder.post(body);
        } else {
            // Values are appended after any query already in the resolved URL, and
            // addQueryParameter percent-encodes them.
            for (Map.Entry<String, String> entry : submit.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        builder.url(urlBuilder.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // OkHttp asks for gzip itself and then unpacks the body
            if (!"Accept-Encoding".equalsIgnoreCase(entry.getKey())) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        OkHttpClient client = XHttpClient.get();
        // The cache client is used only when caching is on. With cacheTimeSec at 0, no
        // request-level max-age is sent.
        if (enableCache) {
            client = XHttpClient.getCacheClient();
            if (cacheTimeSec > 0) {
                // A max-age of 30 accepts a cached answer up to 30 seconds old before going to the
                // network.
                builder.cacheControl(new CacheControl.Builder().maxAge(cacheTimeSec, TimeUnit.SECONDS).build());
            }
        }
        // try-with-resources closes the response and its body even when the status check throws.
        try (Response response = client.newCall(builder.build()).execute()) {
            // Only 200 counts as success; other 2xx codes such as 204 are failures and go through
            // the retry logic.
            if (response.code() != 200) {
                throw new IOException("HttpCode not 200, code = " + response.code() + ", url = " + url);
            }
            // Reads the whole body into memory before the response is closed.
            return response.body().bytes();
        }
    }
}
