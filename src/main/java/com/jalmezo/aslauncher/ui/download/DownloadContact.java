/*
 * Groups the two interfaces of the download screen: the presenter takes a package name, with or
 * without an app id, and reports the fetched app details back through the viewer's callback.
 */
package com.jalmezo.aslauncher.ui.download;

import com.jalmezo.dal.http.response.AppDownloadResponse;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public class DownloadContact {
    /**
     * The viewer's onRequestAppInfo receives null when the request failed, as DownloadPresenter
     * passes null on error.
     */
    interface IDownloadViewer extends Viewer {
        /**
         * 请求app信息回调
         *
         * @param response
         */
        void onRequestAppInfo(AppDownloadResponse response);
    }

    interface IDownloadPresenter extends Presenter {
        /**
         * 请求app信息
         *
         * @param packageName
         */
        void requestAppInfo(String packageName,String appId);

        /**
         * 请求app信息
         *
         * @param packageName
         */
        void requestAppInfo(String packageName);
    }
}
