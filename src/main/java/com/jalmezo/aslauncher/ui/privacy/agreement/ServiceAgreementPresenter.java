/*
 * Fetches the service agreement text through the interactor's local request on the provider thread
 * and passes it to the viewer on the main thread. requestProtocol is the entry point, and the
 * response flows into onResponseProtocol. That method chooses between the text callback and the
 * error callback.
 */
package com.jalmezo.aslauncher.ui.privacy.agreement;

import android.text.TextUtils;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.RxBasePresenter;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.interactor.contract.BootGuideInteractor;
import com.jalmezo.bll.interactor.impl.BootGuideInteractorImpl;
import com.jalmezo.dal.http.response.BootGuideProtocolResponse;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.mvp.viewer.Viewer;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class ServiceAgreementPresenter extends RxBasePresenter implements IServiceAgreementContract.IBootGuideServiceAgreementPresenter {

    BootGuideInteractor interactor;

    private WeakReference<IServiceAgreementContract.IBootGuideServiceAgreementViewer> viewer;

    public ServiceAgreementPresenter(Viewer viewer) {
        // The interactor is built directly instead of being injected, so each presenter owns its
        // own BootGuideInteractorImpl.
        interactor = new BootGuideInteractorImpl();
        // The viewer must implement the service agreement viewer interface or this cast throws; it
        // is held weakly, so it can disappear before the response arrives.
        this.viewer = new WeakReference<>((IServiceAgreementContract.IBootGuideServiceAgreementViewer) viewer);
    }

    @Override
    public void requestProtocol() {
        loadFromLocal();
    }

    private void loadFromLocal() {
        interactor
                .requestProtocolFromLocal()
                .subscribeOn(ProviderSchedulers.thread())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<BootGuideProtocolResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(BootGuideProtocolResponse response) {
                        onResponseProtocol(response);
                    }
                });
    }

    void onResponseProtocol(BootGuideProtocolResponse response) {
        // A null response is dropped without any callback, unlike an empty one.
        if (response == null) {
            return;
        }
        IServiceAgreementContract.IBootGuideServiceAgreementViewer viewer = this.viewer.get();
        // If the viewer has already been collected, the response is discarded.
        if (viewer != null) {
            // Only the privacy HTML field is read. TextUtils treats both null and "" as empty, so
            // either one routes to onRequestProtocolError.
            if (!TextUtils.isEmpty(response.getPrivacypro_html())) {
                viewer.onRequestProtocol(response.getPrivacypro_html());
            } else {
                viewer.onRequestProtocolError();
            }
        }
    }


}
