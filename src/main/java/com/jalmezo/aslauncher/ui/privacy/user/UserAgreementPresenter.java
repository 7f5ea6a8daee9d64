/*
 * Fetches the user agreement text through the interactor's user-specific local request on the
 * provider thread and hands it to the viewer on the main thread. requestProtocol starts the load,
 * and onResponseProtocol turns the response into either the text callback or the error callback.
 */
package com.jalmezo.aslauncher.ui.privacy.user;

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

public class UserAgreementPresenter extends RxBasePresenter implements IUserAgreementContract.IBootGuideServiceAgreementPresenter {

    BootGuideInteractor interactor;

    private WeakReference<IUserAgreementContract.IBootGuideServiceAgreementViewer> viewer;

    public UserAgreementPresenter(Viewer viewer) {
        // The presenter builds its own BootGuideInteractorImpl directly; nothing is injected here.
        interactor = new BootGuideInteractorImpl();
        // The viewer has to implement the user agreement viewer interface or the cast throws; the
        // weak reference lets it be collected while a load is pending.
        this.viewer = new WeakReference<>((IUserAgreementContract.IBootGuideServiceAgreementViewer) viewer);
    }

    @Override
    public void requestProtocol() {
        loadFromLocal();
    }

    private void loadFromLocal() {
        interactor
                .requestUserProtocolFromLocal()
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
        // A null response ends here silently, without the error callback.
        if (response == null) {
            return;
        }
        IUserAgreementContract.IBootGuideServiceAgreementViewer viewer = this.viewer.get();
        // A collected viewer means the response is simply ignored.
        if (viewer != null) {
            // Only the user HTML field is checked, and null or "" both count as missing, so either
            // one calls onRequestProtocolError.
            if (!TextUtils.isEmpty(response.getUserpro_html())) {
                viewer.onRequestProtocol(response.getUserpro_html());
            } else {
                viewer.onRequestProtocolError();
            }
        }
    }


}
