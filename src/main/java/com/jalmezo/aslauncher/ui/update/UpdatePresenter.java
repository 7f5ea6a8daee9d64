/*
 * Fetches self-update info through MainInteractor, observes it on the main scheduler and forwards
 * the result to the viewer. Data goes to onRequestUpdateInfo, while an empty reply or an error
 * goes to onRequestUpdateComplete. The subscription's Disposable is kept so onViewerDestroy can
 * cancel a request that is still in flight.
 */
package com.jalmezo.aslauncher.ui.update;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.bll.interactor.impl.MainInteractorImpl;
import com.jalmezo.dal.http.response.SelfUpdateResponse;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class UpdatePresenter extends BasePresenter implements UpdateContract.IUpdatePresenter {

    private Disposable disposable;
    /**
     * Held as a weak reference so a pending request does not keep the viewer reachable.
     */
    private WeakReference<UpdateContract.IUpdateViewer> viewer;
    private MainInteractor mainInteractor = new MainInteractorImpl();

    public UpdatePresenter(UpdateContract.IUpdateViewer viewer) {
        this.viewer = new WeakReference<>(viewer);
    }

    @Override
    public void requestUpdateInfo() {
        mainInteractor.requestUpdate()
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<SelfUpdateResponse>() {
            @Override
            public void onSubscribeCompat(Disposable d) {
                // Each request replaces the stored Disposable, so onViewerDestroy disposes only
                // the latest request.
                disposable = d;
            }

            @Override
            public void onErrorCompat(RxCompatException e) {
                // The base error handling runs first, and then the viewer is told the request
                // finished without data.
                super.onErrorCompat(e);
                viewer.get().onRequestUpdateComplete();
            }

            @Override
            public void onNextCompat(SelfUpdateResponse selfUpdateResponse) {
                if (selfUpdateResponse.getData() == null) {
                    viewer.get().onRequestUpdateComplete();
                } else {
                    viewer.get().onRequestUpdateInfo(selfUpdateResponse.getData());
                }
            }
        });
    }

    @Override
    public void onViewerDestroy() {
        super.onViewerDestroy();
        // After disposal, no result reaches the viewer.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
