/*
 * Fetches app download details through MainInteractor and hands them to the download viewer on the
 * main thread. Both request overloads build the same subscription, which is passed to the base
 * presenter through attachDisposable. A response is forwarded to onRequestAppInfo, and a failure
 * shows the error message as a toast and then calls onRequestAppInfo with null. The viewer is held
 * only through a weak reference set in the constructor.
 */
package com.jalmezo.aslauncher.ui.download;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.dal.http.response.AppDownloadResponse;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DownloadPresenter extends BasePresenter implements DownloadContact.IDownloadPresenter {

    /**
     * Weak so that a pending request does not keep the screen reachable; every callback reads it
     * again with get().
     */
    private WeakReference<DownloadContact.IDownloadViewer> viewer;

    @Inject
    MainInteractor mainInteractor;

    @Inject
    public DownloadPresenter(Viewer viewer) {
        // The cast requires the injected Viewer to implement IDownloadViewer; any other Viewer
        // throws ClassCastException here.
        this.viewer = new WeakReference<>((DownloadContact.IDownloadViewer) viewer);
    }

    @Override
    public void requestAppInfo(String packageName, String appId) {
        // Uses requestAppInfo2 with the app id. Results move to the main thread before
        // the viewer is touched.
        mainInteractor.requestAppInfo2(packageName, appId)
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<AppDownloadResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        // Passes the subscription to BasePresenter through attachDisposable before
                        // any result arrives.
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(AppDownloadResponse response) {
                        viewer.get().onRequestAppInfo(response);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        // The base error handling runs first; afterwards the viewer gets the
                        // message and a null response, so it must treat null as a failure.
                        super.onErrorCompat(e);
                        viewer.get().showToast(e.getMessage());
                        viewer.get().onRequestAppInfo(null);
                    }
                });
    }
    @Override
    public void requestAppInfo(String packageName) {
        // Same flow as the two-argument overload, but calls requestAppInfo without an app id.
        mainInteractor.requestAppInfo(packageName)
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<AppDownloadResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(AppDownloadResponse response) {
                        viewer.get().onRequestAppInfo(response);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        viewer.get().showToast(e.getMessage());
                        viewer.get().onRequestAppInfo(null);
                    }
                });
    }
}
