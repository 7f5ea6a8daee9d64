/*
 * Prompt for an optional update. The first action logs Update_OK and starts the download through
 * UpdateActivity. The second logs Update_NO, records the offered version as ignored and closes the
 * host activity.
 */
package com.jalmezo.aslauncher.ui.update;

import android.graphics.drawable.Drawable;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.dal.entity.HomeUpdateEntity;
import com.jalmezo.dal.prefs.SpUtils;
import com.cynomex.tv.settings.guider.BaseGuiderFragment;

public class UpdateNotificationFragment extends BaseGuiderFragment {

	@Override
	public String title() {
		return ResUtil.getString(R.string.update_title_new_version);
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
		return ResUtil.getString(R.string.update_action_title_update);
	}

	@Override
	public String action2Title() {
		return ResUtil.getString(R.string.update_action_title_ignore);
	}

	@Override
	public Drawable action1Icon() {
		return null;
	}

	@Override
	public Drawable action2Icon() {
		return null;
	}

	@Override
	public void onAction1Click() {
		if (getActivity() != null && getActivity() instanceof UpdateActivity) {
            FlurryUtil.event("Update_OK");
			((UpdateActivity) getActivity()).startDownload();
		}
	}

	/**
	 * Saving vcode under home_update_ignore_version is what makes UpdateCommander.getUpdateStatus
	 * return IGNORE for this exact version later. The finish below runs even when the host is not
	 * an UpdateActivity.
	 */
	@Override
	public void onAction2Click() {
		if (getActivity() != null && getActivity() instanceof UpdateActivity) {
            FlurryUtil.event("Update_NO");
			HomeUpdateEntity homeUpdateEntity = ((UpdateActivity) getActivity()).getHomeUpdateData();
			if (homeUpdateEntity != null) {
				SpUtils.getInstance().
						putInt("home_update_ignore_version", homeUpdateEntity.getVcode());
			}
		}
		if (getActivity() != null) {
			getActivity().finish();
		}
	}
}
