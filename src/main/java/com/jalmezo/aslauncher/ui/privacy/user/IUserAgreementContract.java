/*
 * Same presenter and viewer shape as the service agreement contract, applied to the user agreement
 * screen. The viewer receives the agreement text or an error callback.
 */
package com.jalmezo.aslauncher.ui.privacy.user;

import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public interface IUserAgreementContract {

    interface IBootGuideServiceAgreementPresenter extends Presenter {
        public void requestProtocol();
    }

    interface IBootGuideServiceAgreementViewer extends Viewer {
        public void onRequestProtocolAcceptComplete();
        public void onRequestProtocol(String url);
        public void onRequestProtocolError();
    }

}
