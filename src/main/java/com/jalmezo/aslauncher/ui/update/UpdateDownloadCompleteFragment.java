/*
 * Two-action screen shown after the update download finishes. The first action installs the APK
 * whose path arrived in the apkFilePath argument, and the second closes the host activity. The
 * description is read from the host when it is an UpdateActivity; otherwise it is null.
 */
package com.jalmezo.aslauncher.ui.update;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.util.InstallUtils;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.support.util.TextUtil;
import com.cynomex.tv.settings.guider.BaseGuiderFragment;

import java.io.File;

public class UpdateDownloadCompleteFragment extends BaseGuiderFragment {

    String apkPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UpdateDownloadingFragment supplies this path. With no arguments it becomes an empty
        // string, and the install action then does nothing.
        apkPath = getArguments() == null ? "" : getArguments().getString("apkFilePath");
    }

    @Override
    public String action2Title() {
        return ResUtil.getString(R.string.update_action_title_install_cancel);
    }

    @Override
    public String title() {
        return ResUtil.getString(R.string.update_title_downloading);
    }

    @Override
    public String description() {
        if (getActivity() != null && getActivity() instanceof UpdateActivity) {
            return ((UpdateActivity) getActivity()).getHomeUpdateDescription();
        } else {
            return null;
        }
    }

    @Override
    public String action1Title() {
        return ResUtil.getString(R.string.update_action_title_install);
    }

    @Override
    public void onAction1Click() {

        if (TextUtil.isEmpty(apkPath)) {
        } else {
            InstallUtils.install(ASApplication.instance, new File(apkPath));
        }
    }

    @Override
    public void onAction2Click() {
        // Finishing the activity is the only effect of this action.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Drawable action1Icon() {
        return null;
    }

    @Override
    public Drawable action2Icon() {
        return null;
    }


}
