/*
 * Checks for an update each time the screen resumes. It shows a loading panel and asks
 * UpdatePresenter for update info. When the data arrives, it hands it to the host UpdateActivity
 * and replaces itself with the fragment that matches UpdateCommander.getUpdateStatus. An error or
 * an empty reply only hides the panel. The presenter is created in onCreate, and its pending
 * request is disposed in onDestroy.
 */
package com.jalmezo.aslauncher.ui.update;

import android.os.Bundle;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.dal.entity.HomeUpdateEntity;
import com.cynomex.tv.settings.guider.BaseEmptyGuiderFragment;

public class UpdateAutoCheckFragment extends BaseEmptyGuiderFragment implements UpdateContract.IUpdateViewer {
    UpdatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UpdatePresenter(this);
    }

    protected void requestData() {
        showLoadingPanel(ResUtil.getString(R.string.update_title_checking));

        presenter.requestUpdateInfo();
    }

    @Override
    public void onRequestUpdateComplete() {
        hideLoadingPanel();
    }

    @Override
    public void onRequestUpdateInfo(HomeUpdateEntity data) {
        hideLoadingPanel();

        // Exceptions from updateHomeData are swallowed, so the fragment switch below still
        // happens.
        try {
            if (getActivity() != null && getActivity() instanceof UpdateActivity) {
                ((UpdateActivity) getActivity()).updateHomeData(data);
            }
        } catch (Exception ignored) {
        }
        // IGNORE and NO_NEED both fall through to the last branch and show the up-to-date screen.
        int status = UpdateCommander.getUpdateStatus(data);
        if (status == UpdateCommander.UPDATE_STATUS_FORCE) {
            switchFragment(new UpdateForceFragment());
        } else  if(status == UpdateCommander.UPDATE_STATUS_FORCE_LATER){
            switchFragment(new UpdateNotification2Fragment());
        } else if (status == UpdateCommander.UPDATE_STATUS_UPDATE) {
            switchFragment(new UpdateNotificationFragment());
        } else {
            switchFragment(new UpdateUp2DateFragment());
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onViewerDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        requestData();
    }
}
