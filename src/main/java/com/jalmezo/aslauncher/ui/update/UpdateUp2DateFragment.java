/*
 * Shows a guided-step screen saying the device is up to date, with one action that checks for an
 * update again. Clicking the action shows a loading panel and asks the presenter, created in
 * onCreate, for update info. The presenter answers through onRequestUpdateComplete or
 * onRequestUpdateInfo, and both hide the panel. When info arrives, the fragment hands it to the
 * host when the host is an UpdateActivity. It then switches to another update fragment according
 * to the status code.
 */
package com.jalmezo.aslauncher.ui.update;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.dal.entity.HomeUpdateEntity;
import com.cynomex.tv.settings.guider.BaseSingleGuiderFragment;

public class UpdateUp2DateFragment extends BaseSingleGuiderFragment
        implements UpdateContract.IUpdateViewer {

    UpdatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here and released in onDestroy, so requestData must not run
        // before onCreate, or presenter is still null.
        presenter = new UpdatePresenter(this);
    }

    @Override
    public String title() {
        return ResUtil.getString(R.string.update_title_up_to_date);
    }

    @Override
    public String description() {
        return null;
    }

    @Override
    public Drawable action1Icon() {
        return null;
    }

    @Override
    public String action1Title() {
        return ResUtil.getString(R.string.update_action_title_check);
    }

    @Override
    public void onAction1Click() {
        requestData();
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
    public void onRequestUpdateInfo(HomeUpdateEntity entity) {
        hideLoadingPanel();
        try {
            // The host only gets the entity when it is an UpdateActivity. Any exception thrown
            // there is caught, so the status dispatch below still runs.
            if(getActivity() != null && getActivity() instanceof UpdateActivity){
                ((UpdateActivity)getActivity()).updateHomeData(entity);
            }
        } catch (Exception e){

        }
        // Status 2 goes to the forced screen, and 6 and 3 go to two different notification
        // screens. Any other status, for example 1, leaves this fragment showing.
        int updateStatus = UpdateCommander.getUpdateStatus(entity);
        if(updateStatus == 2){ // 强制升级
            switchFragment(new UpdateForceFragment());
        } else if(updateStatus == 6){
            switchFragment(new UpdateNotification2Fragment());
        } else if(updateStatus == 3){ // 非强制升级
            switchFragment(new UpdateNotificationFragment());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onViewerDestroy();
    }
}
