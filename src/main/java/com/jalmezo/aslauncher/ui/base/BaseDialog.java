/*
 * Dialog base that wraps whatever content it is given in a ZuiRelativeLayout root, over a
 * transparent full-size background view. It forces the window to fill the screen and centre, and
 * forwards the Viewer calls to a BaseViewerDelegate. show and dismiss drive the delegate's resume
 * and pause; destroy reaches it only through an explicit onDestroy call. rootView is created in
 * onCreate, so setContentView works only after super.onCreate has run.
 */
package com.jalmezo.aslauncher.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.support.mvp.contract.OnViewerDestroyListener;
import com.jalmezo.support.mvp.contract.OnViewerLifecycleListener;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.mvp.viewer.ViewerAbstractDelegate;

public class BaseDialog extends Dialog implements Viewer {

    private boolean blurBgDisable;
    private boolean drawFocusedDisable;
    public ZuiRelativeLayout rootView;
    protected View bgView;
    protected Activity activity;

    private ViewerAbstractDelegate mViewerDelegate;

    public BaseDialog(Context context) {
        super(context, R.style.ViewerDialogBase);
        // activity stays null when the context is not an Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            setOwnerActivity(activity);
        }
        initialize();
    }

    private void initialize(){
        mViewerDelegate = new BaseViewerDelegate(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new ZuiRelativeLayout(getContext());
        rootView.setClipChildren(false);
        bgView = new View(rootView.getContext());
        // Index 0 keeps bgView behind every view that setContentView adds later.
        rootView.addView(bgView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bgView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater li = LayoutInflater.from(getContext());
        // Inflating against rootView without attaching gives the view layout params that suit
        // rootView, and addView keeps them.
        View view = li.inflate(layoutResID, rootView, false);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        rootView.addView(view);
        // The window always shows rootView, never the passed view directly, so bgView stays
        // beneath the content.
        super.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initializeFocus();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        rootView.addView(view);
        // These params size rootView inside the window, not the passed view.
        super.setContentView(rootView, params);
        initializeFocus();
    }

    /**
     * Runs on every setContentView call. The blur hook runs first unless disabled, then the window
     * is forced to full size and centred.
     */
    private void initializeFocus() {
        if (!blurBgDisable) {
            setBlurBg();
        }
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Empty hook that subclasses can override to fill the background.
     */
    protected void setBlurBg() {

    }

    /**
     * Read only in initializeFocus, so it must be set before setContentView to take effect.
     */
    public void setBlurBgDisable(boolean blurBgDisable) {
        this.blurBgDisable = blurBgDisable;
    }

    @Override
    public void show() {
        super.show();
        mViewerDelegate.onViewerResume();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismiss pauses the delegate; destroying it needs a separate onDestroy call.
        mViewerDelegate.onViewerPause();
    }

    public void onDestroy(){
        mViewerDelegate.onViewerDestroy();
    }

    @Override
    public Viewer bind(OnViewerLifecycleListener listener) {
        return mViewerDelegate.bind(listener);
    }

    @Override
    public Viewer bind(OnViewerDestroyListener listener) {
        return mViewerDelegate.bind(listener);
    }

    @Override
    public Context context() {
        return mViewerDelegate.context();
    }

    @Override
    public void showToast(String msg) {
        mViewerDelegate.showToast(msg);
    }

    @Override
    public void showToast(int msgId) {
        mViewerDelegate.showToast(msgId);
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void hideErrorView() {

    }

    @Override
    public void showLoadingDialog(String msg) {
        mViewerDelegate.showLoadingDialog(msg);
    }

    @Override
    public void cancelLoadingDialog() {
        mViewerDelegate.cancelLoadingDialog();
    }

    @Override
    public void showLoadingDialog(int msgId) {
        mViewerDelegate.showLoadingDialog(msgId);
    }

    /**
     * Only stored and returned here; nothing in this class reads the flag.
     */
    public boolean isDrawFocusedDisable() {
        return drawFocusedDisable;
    }

    public void setDrawFocusedDisable(boolean drawFocusedDisable) {
        this.drawFocusedDisable = drawFocusedDisable;
    }
}
