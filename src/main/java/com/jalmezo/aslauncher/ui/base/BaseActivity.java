/*
 * Base for the app's activities. Resume, pause and destroy are forwarded to a BaseViewerDelegate,
 * which also serves the Viewer methods for context, toasts and loading dialogs; the retry button
 * is managed here. onFirstShow fires on the first onResume only. Key dispatch goes through an
 * AspectJ join point: KeyEventAspectJ's before advice runs, then its around advice, whose closure
 * reaches the framework dispatch.
 */
package com.jalmezo.aslauncher.ui.base;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.aop.annotation.PointCut_KeyEVent;
import com.jalmezo.aslauncher.application.aop.aspect.KeyEventAspectJ;
import com.jalmezo.aslauncher.inject.viewer.DaggerViewerComponent;
import com.jalmezo.aslauncher.inject.viewer.ViewerComponent;
import com.jalmezo.aslauncher.inject.viewer.ViewerModule;
import com.jalmezo.support.mvp.contract.OnViewerDestroyListener;
import com.jalmezo.support.mvp.contract.OnViewerLifecycleListener;
import com.jalmezo.support.mvp.viewer.Viewer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity implements Viewer {

    /**
     * Receives lifecycle calls and serves the Viewer methods, so subclasses get both through this
     * class.
     */
    private BaseViewerDelegate viewerDelegate = new BaseViewerDelegate(this);
    /**
     * Per instance, so a recreated activity fires onFirstShow again.
     */
    private boolean isFirstShow = true;
    private Button retryView;

    /**
     * Builds a new component on every call, and needs the application's user component to be set
     * already.
     */
    protected ViewerComponent getViewerComponent() {
        return DaggerViewerComponent.builder()
                .userComponent(ASApplication.instance.userComponent)
                .viewerModule(new ViewerModule(this))
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewerDelegate.onViewerResume();
        // onResume repeats, but the flag makes onFirstShow run once; it runs after the delegate's
        // resume.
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

    /**
     * 按键分发：返回值非空即视为一次用户操作，重置屏保计时
     */
    @Override
    @PointCut_KeyEVent
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Bundles this activity and the event with the static part set up in the static block.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, event);
        try {
            // The before advice always runs ahead of the around advice and the real dispatch.
            KeyEventAspectJ.aspectOf().handler_before(joinPoint);
            // The around advice decides the result and reaches the framework dispatch only by
            // running the closure; its boxed answer is unboxed here.
            return Conversions.booleanValue(KeyEventAspectJ.aspectOf().handler_around(
                    new AjcClosure1(new Object[]{this, event, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (RuntimeException | Error e) {
            // Unchecked throwables pass through unchanged; any checked one is wrapped because
            // dispatchKeyEvent declares none.
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Filled by the static block before any instance can dispatch a key.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Describes dispatchKeyEvent as a method-execution join point for the advice to see.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchKeyEvent", "com.jalmezo.aslauncher.ui.base.BaseActivity", "android.view.KeyEvent", "event", "", "boolean"), 84);
    }

    static {
        ajc$preClinit();
    }

    /**
     * The closure's body: the framework's own key dispatch on the given activity.
     */
    static final boolean dispatchKeyEvent_aroundBody0(BaseActivity ajc$this, KeyEvent event, JoinPoint joinPoint) {
        return ajc$this.ajc$superDispatch$dispatchKeyEvent(event);
    }

    /**
     * Needed because super cannot be called from the static body method.
     */
    private boolean ajc$superDispatch$dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Its state array holds this activity, the event and the join point, in that order, and run
     * reads them back by index.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] state) {
            Object[] s = this.state;
            // Boxes the boolean because a closure returns an Object.
            return Conversions.booleanObject(dispatchKeyEvent_aroundBody0((BaseActivity) s[0], (KeyEvent) s[1], (JoinPoint) s[2]));
        }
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
        // Created on the first error and added centered over the content frame; later calls reuse
        // it.
        if (retryView == null) {
            retryView = new Button(this);
            retryView.setText(R.string.base_retry);
            ((ViewGroup) findViewById(android.R.id.content)).addView(retryView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // The listener is replaced on each call, so a retry passes the latest message.
        retryView.setOnClickListener(v -> {
            hideErrorView();
            // Hidden before the callback, so a callback that fails again can show the button anew.
            onShowRetry(msg);
        });
        retryView.setVisibility(View.VISIBLE);
        retryView.requestFocus();
    }

    @Override
    public void hideErrorView() {
        // Does nothing before the first error view.
        if (retryView != null) {
            retryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Loading dialogs come from the delegate, unlike the retry button, which this class keeps
        // itself.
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
