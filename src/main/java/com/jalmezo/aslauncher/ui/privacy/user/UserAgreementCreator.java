/*
 * Guide step for the user agreement. It stores its view model through the base class, and each
 * createGuideView call creates a new UserAgreementView bound to the supplied context.
 */
package com.jalmezo.aslauncher.ui.privacy.user;

import android.content.Context;

import com.jalmezo.aslauncher.ui.privacy.base.BaseGuideView;
import com.jalmezo.aslauncher.ui.privacy.base.BaseGuiderCreator;
import com.jalmezo.aslauncher.ui.privacy.vm.BaseGuideVM;

public class UserAgreementCreator extends BaseGuiderCreator {

    public UserAgreementCreator(BaseGuideVM baseGuideVM) {
        super(baseGuideVM);
    }

    @Override
    public BaseGuideView createGuideView(Context context) {
        BaseGuideView guideView = new UserAgreementView(context);
        return guideView;
    }
}
