/*
 * Downloads a URL to a local file on OkHttp's background threads. downloadFile builds a client
 * from the shared one, adds a network interceptor that wraps each response body in
 * ProgressResponseBody with the caller's listener, and enqueues the call. UpdateCallback then
 * streams that body to the file named when it was constructed, so the progress wrapper sees the
 * bytes as they are read. Errors raised while building or enqueueing the request are shown as a
 * toast, and downloadFile returns before any data arrives.
 */
package com.jalmezo.dal.http.util;

import android.util.Log;
import android.widget.Toast;

import com.jalmezo.dal.application.DalApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    /**
     * Shared base client with 10-second connect, read and write timeouts; newBuilder copies these
     * settings into each per-download client.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .build();


    public static void downloadFile(String url, final ProgressListener listener, UpdateCallback callback) {
        OkHttpClient client = okHttpClient.newBuilder().addNetworkInterceptor(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
            }
        }).build();

        Request request;
        // Request.Builder.url throws IllegalArgumentException on a malformed URL, which lands in
        // the catch; network errors after enqueue go to the callback instead.
        try {
            request = new Request.Builder().url(url).build();
            client.newCall(request).enqueue(callback);
        } catch (Throwable throwable) {

            Toast.makeText(DalApplication.getInstance().getApplication(),
                    Log.getStackTraceString(throwable),
                    Toast.LENGTH_SHORT).show();

            throwable.printStackTrace();
        }
    }

    public interface ProgressListener {
        void onProgress(long bytesRead, long contentLength, boolean done);
    }

    public static class UpdateCallback implements Callback {

        String fileName;

        public UpdateCallback(String fileName) {

            this.fileName = fileName;
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {

            if (response != null) {
                try {
                    // A non-2xx response writes nothing, but the finally below still closes the
                    // body.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    InputStream is = response.body().byteStream();
                    // Creates or overwrites the target file; a missing parent directory makes this
                    // throw.
                    FileOutputStream fos = new FileOutputStream(new File(fileName));
                    try {
                        byte[] buff = new byte[2048];
                        int len;
                        while ((len = is.read(buff)) != -1) {
                            fos.write(buff, 0, len);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    is.close();
                } finally {
                    response.body().close();
                }
            }
        }
    }


}
