/*
 * The user agreement page: like the service page, it binds its own presenter and requests the
 * agreement text as soon as it is built.
 */
package com.jalmezo.aslauncher.ui.privacy.user;

import android.content.Context;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.privacy.base.BaseGuideView;

/**
 * 用户协议页，内容来自本地协议 local/userprocheckver.json
 */
public class UserAgreementView extends BaseGuideView implements IUserAgreementContract.IBootGuideServiceAgreementViewer {

    public UserAgreementView(Context context) {
        super(context, R.string.privacy_user_title);
        UserAgreementPresenter presenter = new UserAgreementPresenter(this);
        presenter.bind(this);
        presenter.requestProtocol();
    }
}
