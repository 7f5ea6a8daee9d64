/*
 * About screen. It shows the version name and code, then asks the presenter for a self-update
 * check whose result arrives in onRequestSelfUpdate. That callback sets the status text to failed,
 * available or none, and shows the update entry only when an update applies; the entry opens
 * UpdateActivity. A retry from the base error view repeats the check.
 */
package com.jalmezo.aslauncher.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.update.UpdateActivity;
import com.jalmezo.aslauncher.ui.update.UpdateCommander;
import com.jalmezo.bll.application.info.ProviderApplicationInfo;
import com.jalmezo.dal.entity.HomeUpdateEntity;

/**
 * 关于：显示版本号并检查自升级，有新版本时可进入升级页面
 */
public class AboutActivity extends BaseActivity implements AboutContact.IAboutViewer {

    AboutPresenter presenter;

    private TextView statusView;
    private View updateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Injection must come before bind so the presenter field is already set.
        getViewerComponent().inject(this);
        presenter.bind(this);

        ProviderApplicationInfo info = ProviderApplicationInfo.getInstance();
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, info.getVersionName(), info.getVersionCode()));
        statusView = findViewById(R.id.about_update_status);
        updateView = findViewById(R.id.about_update);
        updateView.setOnClickListener(v -> startActivity(new Intent(this, UpdateActivity.class)));
        // Starts the check right away, so the status shows on first display.
        presenter.requestSelfUpdate();
    }

    @Override
    protected void onShowRetry(String msg) {
        // The error message is not used; a retry simply asks again.
        presenter.requestSelfUpdate();
    }

    @Override
    public void onRequestSelfUpdate(HomeUpdateEntity data) {
        // A null result counts as a failed check.
        if (data == null) {
            statusView.setText(R.string.about_update_failed);
            updateView.setVisibility(View.GONE);
        } else if (UpdateCommander.getUpdateStatusInActivity(data) != UpdateCommander.UPDATE_STATUS_NO_NEED) {
            statusView.setText(getString(R.string.about_update_available, data.getVname()));
            updateView.setVisibility(View.VISIBLE);
            // Focus moves to the entry so it can be pressed without navigating.
            updateView.requestFocus();
        } else {
            statusView.setText(R.string.about_update_none);
            updateView.setVisibility(View.GONE);
        }
    }
}
