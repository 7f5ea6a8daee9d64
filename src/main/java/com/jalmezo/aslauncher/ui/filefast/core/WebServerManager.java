/*
 * Runs an embedded HTTP upload server and turns its upload callbacks into app-wide events.
 * onStartCommand starts the server as a daemon thread and registers this object with
 * FileUploadHandler, and onDestroy closes the server and unregisters it. The begin and end
 * callbacks copy the file's fields into a FileOnUploadStatusEvent and post it on RxBus2. The end
 * callback also stores the file record, while progress posts only a percent value.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

import android.app.Application;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.bll.rxevents.FileOnUploadStatusEvent;
import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.jalmezo.support.rxbus.RxBus2;

public class WebServerManager implements FileUpLoadListener {
    private Application mApp;
    private WebServer mWebServer = null;

    public WebServerManager(Application mApp) {
        mWebServer = new WebServer(mApp, Config.PORT);
        this.mApp = mApp;
    }

    public void onStartCommand() {
        try {
            // Starting only when the server is not looping keeps a running server from being
            // started twice. Any exception is printed and swallowed, so a failed start leaves
            // getAddr returning "".
            if (!mWebServer.isLoop()) {
                mWebServer.setDaemon(true);
                mWebServer.start();
                FileUploadHandler.register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onDestroy() {
        closeWebServer();
    }

    public String getAddr() {
        // Returns an empty string rather than null before the server starts or after it stops
        // looping.
        if (mWebServer != null && mWebServer.isLoop()) return mWebServer.getAddr();
        return "";
    }

    private void closeWebServer() {
        try {
            if (mWebServer != null) {
                mWebServer.close();
                // Unregistering comes after close, so it runs only if close returns normally.
                // Exceptions from either call are discarded.
                FileUploadHandler.unregister(this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFileUpLoadbegin(FastUploadFileInfo fileInfo) {
        FileOnUploadStatusEvent fileOnUploadStatusEvent = new FileOnUploadStatusEvent();
        fileOnUploadStatusEvent.setStatus(FileUploadHandler.BEGIN);
        fileOnUploadStatusEvent.setName(fileInfo.getName());
        fileOnUploadStatusEvent.setFilePath(fileInfo.getFilePath());
        fileOnUploadStatusEvent.setfType(fileInfo.getfType());
        fileOnUploadStatusEvent.setSize(fileInfo.getSize());
        fileOnUploadStatusEvent.setTime(fileInfo.getTime());
        RxBus2.get().post(fileOnUploadStatusEvent);
    }


    @Override
    public void onFileUpLoadProgress(long progress, long fileSize) {
        FileOnUploadStatusEvent fileOnUploadStatusEvent = new FileOnUploadStatusEvent();
        fileOnUploadStatusEvent.setStatus(FileUploadHandler.PROGRESS);
        // The raw progress argument goes into the percent field, and progress events carry no name
        // or path.
        fileOnUploadStatusEvent.setPercent(progress);
        RxBus2.get().post(fileOnUploadStatusEvent);
    }

    @Override
    public void onFileUpLoadEnd(FastUploadFileInfo fileInfo) {
        // The record goes through insertOrUpdate before the END event is posted.
        ASApplication.instance.userComponent.providerFastUploadFileInteractor().insertOrUpdate(fileInfo);
        FileOnUploadStatusEvent fileOnUploadStatusEvent = new FileOnUploadStatusEvent();
        fileOnUploadStatusEvent.setStatus(FileUploadHandler.END);
        fileOnUploadStatusEvent.setName(fileInfo.getName());
        fileOnUploadStatusEvent.setFilePath(fileInfo.getFilePath());
        fileOnUploadStatusEvent.setfType(fileInfo.getfType());
        fileOnUploadStatusEvent.setSize(fileInfo.getSize());
        fileOnUploadStatusEvent.setTime(fileInfo.getTime());
        RxBus2.get().post(fileOnUploadStatusEvent);
    }
}
