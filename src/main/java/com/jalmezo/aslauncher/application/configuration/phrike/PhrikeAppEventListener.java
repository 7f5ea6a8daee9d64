/*
 * Receives download lifecycle callbacks from the Phrike download library and turns them into log
 * lines and RxBus2 events for the rest of the app. A completed app download is posted as an event
 * when the package is this launcher's own, and is otherwise installed after a short delay.
 * Progress updates are throttled through one shared timestamp field. The error callbacks post a
 * UMCustomExceptionEvent tagged download_error, and the exception callbacks also post a
 * PhrikeAppErrorEvent.
 */
package com.jalmezo.aslauncher.application.configuration.phrike;

import com.ant.phrike.aidl.contract.PhrikeListener;
import com.ant.phrike.aidl.entity.DownloadEntityParent;
import com.ant.phrike.aidl.entity.DownloadStatus;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.util.InstallUtils;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.rxevents.UMCustomExceptionEvent;
import com.jalmezo.bll.rxevents.phrike.PhrikeAppDownloadEvent;
import com.jalmezo.bll.rxevents.phrike.PhrikeAppErrorEvent;
import com.jalmezo.dal.entity.PhrikeAppEntity;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class PhrikeAppEventListener implements PhrikeListener {
    private static final String TAG = "PhrikeAppEventListener";
    /**
     * Time in milliseconds of the last progress event posted by onPhrikeUpdate. It starts at zero,
     * so the first update always passes the throttle.
     */
    private long limiteFlowTime;

    /**
     * 开始下载
     */
    @Override
    public void onPhrikeStart(DownloadEntityParent downloadEntry) {
        // Only logs: the download id always, plus the name, package and MD5 when the entry is a
        // PhrikeAppEntity.
        final String downloadSign = downloadEntry.getDownloadId();
        XLog.d(TAG, getClass().getName() + "-------------开始下载: " + downloadSign + "     ");
        if (downloadEntry instanceof PhrikeAppEntity) {
            final PhrikeAppEntity phrikeAppEntity = (PhrikeAppEntity) downloadEntry;
            XLog.e("phrikeAppEntity", phrikeAppEntity.getAppName() + "   " + phrikeAppEntity.getPackageName() + "   " + phrikeAppEntity.getMd5());
        }

    }

    @Override
    public void onPhrikeConnect(DownloadEntityParent downloadEntry) {
        XLog.d(TAG, "onPhrikeConnect = " + downloadEntry.toString());
    }

    @Override
    public void onPhrikeComplete(final DownloadEntityParent downloadEntry, int responseCode) {
        final String downloadSign = downloadEntry.getDownloadId();
        String packageName = null;
        boolean isDownloadApkFlag = false;
        // Only PhrikeAppEntity entries count as app downloads; any other entry skips both branches
        // below and reaches only the completion log.
        if (downloadEntry instanceof PhrikeAppEntity) {
            isDownloadApkFlag = true;
            packageName = ((PhrikeAppEntity) downloadEntry).getPackageName();
            AppInfoUtil.getPackageInfo(packageName);
        }

        // With no downloaded file path there is nothing to install, so the method returns before
        // the completion log.
        if(TextUtil.isEmpty(downloadEntry.getDownloadFilePath()))
            return;

        // A finished download of this launcher's own package is posted as a PhrikeAppDownloadEvent
        // instead of being installed here, and any other app package goes to the delayed install
        // below.
        if (isDownloadApkFlag ? (((PhrikeAppEntity) downloadEntry).getPackageName()).equals(ASApplication.instance.getPackageName()) : false) {
            RxBus2.get().post(new PhrikeAppDownloadEvent((PhrikeAppEntity) downloadEntry));
        } else if (isDownloadApkFlag) {

            // 延迟300ms后安装
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribe(new RxCompatObserver<Long>() {
                        @Override
                        public void onSubscribeCompat(Disposable d) {
                        }

                        @Override
                        public void onNextCompat(Long aLong) {

                            if (downloadEntry instanceof PhrikeAppEntity) {
                                final PhrikeAppEntity phrikeAppEntity = (PhrikeAppEntity) downloadEntry;
                                XLog.e("phrikeAppEntity+++++", phrikeAppEntity.getAppName() + "   " + phrikeAppEntity.getPackageName() + "   " + phrikeAppEntity.getMd5());
                            }
                            // Observable.timer emits on RxJava's computation scheduler by default,
                            // so the install starts on that thread rather than on the callback's
                            // thread.
                            InstallUtils.install(ASApplication.instance, new File(downloadEntry.getDownloadFilePath()));


                        }
                    });

        }

        XLog.d(TAG, getClass().getName() + "-----------------下载完成: " + downloadSign);
    }

    @Override
    public void onPhrikeError(DownloadEntityParent downloadEntry) {
        // Error reports carry the download id, while the IOException and exception callbacks below
        // carry the package name instead.
        XLog.d(TAG, "onPhrikeError = " + downloadEntry.toString());
        UMCustomExceptionEvent event = new UMCustomExceptionEvent("download_error", "onPhrikeError = " + downloadEntry.toString(),downloadEntry.getDownloadId());
        RxBus2.get().post(event);
    }

    @Override
    public void onPhrikeUpdate(DownloadEntityParent downloadEntry) {
        if (downloadEntry == null) {
            XLog.d(TAG, "onPhrikeUpdate = NUll");
            return;
        }
        XLog.d(TAG, "onPhrikeUpdate = " + downloadEntry.toString());
        // 限制下载中进度事件的发送频率
        long currentFlowTime = System.currentTimeMillis();
        // Example: with the last post at 1000 ms, an update at 1050 ms that is still downloading
        // and short of the total is dropped, while one at 1100 ms passes because 100 is not below
        // 100. Updates that are complete or not in the downloading state always pass.
        if (currentFlowTime - limiteFlowTime < 100 && !downloadEntry.getCurrentLength().equals(downloadEntry.getTotalLength()) && downloadEntry.getDownloadStatus() == DownloadStatus.downloading) {
            return;
        }
        limiteFlowTime = System.currentTimeMillis();
        // The cast requires a PhrikeAppEntity, and subscribers get the same event type used for
        // the launcher's own completed package.
        RxBus2.get().post(new PhrikeAppDownloadEvent((PhrikeAppEntity) downloadEntry));
    }

    @Override
    public void onPhrikeNoSpace(DownloadEntityParent downloadEntry) {
        if (downloadEntry == null) {
            XLog.d(TAG, "onPhrikeNoSpace = NUll");
            return;
        }
        XLog.d(TAG, "onPhrikeNoSpace = " + downloadEntry.toString());
        // Posts the same PhrikeAppDownloadEvent type as a progress update; there is no separate
        // no-space event.
        RxBus2.get().post(new PhrikeAppDownloadEvent((PhrikeAppEntity) downloadEntry));


    }

    @Override
    public void onPhrikeIOException(DownloadEntityParent downloadEntry, String exception) {
        XLog.d(TAG, "onPhrikeIOException = " + downloadEntry.toString() + "\ne = " + exception);
        // Posts the error to the app first, then a download_error report keyed by package name.
        // Both casts require a PhrikeAppEntity.
        RxBus2.get().post(new PhrikeAppErrorEvent((PhrikeAppEntity) downloadEntry, "onPhrikeIOException = " + exception));
        UMCustomExceptionEvent event = new UMCustomExceptionEvent("download_error", "onPhrikeIOException downloadEntry = " + downloadEntry + " exception = " + exception, ((PhrikeAppEntity) downloadEntry).getPackageName());
        RxBus2.get().post(event);
    }

    @Override
    public void onPhrikeException(DownloadEntityParent downloadEntry, String exception) {
        XLog.d(TAG, "onPhrikeException = " + downloadEntry.toString() + "\ne = " + exception);
        // Mirrors the IOException path with a different message prefix.
        RxBus2.get().post(new PhrikeAppErrorEvent((PhrikeAppEntity) downloadEntry, "onPhrikeException = " + exception));
        UMCustomExceptionEvent event = new UMCustomExceptionEvent("download_error", "onPhrikeException downloadEntry = " + downloadEntry + " exception = " + exception, ((PhrikeAppEntity) downloadEntry).getPackageName());
        RxBus2.get().post(event);
    }

    @Override
    public void onPhrikeTrace(DownloadEntityParent downloadEntry, String message) {
        XLog.d(TAG, "onPhrikeTrace = " + downloadEntry.toString() + "\nmessage = " + message);
    }

}
