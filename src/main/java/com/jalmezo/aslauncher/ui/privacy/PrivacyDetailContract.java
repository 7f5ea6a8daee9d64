/*
 * Pairs the presenter and viewer roles for stepping through guide screens: the presenter gets the
 * creator list and a direction flag, and answers by handing the viewer one creator along with that
 * same flag.
 */
package com.jalmezo.aslauncher.ui.privacy;

import com.jalmezo.aslauncher.ui.privacy.base.BaseGuiderCreator;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public interface PrivacyDetailContract {

    interface IBootGuideContractPresenter extends Presenter {
        public void requestNextGuideView(List<BaseGuiderCreator> guiders,boolean next);
    }

    interface IBootGuideContractViewer extends Viewer {
        public void onRequestNextGuideView(BaseGuiderCreator guiderCreator,boolean next);
    }

}
