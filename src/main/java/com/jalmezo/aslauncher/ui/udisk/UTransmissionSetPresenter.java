/*
 * Runs the USB wallpaper import screen: requestAllData scans a mounted USB drive for pictures and
 * streams them to the viewer in timed batches, and moveWallpaper copies chosen pictures into the
 * interactor's USB wallpaper folder while posting progress events on RxBus2. Both run their work
 * on a provider scheduler thread and deliver results on the main scheduler. The viewer is held
 * weakly, and each subscription's disposable goes to the base presenter through attachDisposable.
 * moveWallpaper needs mWallpaperInteractor, which is injected after construction.
 */
package com.jalmezo.aslauncher.ui.udisk;

import android.text.TextUtils;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;
import com.jalmezo.aslauncher.util.FileTypeUtils;
import com.jalmezo.aslauncher.util.FilesUtil;
import com.jalmezo.aslauncher.util.UsbNameUtil;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.bll.rxevents.FileOnUploadStatusEvent;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UTransmissionSetPresenter extends BasePresenter implements UTransmissionSetContract.IUTransmissionSetPresenter {

    /**
     * Weak so the presenter does not keep the screen alive; get() can return null once the viewer
     * is collected.
     */
    private WeakReference<UTransmissionSetContract.IUTransmissionSetViewer> viewer;
    @Inject
    WallpaperSettingInteractor mWallpaperInteractor;
    @Inject
    public UTransmissionSetPresenter(Viewer viewer) {
        // The cast throws ClassCastException if the injected viewer does not implement the U-disk
        // viewer interface.
        this.viewer = new WeakReference<>((UTransmissionSetContract.IUTransmissionSetViewer)viewer);
        bind(viewer);
    }

    @Override
    public void requestAllData() {
        viewer.get().showLoadingDialog("");
        // With no USB drive mounted there is nothing to scan, so the screen is closed and the
        // dialog shown above is dismissed.
        if(!whetherToMountTheUDisk()){
            viewer.get().finshActivity();
            viewer.get().cancelLoadingDialog();
            return;
        }
        // The emitter is handed to FilesUtil, which pushes path strings found under one USB root
        // into the stream.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    Set<String> paths = UsbNameUtil.getUsbName(ASApplication.instance);
                    // only the first mounted USB path is scanned
                    for (String path : paths) {
                        XLog.i("zxh","paths :" + path);
                        FilesUtil.getAllThePictures(new File(path), emitter);
                        break;
                    }
                })
                .filter(pathname -> 2 == FileTypeUtils.getInstance().getFileType(new File(pathname)))
                .map(pathname-> {
                    XLog.i("zxh","pathname:" + pathname);
                    File file = new File(pathname);
                    if (2 != FileTypeUtils.getInstance().getFileType(file)) {
                        return null;
                    } else {
                        // Each kept path becomes an unselected view model tagged image_usb, with
                        // the local path stored in downloadUrl.
                        WallpaperBean bean = new WallpaperBean();
                        bean.downloadUrl = pathname;
                        bean.tag = "image_usb";
                        WallpaperBeanVm beanVm = new WallpaperBeanVm(bean);
                        beanVm.setSelect(false);
                        return beanVm;
                    }
                })
                .buffer(3, TimeUnit.SECONDS)
                .subscribeOn(ProviderSchedulers.thread())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<WallpaperBeanVm>>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(List<WallpaperBeanVm> list) {
                        // Items arrive as lists gathered every 3 seconds by buffer, so 7 paths
                        // found over 5 seconds may reach the viewer as two batches. A period with
                        // no new paths gives an empty list, which is still forwarded, and the
                        // first batch dismisses the loading dialog.
                        if(viewer != null && viewer.get() != null){
                            viewer.get().cancelLoadingDialog();
                            if(list != null){
                                viewer.get().onRequestUpanData(list);
                            }
                        }
                    }

                    @Override
                    public void onCompleteCompat() {
                        viewer.get().cancelLoadingDialog();
                    }
                });
    }

    @Override
    public boolean whetherToMountTheUDisk() {
        return UsbNameUtil.whetherToMountTheUDisk(ASApplication.instance);
    }

    @Override
    public void moveWallpaper(List<WallpaperBean> wallpaperBeans,String tag) {
        // Status 1 announces the start with the total count. It is posted on the calling thread
        // before any copying, and a null list throws here.
        FileOnUploadStatusEvent event = new FileOnUploadStatusEvent();
        event.setStatus(1);
        event.setMax(wallpaperBeans.size());
        RxBus2.get().post(event);
        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The destination folder is fetched once per run, on the worker thread.
                File outFolder1 = mWallpaperInteractor.getWallpaperUsbFile();
                int percent = 0;
                for (WallpaperBean bean :  wallpaperBeans) {
                    String path = bean.downloadUrl;
                    String fileName = FilesUtil.getFileName(path, true);
                    // A path without a usable name is given the current time in milliseconds as
                    // its file name.
                    if(TextUtils.isEmpty(fileName)){
                        fileName = ""+System.currentTimeMillis();
                    }
                    FilesUtil.copyFile(new File(path), outFolder1, fileName);
                    // percent counts files copied, not a percentage: after the third of five files
                    // the status-2 event carries percent 3 and max 5.
                    percent++;
                    FileOnUploadStatusEvent eventing = new FileOnUploadStatusEvent();
                    eventing.setStatus(2);
                    eventing.setPercent(percent);
                    eventing.setMax(wallpaperBeans.size());
                    RxBus2.get().post(eventing);
                }
                // Status 3 marks the end. If a copy throws, the exception goes to onErrorCompat
                // and this final event is never posted.
                FileOnUploadStatusEvent eventend = new FileOnUploadStatusEvent();
                eventend.setStatus(3);
                eventend.setPercent(percent);
                eventend.setMax(wallpaperBeans.size());
                RxBus2.get().post(eventend);
                // The list size is emitted, and the viewer receives it through gotodo.
                emitter.onNext(wallpaperBeans.size());
                emitter.onComplete();
            }
        }).subscribeOn(ProviderSchedulers.thread())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<Integer>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        viewer.get().cancelLoadingDialog();
                        // A failed copy is reported to the viewer as a null count.
                        viewer.get().gotodo(null);
                    }

                    @Override
                    public void onNextCompat(Integer integer) {
                        viewer.get().cancelLoadingDialog();
                        viewer.get().gotodo(integer);
                    }
                });
    }

}
