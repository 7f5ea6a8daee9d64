/*
 * The service agreement page: its own presenter is bound to it and loads the agreement text at
 * once, which the base page then shows above its accept button.
 */
package com.jalmezo.aslauncher.ui.privacy.agreement;

import android.content.Context;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.privacy.base.BaseGuideView;

/**
 * 服务协议页，内容来自本地协议 local/privacyprocheckver.json
 */
public class BootGuideServiceAgreementView extends BaseGuideView implements IServiceAgreementContract.IBootGuideServiceAgreementViewer {

    public BootGuideServiceAgreementView(Context context) {
        super(context, R.string.privacy_service_title);
        ServiceAgreementPresenter presenter = new ServiceAgreementPresenter(this);
        presenter.bind(this);
        presenter.requestProtocol();
    }
}
