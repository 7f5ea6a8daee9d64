/*
 * Pairs the update presenter with its viewer. The presenter fetches update info, and the viewer
 * receives either the data or a completion call when the request failed or returned no data.
 */
package com.jalmezo.aslauncher.ui.update;

import com.jalmezo.dal.entity.HomeUpdateEntity;
import com.jalmezo.support.mvp.presenter.Presenter;

public class UpdateContract {

    public interface IUpdatePresenter extends Presenter {
        void requestUpdateInfo();
    }

    public interface IUpdateViewer {
        void onRequestUpdateComplete();

        void onRequestUpdateInfo(HomeUpdateEntity data);
    }
}
