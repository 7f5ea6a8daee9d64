/*
 * Screen-side contract a presenter talks to. It binds lifecycle listeners, exposes a Context, and
 * shows toasts, an error view and a loading dialog by text or resource id.
 */
package com.jalmezo.support.mvp.viewer;

import android.content.Context;

import com.jalmezo.support.mvp.contract.OnViewerDestroyListener;
import com.jalmezo.support.mvp.contract.OnViewerLifecycleListener;

public interface Viewer {
    Viewer bind(OnViewerLifecycleListener listener);

    Viewer bind(OnViewerDestroyListener listener);

    Context context();

    void showToast(String msg);

    void showToast(int msgId);

    void showErrorView(String msg);

    void hideErrorView();

    void showLoadingDialog(String msg);

    void showLoadingDialog(int msgId);

    void cancelLoadingDialog();
}
