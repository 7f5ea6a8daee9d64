/*
 * Runs the self-update flow in one activity. UpdateAutoCheckFragment opens it as the guided-step
 * root. The fragments store the checked update through updateHomeData and read it back, and
 * startDownload turns it into a download task. The stored entity is the shared state, and
 * startDownload returns without effect until it has been set.
 */
package com.jalmezo.aslauncher.ui.update;

import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.bll.rxevents.phrike.PhrikeAppEntityCreator;
import com.jalmezo.bll.rxevents.phrike.XPhrikeAppCreator;
import com.jalmezo.bll.rxevents.phrike.exception.DownloadException;
import com.jalmezo.dal.entity.HomeUpdateEntity;
import com.jalmezo.dal.entity.PhrikeAppEntity;
import com.jalmezo.support.xlog.XLog;

/**
 * 自升级：检查 → 强制/可选/已是最新 → 下载中 → 下载完成安装
 */
public class UpdateActivity extends BaseActivity {
    private static final String TAG = "UpdateActivity";
    /**
     * UpdateDownloadingFragment subscribes 350 ms after its resume; the task starts after that so
     * no progress or completion event is lost.
     */
    private static final long START_DOWNLOAD_DELAY = 400;

    private HomeUpdateEntity homeUpdateEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is added only on a fresh start, so no second check fragment lands over the one
        // restored after recreation.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new UpdateAutoCheckFragment(), android.R.id.content);
        }
    }

    public String getHomeUpdateDescription() {
        return homeUpdateEntity == null ? null : homeUpdateEntity.getUpdate_des();
    }

    public HomeUpdateEntity getHomeUpdateData() {
        return homeUpdateEntity;
    }

    public void updateHomeData(HomeUpdateEntity entity) {
        homeUpdateEntity = entity;
    }

    public void startDownload() {
        HomeUpdateEntity data = homeUpdateEntity;
        if (data == null) {
            return;
        }
        PhrikeAppEntity entity = PhrikeAppEntityCreator.queryOrCreateAppEntity(XPhrikeAppCreator.getInstance(), null,
                data.getId(), data.getTitle(), data.getIcon(), data.getMd5v(), (long) data.getContent_length(),
                data.getPackname(), data.getVname(), data.getVcode());
        // Only an entity without a download URL gets the main and both fallback URLs from the
        // update; one that already has a URL keeps its own.
        if (entity.getDownloadUrl() == null) {
            entity.setDownloadUrl(data.getDownurl());
            entity.setDownloadReUrl1(data.getReurl1());
            entity.setDownloadReUrl2(data.getReurl2());
        }
        // commitNow swaps in the downloading fragment synchronously, so its timing starts here
        // rather than whenever a pending transaction runs.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new UpdateDownloadingFragment())
                .commitNow();
        // The task starts after START_DOWNLOAD_DELAY on the UI thread. A DownloadException is
        // logged and shown as a toast instead of escaping the posted runnable.
        getWindow().getDecorView().postDelayed(() -> {
            try {
                XPhrikeAppCreator.getInstance().startDownloadTask(entity);
            } catch (DownloadException e) {
                XLog.e(TAG, e);
                showToast(R.string.update_download_failed);
            }
        }, START_DOWNLOAD_DELAY);
    }
}
