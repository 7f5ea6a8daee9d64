/*
 * Progress screen for the update download. On resume, after a 350 ms delay, it expands the
 * progress view and subscribes to PhrikeAppDownloadEvent on the RxBus. While the download runs,
 * each event with an entity updates the bar and the size text. On completion it fills the bar and
 * switches to UpdateDownloadCompleteFragment with the downloaded file path. The destroyed flag and
 * the unRegisterEvent call in onDestroy stop the delayed task and the subscription from outliving
 * the fragment.
 */
package com.jalmezo.aslauncher.ui.update;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.ant.phrike.aidl.entity.DownloadStatus;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.util.FilesUtil;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.bll.rxevents.phrike.PhrikeAppDownloadEvent;
import com.jalmezo.dal.entity.PhrikeAppEntity;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.rxbus.RxBusSubscription;
import com.cynomex.tv.settings.guider.BaseSingleGuiderFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public class UpdateDownloadingFragment extends BaseSingleGuiderFragment {

    PhrikeAppEntity appEntity;

    /**
     * Kept so the same subscription can be unregistered on the next resume and in onDestroy.
     */
    RxBusSubscription<PhrikeAppDownloadEvent> phrikeAppDownloadEventRxBusSubscription;

    /**
     * Set in onDestroy and read by the delayed task posted in onResume, which can run after
     * destruction.
     */
    private boolean destroyed;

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
        return ResUtil.getString(R.string.update_progress_title_background);
    }

    @Override
    public Drawable action1Icon() {
        return null;
    }

    @Override
    public void onAction1Click() {
    }

    private void registerEvent() {
        phrikeAppDownloadEventRxBusSubscription = RxBus2.get().register(PhrikeAppDownloadEvent.class);
        // observeOn moves delivery to the main thread, which notifyData needs because it updates
        // views and switches fragments.
        Objects.requireNonNull(phrikeAppDownloadEventRxBusSubscription)
                .getProcessor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Objects.requireNonNull(phrikeAppDownloadEventRxBusSubscription).new RestrictedSubscriber<PhrikeAppDownloadEvent>() {
                    @Override
                    public void onNextCompat(PhrikeAppDownloadEvent phrikeAppDownloadEvent) {
                        appEntity = phrikeAppDownloadEvent.getAppEntity();
                        // Events without an entity are skipped, but appEntity has already been
                        // overwritten with null.
                        if (appEntity == null) {
                            return;
                        }
                        notifyData(appEntity);
                        //UI主线程操作
                    }
                });
    }

    private void unRegisterEvent() {
        if (phrikeAppDownloadEventRxBusSubscription != null) {
            RxBus2.get().unregister(PhrikeAppDownloadEvent.class, phrikeAppDownloadEventRxBusSubscription);
        }
    }

    private void notifyData(PhrikeAppEntity phrikeAppEntity) {
        DownloadStatus status = phrikeAppEntity.getDownloadStatus();
        // Only the downloading and completed statuses change the screen; every other status is
        // ignored.
        if (status == DownloadStatus.downloading) {
            try {

                // The progress is passed as an int, and both sizes are formatted with
                // FilesUtil.getFormatSize. Any exception here is caught, so it never leaves the
                // event handler.
                updateProgressView(phrikeAppEntity.getDownloadProgress().intValue());
                updateProgressView(FilesUtil.getFormatSize(phrikeAppEntity.getCurrentLength().longValue()), FilesUtil.getFormatSize(phrikeAppEntity.getTotalLength().longValue()));
            } catch (Exception ignore) {
            }

        } else if (status == DownloadStatus.completed) {
            try {

                updateProgressView(100);
                updateProgressView(ResUtil.getString(R.string.update_progress_title_downloading_complete));

            } catch (Exception ignore) {
            }


            // The switch sits outside the try, so it still runs if the progress updates above
            // throw.
            UpdateDownloadCompleteFragment fragment = new UpdateDownloadCompleteFragment();
            Bundle bundle = new Bundle();
            bundle.putString("apkFilePath", phrikeAppEntity.getDownloadFilePath());
            fragment.setArguments(bundle);
            switchFragment(fragment);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // When the delayed task runs after onDestroy, it does nothing. Without a view, no task
            // is posted and no subscription is made.
            getView().postDelayed(() -> {
                if (destroyed) {
                    return;
                }
                showExpandProgressView();

                // Unregistering first stops a second resume from leaving two subscriptions that
                // both handle every event.
                unRegisterEvent();
                registerEvent();
            }, 350);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        unRegisterEvent();
    }
}
