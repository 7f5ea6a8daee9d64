/*
 * Serves static web files from the app's assets to HTTP clients. handle maps the request URI to an
 * asset path through contentType(uri), which also stores the MIME type in a field as a side
 * effect. That call therefore has to run before setContentType reads the field.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

import android.app.Application;

import java.io.InputStream;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

public class CommonHandler implements HttpRequestHandler {

    private String contentType;
    private Application app;

    public CommonHandler(Application application) {
        app = application;
    }

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) {
        try {
            String uri = request.getRequestLine().getUri();
            String bp = contentType(uri);
            InputStream is = app.getAssets().open(bp);

            // The stream's available() count is used as the content length.
            InputStreamEntity entity = new InputStreamEntity(is, is.available());
            entity.setContentType(contentType);
            response.setEntity(entity);

        } catch (Exception e) {
            e.printStackTrace();
            response.setStatusCode(HttpStatus.SC_NOT_FOUND);
        }
    }

    /**
     * Examples: "/wap" gives wap/index.html; a one-character URI such as "/" gives
     * html/index.html; "/css/a.css" gives html/css/a.css as text/css; "/html/b.html" is used as
     * html/b.html.
     */
    private String contentType(String uri) {
        String bp;
        int len = uri.length();

        if(uri.equals("/wap")) {
            contentType = "text/html";
            bp = "wap/index.html";

        } else if (len == 1) {
            contentType = "text/html";
            bp = "html/index.html";

        } else {
            if (len > 0 && uri.charAt(0) == '/') {
                uri = uri.substring(1);
            }

            // Checked in this order, so the first match wins; anything else is served as
            // text/html.
            if (uri.contains(".css")) {
                contentType = "text/css";

            } else if (uri.contains(".png")) {
                contentType = "image/png";

            } else if (uri.contains(".js")) {
                contentType = "text/javascript";

            } else{
                contentType = "text/html";
            }

            if (uri.contains("html")) {
                bp = uri;

            } else {
                String src = "html/";
                bp = src + uri;
            }
        }

        return bp;
    }

}
