/*
 * A single agreement page with a title, HTML content and an accept button, which presenters can
 * bind to as a Viewer. Content arrives through onRequestProtocol or onRequestProtocolError. The
 * accept button calls onRequestProtocolAcceptComplete, which tells the listener. Every other
 * Viewer call is passed to the context, so lifecycle binding, toasts, error views and loading
 * dialogs go to the hosting activity.
 */
package com.jalmezo.aslauncher.ui.privacy.base;

import android.content.Context;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.support.mvp.contract.OnViewerDestroyListener;
import com.jalmezo.support.mvp.contract.OnViewerLifecycleListener;
import com.jalmezo.support.mvp.viewer.Viewer;

/**
 * 协议引导页：标题、协议内容和同意按钮；Viewer 的其余部分交给宿主 Activity
 */
public abstract class BaseGuideView extends FrameLayout implements Viewer {

    public interface OnGuideListener {
        /**
         * The user accepted this page.
         */
        void onGuideAccept(BaseGuideView view);
    }

    private final TextView contentView;
    private OnGuideListener guideListener;

    public BaseGuideView(Context context, int titleId) {
        super(context);
        inflate(context, R.layout.view_privacy_guide, this);
        ((TextView) findViewById(R.id.privacy_guide_title)).setText(titleId);
        contentView = findViewById(R.id.privacy_guide_content);
        // The click goes through onRequestProtocolAcceptComplete, so pressing the button and
        // calling that method behave the same.
        findViewById(R.id.privacy_guide_accept).setOnClickListener(v -> onRequestProtocolAcceptComplete());
    }

    public void setOnGuideListener(OnGuideListener guideListener) {
        this.guideListener = guideListener;
    }

    public void onRequestProtocol(String html) {
        contentView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        // Focus moves to the accept button once content is shown, so a remote's confirm key
        // accepts.
        findViewById(R.id.privacy_guide_accept).requestFocus();
    }

    public void onRequestProtocolError() {
        contentView.setText(R.string.privacy_load_failed);
    }

    public void onRequestProtocolAcceptComplete() {
        // Without a listener, accepting does nothing.
        if (guideListener != null) {
            guideListener.onGuideAccept(this);
        }
    }

    private Viewer host() {
        // The view must be created with a context that is itself a Viewer; otherwise every
        // delegating call below throws ClassCastException.
        return (Viewer) getContext();
    }

    @Override
    public Viewer bind(OnViewerLifecycleListener listener) {
        host().bind(listener);
        // Returns this view, not the host, so callers keep working with the page.
        return this;
    }

    @Override
    public Viewer bind(OnViewerDestroyListener listener) {
        host().bind(listener);
        return this;
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void showToast(String msg) {
        host().showToast(msg);
    }

    @Override
    public void showToast(int msgId) {
        host().showToast(msgId);
    }

    @Override
    public void showErrorView(String msg) {
        host().showErrorView(msg);
    }

    @Override
    public void hideErrorView() {
        host().hideErrorView();
    }

    @Override
    public void showLoadingDialog(String msg) {
        host().showLoadingDialog(msg);
    }

    @Override
    public void showLoadingDialog(int msgId) {
        host().showLoadingDialog(msgId);
    }

    @Override
    public void cancelLoadingDialog() {
        host().cancelLoadingDialog();
    }
}
