/*
 * Requests the app's self-update information and passes it to the About viewer. The viewer comes
 * in through the constructor, while mainInteractor is set by field injection afterwards, so
 * requestSelfUpdate works only once injection is done.
 */
package com.jalmezo.aslauncher.ui.about;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.dal.http.response.SelfUpdateResponse;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenter implements AboutContact.IAboutPresenter {

    /**
     * Held weakly so the presenter does not keep the viewer alive.
     */
    private WeakReference<AboutContact.IAboutViewer> viewer;

    @Inject
    MainInteractor mainInteractor;
    @Inject
    public AboutPresenter(Viewer viewer) {
        // The injected Viewer must implement IAboutViewer, or this cast throws ClassCastException.
        this.viewer = new WeakReference<>((AboutContact.IAboutViewer) viewer);
    }



    @Override
    public void requestSelfUpdate() {
        // Results are delivered on AppSchedulers.main(), so viewer callbacks run there.
        mainInteractor.requestUpdate().observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<SelfUpdateResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        // Hands the subscription to BasePresenter.
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(SelfUpdateResponse selfUpdateResponse) {
                        if (selfUpdateResponse != null){
                            viewer.get().onRequestSelfUpdate(selfUpdateResponse.getData());
                        }
                    }
                    @Override
                    public void onErrorCompat(RxCompatException exception) {
                        super.onErrorCompat(exception);
                        // Failures reach the viewer through the same callback, with null as the
                        // data.
                        viewer.get().onRequestSelfUpdate(null);
                    }
                });
    }
}
