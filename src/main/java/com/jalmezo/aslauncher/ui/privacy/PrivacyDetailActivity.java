/*
 * Walks the user through the service agreement and then the user agreement, one page at a time.
 * The activity builds the ordered list of page creators and asks the presenter for the next or
 * previous page. The presenter answers through onRequestNextGuideView, which swaps the page in the
 * container or, when it returns null, ends the flow. Accepting a page moves forward and the back
 * key moves back; only leaving forward stores PRIVACY_SHOW.
 */
package com.jalmezo.aslauncher.ui.privacy;

import android.os.Bundle;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.privacy.agreement.ServiceAgreementCreator;
import com.jalmezo.aslauncher.ui.privacy.base.BaseGuideView;
import com.jalmezo.aslauncher.ui.privacy.base.BaseGuiderCreator;
import com.jalmezo.aslauncher.ui.privacy.user.UserAgreementCreator;
import com.jalmezo.aslauncher.ui.privacy.vm.BootGuideVM;
import com.jalmezo.dal.prefs.PrefsConstants;
import com.jalmezo.dal.prefs.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私协议：依次显示服务协议和用户协议，全部同意后记录
 */
public class PrivacyDetailActivity extends BaseActivity implements PrivacyDetailContract.IBootGuideContractViewer, BaseGuideView.OnGuideListener {

    PrivacyDetailPresenter presenter;

    private final List<BaseGuiderCreator> guiders = new ArrayList<>();
    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_detail);
        // Injection fills presenter, so it has to happen before bind below.
        getViewerComponent().inject(this);
        presenter.bind(this);
        container = findViewById(R.id.privacy_detail_container);

        guiders.add(new ServiceAgreementCreator(guideVM(PrivacyType.SERVICE_AGREEMENT)));
        guiders.add(new UserAgreementCreator(guideVM(PrivacyType.USER_AGREEMENT)));
        // The list is complete before the first request, since the presenter steps through it.
        presenter.requestNextGuideView(guiders, true);
    }

    private static BootGuideVM guideVM(@PrivacyType int type) {
        // The VM id is the type number written as a string.
        BootGuideVM vm = new BootGuideVM(String.valueOf(type));
        vm.setBootGuideType(type);
        return vm;
    }

    @Override
    public void onRequestNextGuideView(BaseGuiderCreator guiderCreator, boolean next) {
        if (guiderCreator == null) {
            // Forward past the last page means every agreement was accepted; back from the first
            // page leaves without accepting.
            if (next) {
                SpUtils.getInstance().putBoolean(PrefsConstants.PRIVACY_SHOW, true);
            }
            finish();
            return;
        }
        BaseGuideView guideView = guiderCreator.createGuideView(this);
        guideView.setOnGuideListener(this);
        // Removing the old page first keeps a single page in the container.
        container.removeAllViews();
        container.addView(guideView);
    }

    @Override
    public void onGuideAccept(BaseGuideView view) {
        presenter.requestNextGuideView(guiders, true);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly; it only steps back
        // through the presenter.
        presenter.requestNextGuideView(guiders, false);
    }
}
