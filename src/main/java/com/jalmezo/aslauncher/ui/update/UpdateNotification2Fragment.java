/*
 * Two-action prompt shown for the FORCE_LATER status. The first action starts the download through
 * the host UpdateActivity, and the second finishes the host activity. Unlike
 * UpdateNotificationFragment, choosing later stores no ignored version and logs no analytics
 * event. Both labels use the force-update strings.
 */
package com.jalmezo.aslauncher.ui.update;

import android.graphics.drawable.Drawable;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.util.ResUtil;
import com.cynomex.tv.settings.guider.BaseGuiderFragment;

public class UpdateNotification2Fragment extends BaseGuiderFragment {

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
		return ResUtil.getString(R.string.update_action_title_force_update);
	}

	@Override
	public String action2Title() {
		return ResUtil.getString(R.string.update_action_title_force_update_later);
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
			((UpdateActivity) getActivity()).startDownload();
		}
	}

	@Override
	public void onAction2Click() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}
}
