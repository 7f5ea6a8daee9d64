/*
 * Serves one HTTP connection on its own thread. Each request on that connection goes to the shared
 * HttpService until the WebServer stops looping, the thread is interrupted or the connection
 * closes.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpServerConnection;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpService;

public class WorkerThread extends Thread {

    private HttpService                mHttpService;
    private HttpServerConnection mConn;
    private WebServer.OnWebServerListener mListener;
    private WebServer webserver;

    public WorkerThread(HttpService httpService, HttpServerConnection conn, WebServer.OnWebServerListener listener,WebServer webserver) {
        mConn = conn;
        mHttpService = httpService;
        mListener = listener;
        this.webserver=webserver;
    }

    @Override
    public void run() {
        BasicHttpContext httpContext = new BasicHttpContext();
        try {
            // Checking isLoop on every pass lets closing the WebServer end a kept-alive connection
            // once its current request is handled.
            while (webserver.isLoop() && !Thread.interrupted() && mConn.isOpen()) {
                mHttpService.handleRequest(mConn, httpContext);
            }
        } catch (IOException e) {
            // Only an IOException whose message starts with the file-not-found prefix is reported,
            // as code 259. Other I/O and HTTP errors just end the loop.
            if (null != mListener && null != e.getMessage() && e.getMessage().startsWith("File not found >>> '")) {
                mListener.onError(259);
            }
        } catch (HttpException e) {
        } finally {
            try {
                // This runs on every exit path, and any IOException from the shutdown itself is
                // ignored.
                mConn.shutdown();
            } catch (IOException ignore) {}
        }
    }
}
