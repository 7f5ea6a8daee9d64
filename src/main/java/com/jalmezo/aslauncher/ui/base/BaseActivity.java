package com.jalmezo.aslauncher.ui.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalmezo.aslauncher.R;
import com.jalmezo.support.mvp.contract.OnViewerDestroyListener;
import com.jalmezo.support.mvp.contract.OnViewerLifecycleListener;
import com.jalmezo.support.mvp.viewer.Viewer;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity implements Viewer {

    private BaseViewerDelegate viewerDelegate = new BaseViewerDelegate(this);
    private boolean isFirstShow = true;
    private Button retryView;

    @Override
    protected void onResume() {
        super.onResume();
        viewerDelegate.onViewerResume();
        if (isFirstShow) {
            isFirstShow = false;
            onFirstShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewerDelegate.onViewerPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewerDelegate.onViewerDestroy();
    }

    /**
     * Called once, on the first resume, after onCreate has set the screen up.
     */
    public void onFirstShow() {
    }

    /**
     * Called when the retry button of the error view is pressed.
     */
    protected void onShowRetry(String msg) {
    }

    @Override
    public Viewer bind(OnViewerLifecycleListener listener) {
        return viewerDelegate.bind(listener);
    }

    @Override
    public Viewer bind(OnViewerDestroyListener listener) {
        return viewerDelegate.bind(listener);
    }

    @Override
    public Context context() {
        return viewerDelegate.context();
    }

    @Override
    public void showToast(String msg) {
        viewerDelegate.showToast(msg);
    }

    @Override
    public void showToast(int msgId) {
        viewerDelegate.showToast(msgId);
    }

    /**
     * Shows a retry button over the screen; pressing it hides the button and calls onShowRetry.
     */
    @Override
    public void showErrorView(String msg) {
        if (retryView == null) {
            retryView = new Button(this);
            retryView.setText(R.string.base_retry);
            ((ViewGroup) findViewById(android.R.id.content)).addView(retryView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        retryView.setOnClickListener(v -> {
            hideErrorView();
            onShowRetry(msg);
        });
        retryView.setVisibility(View.VISIBLE);
        retryView.requestFocus();
    }

    @Override
    public void hideErrorView() {
        if (retryView != null) {
            retryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        viewerDelegate.showLoadingDialog(msg);
    }

    @Override
    public void showLoadingDialog(int msgId) {
        viewerDelegate.showLoadingDialog(msgId);
    }

    @Override
    public void cancelLoadingDialog() {
        viewerDelegate.cancelLoadingDialog();
    }
}
