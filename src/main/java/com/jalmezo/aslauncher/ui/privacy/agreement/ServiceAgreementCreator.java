/*
 * Guide step for the service agreement. It keeps its view model through the base class, and each
 * createGuideView call builds a new BootGuideServiceAgreementView for the given context.
 */
package com.jalmezo.aslauncher.ui.privacy.agreement;

import android.content.Context;

import com.jalmezo.aslauncher.ui.privacy.base.BaseGuideView;
import com.jalmezo.aslauncher.ui.privacy.base.BaseGuiderCreator;
import com.jalmezo.aslauncher.ui.privacy.vm.BaseGuideVM;

public class ServiceAgreementCreator extends BaseGuiderCreator {

    public ServiceAgreementCreator(BaseGuideVM baseGuideVM) {
        super(baseGuideVM);
    }

    @Override
    public BaseGuideView createGuideView(Context context) {
        BaseGuideView guideView = new BootGuideServiceAgreementView(context);
        return guideView;
    }
}
