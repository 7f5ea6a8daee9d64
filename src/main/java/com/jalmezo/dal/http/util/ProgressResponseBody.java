/*
 * Wraps an OkHttp response body so that reading it reports progress. Type and length come from the
 * wrapped body, while source() passes the bytes through a ForwardingSource that keeps a running
 * count and calls the listener after each read.
 */
package com.jalmezo.dal.http.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that tells the listener how many bytes have been read as they are read.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final HttpUtils.ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, HttpUtils.ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is built once and cached, so repeated calls share one running total.
        // Building a new one each time would restart the count on the same underlying stream.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // A read of -1 marks the end of the stream and adds nothing; that final call
                    // reports done as true.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (progressListener != null) {
                        // OkHttp gives -1 as the length when it is unknown, so the listener has to
                        // handle that before computing a percentage.
                        progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
