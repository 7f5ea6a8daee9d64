/*
 * Contract for the About screen: the presenter requests a self-update check and the viewer
 * receives its result.
 */
package com.jalmezo.aslauncher.ui.about;

import com.jalmezo.dal.entity.HomeUpdateEntity;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public class AboutContact {


    interface IAboutViewer extends Viewer {

        void onRequestSelfUpdate(HomeUpdateEntity data);

    }


    interface IAboutPresenter extends Presenter {

        void requestSelfUpdate();
    }

}
