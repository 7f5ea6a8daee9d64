/*
 * Shows one app's download dialog. It reads the package name, optional app id and update flag from
 * the intent, asks the presenter for the app's details, and fills the title, details, status and a
 * single action button. Pressing the button creates or reuses a stored download record and starts
 * its task. Progress and failures then arrive as bus events for every download, filtered to this
 * app by id. The button is disabled while a task runs and comes back as Retry on failure, reusing
 * the same click path.
 */
package com.jalmezo.aslauncher.ui.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ant.phrike.aidl.entity.DownloadStatus;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.bll.rxevents.phrike.PhrikeAppDownloadEvent;
import com.jalmezo.bll.rxevents.phrike.PhrikeAppEntityCreator;
import com.jalmezo.bll.rxevents.phrike.PhrikeAppErrorEvent;
import com.jalmezo.bll.rxevents.phrike.XPhrikeAppCreator;
import com.jalmezo.bll.rxevents.phrike.exception.DownloadException;
import com.jalmezo.dal.entity.PhrikeAppEntity;
import com.jalmezo.dal.http.response.AppDownloadResponse;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 应用下载：按包名或 appid 获取应用信息，下载（校验长度和 md5）后由 PhrikeAppEventListener 安装
 */
public class DownloadDialogShowActivity extends BaseActivity implements DownloadContact.IDownloadViewer {

    DownloadPresenter presenter;

    private String pk;
    private String appid;
    private boolean isUpdate;
    private AppDownloadResponse.DataBean appData;

    private TextView titleView;
    private TextView detailView;
    private TextView statusView;
    private ProgressBar progressBar;
    private Button actionView;

    private RxBusSubscription<PhrikeAppDownloadEvent> downloadSubscription;
    private RxBusSubscription<PhrikeAppErrorEvent> errorSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_dialog);
        getViewerComponent().inject(this);
        // Binding needs the injected presenter, so it follows inject.
        presenter.bind(this);

        titleView = findViewById(R.id.download_title);
        detailView = findViewById(R.id.download_detail);
        statusView = findViewById(R.id.download_status);
        progressBar = findViewById(R.id.download_progress);
        actionView = findViewById(R.id.download_action);
        actionView.setOnClickListener(v -> startDownload());

        pk = getIntent().getStringExtra("pk");
        appid = getIntent().getStringExtra("appid");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        // The title shows the package name until the details arrive.
        titleView.setText(pk);
        registerEvent();
        requestAppInfo();
    }

    private void requestAppInfo() {
        // With no app id (null or empty), the lookup goes by package name alone.
        if (TextUtils.isEmpty(appid)) {
            presenter.requestAppInfo(pk);
        } else {
            presenter.requestAppInfo(pk, appid);
        }
    }

    @Override
    protected void onShowRetry(String msg) {
        // Retry from the base activity repeats the same lookup.
        requestAppInfo();
    }

    @Override
    public void onRequestAppInfo(AppDownloadResponse response) {
        // On a missing response only the status line changes; the button keeps its earlier state.
        if (response == null || response.getData() == null) {
            statusView.setText(R.string.download_info_failed);
            return;
        }
        appData = response.getData();
        titleView.setText(appData.getApptitle());
        detailView.setText(getString(R.string.download_info_detail, appData.getBanben(), appData.getAppsize(), appData.getDownnum()));
        statusView.setText(appData.getTag_desc());
        // The button is labelled by the isUpdate extra, then enabled and focused now that appData
        // is set.
        actionView.setText(isUpdate ? R.string.download_action_update : R.string.download_action_download);
        actionView.setEnabled(true);
        actionView.requestFocus();
    }

    /**
     * A task stored for this app (paused or failed half way) is resumed from the bytes already
     * written.
     */
    private void startDownload() {
        // A click before the details arrive is ignored.
        if (appData == null) {
            return;
        }
        PhrikeAppEntity entity = PhrikeAppEntityCreator.queryOrCreateAppEntity(XPhrikeAppCreator.getInstance(), null,
                appData.getAppid(), appData.getApptitle(), appData.getAppico(), appData.getMd5v(),
                (long) appData.getContent_length(), appData.getPackname(), appData.getBanben(), appData.getAppcode());
        // Only a record without a download URL takes the URLs from this response; a stored record
        // keeps its own primary and two fallback URLs.
        if (entity.getDownloadUrl() == null) {
            entity.setDownloadUrl(appData.getDownurl());
            entity.setDownloadReUrl1(appData.getReurl());
            entity.setDownloadReUrl2(appData.getReurl2());
        }
        try {
            XPhrikeAppCreator.getInstance().startDownloadTask(entity);
            // Disabled so a second press does not start the task again while it runs; the bar
            // starts at the record's saved progress, which is above 0 when resuming.
            actionView.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(entity.getDownloadProgress().intValue());
            statusView.setText(getString(R.string.download_progress, entity.getDownloadProgress().intValue()));
        } catch (DownloadException e) {
            // showDownloadError re-enables the button as Retry.
            showDownloadError(e.getMessage());
        }
    }

    private boolean isOwn(PhrikeAppEntity entity) {
        // Compares the record's download id with the app id as a string, so app id 1234 matches
        // "1234"; before appData is set, no event matches.
        return entity != null && appData != null && String.valueOf(appData.getAppid()).equals(entity.getDownloadId());
    }

    private void registerEvent() {
        downloadSubscription = RxBus2.get().register(PhrikeAppDownloadEvent.class);
        downloadSubscription.getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadSubscription.new RestrictedSubscriber<PhrikeAppDownloadEvent>() {
                    @Override
                    public void onNextCompat(PhrikeAppDownloadEvent event) {
                        if (isOwn(event.getAppEntity())) {
                            notifyData(event.getAppEntity());
                        }
                    }
                });
        errorSubscription = RxBus2.get().register(PhrikeAppErrorEvent.class);
        errorSubscription.getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorSubscription.new RestrictedSubscriber<PhrikeAppErrorEvent>() {
                    @Override
                    public void onNextCompat(PhrikeAppErrorEvent event) {
                        if (isOwn(event.getAppEntity())) {
                            // An error event only updates the status line; the button is not
                            // re-enabled here.
                            statusView.setText(getString(R.string.download_failed, event.getMessage()));
                        }
                    }
                });
    }

    private void notifyData(PhrikeAppEntity entity) {
        DownloadStatus status = entity.getDownloadStatus();
        // Downloading moves the bar, and completed shows 100 with the installing text. Error and
        // paused both end in the Retry state with their own message, and any other status changes
        // nothing.
        if (status == DownloadStatus.downloading) {
            int progress = entity.getDownloadProgress().intValue();
            progressBar.setProgress(progress);
            statusView.setText(getString(R.string.download_progress, progress));
        } else if (status == DownloadStatus.completed) {
            progressBar.setProgress(100);
            statusView.setText(R.string.download_installing);
        } else if (status == DownloadStatus.error) {
            showDownloadError(getString(R.string.download_failed_check));
        } else if (status == DownloadStatus.paused) {
            showDownloadError(getString(R.string.download_failed_network));
        }
    }

    private void showDownloadError(String message) {
        statusView.setText(getString(R.string.download_failed, message));
        actionView.setText(R.string.download_action_retry);
        actionView.setEnabled(true);
        actionView.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions are released before the activity goes, so no later event reaches its
        // views.
        RxBus2.get().unregister(PhrikeAppDownloadEvent.class, downloadSubscription);
        RxBus2.get().unregister(PhrikeAppErrorEvent.class, errorSubscription);
        super.onDestroy();
    }
}
