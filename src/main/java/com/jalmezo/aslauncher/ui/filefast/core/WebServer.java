/*
 * Serves HTTP on a LAN port with Apache HttpCore. start binds the socket on the caller's thread,
 * and run then accepts connections in a loop, handing each bound connection to a daemon
 * WorkerThread; all workers share one HttpService. The isLoop flag and the server socket are
 * shared with close, which another thread may call to stop the loop. Closing the socket makes a
 * blocked accept throw, so run ends through its catch and finally.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

import android.app.Application;

import com.jalmezo.support.xlog.XLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.http.impl.DefaultBHttpServerConnection;
import org.apache.http.protocol.HttpProcessorBuilder;
import org.apache.http.protocol.HttpService;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseContent;
import org.apache.http.protocol.ResponseDate;
import org.apache.http.protocol.ResponseServer;
import org.apache.http.protocol.UriHttpRequestHandlerMapper;

/**
 * The LAN web server: /upload goes to FileUploadHandler, every other path to CommonHandler. Each
 * connection is served by its own WorkerThread while the server loops.
 */
public class WebServer extends Thread {

    public interface OnWebServerListener {
        void onError(int code);
    }

    private static final String TAG = "WebServer";

    private final Application app;
    private final int port;
    /**
     * Volatile because close clears it from another thread while run reads it on every loop pass.
     */
    private volatile boolean isLoop;
    private ServerSocket serverSocket;

    public WebServer(Application app, int port) {
        super(TAG);
        this.app = app;
        this.port = port;
    }

    /**
     * Binds the port before the thread runs, so the server accepts as soon as start returns.
     */
    @Override
    public synchronized void start() {
        try {
            serverSocket = new ServerSocket();
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(port));
            // Set only after a successful bind. If binding throws, isLoop stays false, so run
            // skips the loop and goes straight to close.
            isLoop = true;
        } catch (IOException e) {
            XLog.e(TAG, e);
        }
        super.start();
    }

    @Override
    public void run() {
        UriHttpRequestHandlerMapper mapper = new UriHttpRequestHandlerMapper();
        mapper.register(UrlPattern.UPLOAD, new FileUploadHandler());
        mapper.register(UrlPattern.BROWSE, new CommonHandler(app));
        // Each response passes through these interceptors, which add the Date header, the Server
        // header (the thread name), content length or chunking, and the Connection header.
        HttpService httpService = new HttpService(HttpProcessorBuilder.create()
                .add(new ResponseDate()).add(new ResponseServer(TAG)).add(new ResponseContent()).add(new ResponseConnControl())
                .build(), mapper);
        try {
            while (isLoop && !Thread.interrupted()) {
                Socket socket = serverSocket.accept();
                DefaultBHttpServerConnection conn = new DefaultBHttpServerConnection(Config.BUFFER_LENGTH);
                conn.bind(socket);
                WorkerThread worker = new WorkerThread(httpService, conn, null, this);
                // Daemon, so a worker still serving a connection does not keep the JVM from
                // exiting.
                worker.setDaemon(true);
                worker.start();
            }
        } catch (Exception e) {
            XLog.i(TAG, "stopped: " + e);
        } finally {
            // Runs whether the loop ended by flag, interrupt or exception. Calling close again
            // after an external close has no further effect, because closing an already closed
            // ServerSocket does nothing.
            close();
        }
    }

    public boolean isLoop() {
        return isLoop;
    }

    /**
     * The address to type into a phone's browser.
     */
    public String getAddr() {
        return "http://" + AddressUtil.getSingleton().getIpAddress(app) + ":" + port;
    }

    /**
     * Callable from any thread. Clearing isLoop stops the next loop check, and closing the socket
     * makes a blocked accept throw.
     */
    public void close() {
        isLoop = false;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            XLog.e(TAG, e);
        }
    }
}
