/*
 * Screen for a forced update. It shows the new-version title and the host UpdateActivity's
 * description. Its main action logs the Update_forced_OK analytics event and starts the download
 * through UpdateActivity, and does nothing when the host is not an UpdateActivity. onAction2Click
 * finishes whatever activity hosts it.
 */
package com.jalmezo.aslauncher.ui.update;

import android.graphics.drawable.Drawable;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.util.ResUtil;
import com.cynomex.tv.settings.guider.BaseSingleGuiderFragment;

public class UpdateForceFragment extends BaseSingleGuiderFragment {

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
	public Drawable action1Icon() {
		return null;
	}

	@Override
	public void onAction1Click() {
		if (getActivity() != null && getActivity() instanceof UpdateActivity) {
			FlurryUtil.event("Update_forced_OK");
			((UpdateActivity) getActivity()).startDownload();
		}
	}

	@Override
	public void onAction2Click() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@Override
	public Drawable action2Icon() {
		return null;
	}
}
