/*
 * Exposes methods to page JavaScript in a WebView through @JavascriptInterface. A page can set a
 * one-shot back flag, finish the hosting activity, or pass a JSON string to a registered click
 * listener. The context is held weakly, so this bridge does not keep the activity alive. WebView
 * invokes these methods on a background thread rather than the UI thread.
 */
package com.jalmezo.aslauncher.ui.html.html;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public class JSInterface {
    private static final String TAG = "JSInterface";
    /**
     * If the context has been collected or is not an Activity, finishActivity does nothing.
     */
    private WeakReference<Context> contextRef;

    private boolean isIgnoreBackOnce = false;
    private OnJSInterfacePerformClickListener onJSInterfacePerformClickListener;

    public JSInterface(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @JavascriptInterface
    public void setIgnoreBackOnce(boolean value) {
        // Only page script sets this, and reading it through isIgnoreBackOnce does not clear it.
        this.isIgnoreBackOnce = value;
    }

    @JavascriptInterface
    public void finishActivity() {
        if (contextRef.get() != null && contextRef.get() instanceof Activity) {
            ((Activity) contextRef.get()).finish();
        }
    }

    @JavascriptInterface
    public void performClick(String json) {
        // With no listener set, the JSON string is dropped without any signal to the page.
        if (onJSInterfacePerformClickListener != null) {
            onJSInterfacePerformClickListener.onJSInterfacePerformClick(json);
        }
    }

    public interface OnJSInterfaceListener {
        void closePage();

        void setWebViewSession();
    }

    public interface OnJSInterfacePerformClickListener {
        void onJSInterfacePerformClick(String json);
    }

    public OnJSInterfacePerformClickListener getOnJSInterfacePerformClickListener() {
        return onJSInterfacePerformClickListener;
    }

    public void setOnJSInterfacePerformClickListener(OnJSInterfacePerformClickListener onJSInterfacePerformClickListener) {
        this.onJSInterfacePerformClickListener = onJSInterfacePerformClickListener;
    }

    /**
     * Package-private, so only code in this package can read the flag.
     */
    boolean isIgnoreBackOnce() {
        return isIgnoreBackOnce;
    }
}
