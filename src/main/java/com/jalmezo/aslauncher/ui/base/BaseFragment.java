/*
 * Fragment base that turns lifecycle calls and setUserVisibleHint into four visibility hooks. It
 * forwards the Viewer calls to a BaseViewerDelegate and drives its resume, pause and destroy from
 * the matching fragment callbacks. onFirstUserVisible waits, through the isPrepared flag, until
 * both onActivityCreated and the first visible hint have happened, in either order. Later changes
 * from resume, pause or the hint go to onUserVisible and onUserInvisible. It also builds a Dagger
 * viewer component on demand and reapplies the app language on configuration changes.
 */
package com.jalmezo.aslauncher.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.inject.viewer.DaggerViewerComponent;
import com.jalmezo.aslauncher.inject.viewer.ViewerComponent;
import com.jalmezo.aslauncher.inject.viewer.ViewerModule;
import com.jalmezo.aslauncher.util.LanguageUtil;
import com.jalmezo.support.mvp.contract.OnViewerDestroyListener;
import com.jalmezo.support.mvp.contract.OnViewerLifecycleListener;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.xlog.XLog;

/**
 * Fragment基类
 **/
public abstract class BaseFragment extends Fragment implements Viewer {

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * isPrepared records the first initPrepare call; each isFirst flag lets its first-time branch
     * run once.
     */
    private boolean isPrepared, isFirstResume, isFirstVisible, isFirstInvisible;


    private BaseViewerDelegate viewerDelegate;

    public BaseFragment() {
        isPrepared = false;
        isFirstResume = true;
        isFirstVisible = true;
        isFirstInvisible = true;

        // getActivity() is still null during construction; onAttach replaces this delegate when it
        // reports no context.
        viewerDelegate = new BaseViewerDelegate(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaced only while the delegate has no context, so a later attach keeps a delegate that
        // already has one.
        if (viewerDelegate.context() == null) {
            viewerDelegate = new BaseViewerDelegate(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.i(TAG, getClass().getSimpleName() + " -> onCreate()");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        XLog.e(TAG, "onConfigurationChanged");
        // The app language is reapplied to the context before the superclass handles the change.
        LanguageUtil.initAppLanguage(getContext());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XLog.i(TAG, getClass().getSimpleName() + " -> onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
        XLog.i(TAG, getClass().getSimpleName() + " -> onActivityCreated()");
        initPrepare();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds a new component on every call; ASApplication.instance.userComponent must already be
     * set.
     */
    protected ViewerComponent getViewerComponent(){
        return DaggerViewerComponent.builder()
                .userComponent(ASApplication.instance.userComponent)
                .viewerModule(new ViewerModule(this))
                .build();
    }

    /**
     * The first call only sets isPrepared; the second and any later call fire onFirstUserVisible.
     * Example: the hint turns true before onActivityCreated, so setUserVisibleHint sets the flag
     * and onActivityCreated then fires the hook.
     */
    private void initPrepare() {
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        viewerDelegate.onViewerResume();

        // The first resume is skipped so the first showing is reported only through
        // onFirstUserVisible. Later resumes call onUserVisible only while the hint is true.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }

        if (getUserVisibleHint()) {
            onUserVisible();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        XLog.i(TAG, getClass().getSimpleName() + " -> onPause()");

        viewerDelegate.onViewerPause();

        // Unlike onResume, even the first pause calls onUserInvisible while the hint is true.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        XLog.i(TAG, getClass().getSimpleName() + " -> onStop()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.i(TAG, getClass().getSimpleName() + " -> onDestroy()");

        viewerDelegate.onViewerDestroy();
    }

    public void refreshData(){}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The first true hint goes through initPrepare rather than onUserVisible, and the first
        // false hint goes to onFirstUserInvisible instead of onUserInvisible.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    public void onFirstUserVisible() {
        XLog.i(TAG, getClass().getSimpleName()+" -> onFirstUserVisible()");
    }

    public void onUserVisible() {
        XLog.i(TAG, getClass().getSimpleName()+" -> onUserVisible()");
    }

    public void onFirstUserInvisible() {
        XLog.i(TAG, getClass().getSimpleName()+" -> onFirstUserInvisible()");
    }

    public void onUserInvisible() {
        XLog.i(TAG, getClass().getSimpleName()+" -> onUserInvisible()");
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

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void hideErrorView() {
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

    /**
     * Each subclass supplies its own handling; nothing in this class calls it.
     */
    public abstract void findLastFocusView(boolean focused);
}
