/*
 * Viewer backed by a weakly held Context. Toasts are shown only while that Context exists and, if
 * it is an Activity, is not finishing. The error-view and loading-dialog methods do nothing here,
 * so subclasses can provide them.
 */
package com.jalmezo.support.mvp.viewer;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Viewer delegate over a Context: toasts; no error view and no loading dialog unless overridden.
 */
public class ViewerDelegateDefault extends ViewerAbstractDelegate {
    /**
     * Held weakly so the delegate does not keep a gone screen in memory; context() may therefore
     * return null.
     */
    protected WeakReference<Context> mContextRef;

    public ViewerDelegateDefault(Context context) {
        mContextRef = new WeakReference<>(context);
    }

    /**
     * True while the context is there and, for an Activity, not finishing.
     */
    protected boolean checkViewer() {
        Context context = mContextRef.get();
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    @Override
    public Context context() {
        return mContextRef.get();
    }

    @Override
    public void showToast(String msg) {
        // A null message is dropped instead of being passed to Toast.
        if (checkViewer() && msg != null) {
            Toast.makeText(mContextRef.get(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(int msgId) {
        if (checkViewer()) {
            Toast.makeText(mContextRef.get(), msgId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void hideErrorView() {
    }

    @Override
    public void showLoadingDialog(String msg) {
    }

    @Override
    public void showLoadingDialog(int msgId) {
    }

    @Override
    public void cancelLoadingDialog() {
    }
}
