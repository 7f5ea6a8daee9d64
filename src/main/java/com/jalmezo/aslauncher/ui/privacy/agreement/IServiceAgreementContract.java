/*
 * Presenter and viewer roles for the service agreement screen. The presenter is asked for the
 * agreement text, and the viewer receives either that text or an error callback.
 */
package com.jalmezo.aslauncher.ui.privacy.agreement;

import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public interface IServiceAgreementContract {

    interface IBootGuideServiceAgreementPresenter extends Presenter {
        public void requestProtocol();
    }

    interface IBootGuideServiceAgreementViewer extends Viewer {
        public void onRequestProtocolAcceptComplete();
        public void onRequestProtocol(String url);
        public void onRequestProtocolError();
    }

}
