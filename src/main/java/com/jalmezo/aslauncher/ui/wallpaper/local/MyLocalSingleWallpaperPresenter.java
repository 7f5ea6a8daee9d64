/*
 * Backs the local wallpaper screen. It lists the pictures in the USB wallpaper folder and the
 * fast-transfer folder, deletes a chosen picture, and copies a pushed picture into the
 * fast-transfer folder. File work runs on ProviderSchedulers.db() and results arrive on
 * AppSchedulers.main(). Each subscription is registered through attachDisposable, and results go
 * to a viewer held by a WeakReference. The list request splits the entries into rows of three,
 * adds a one-item row at the front, and passes the rows to onRequestWallpaperItemData.
 */
package com.jalmezo.aslauncher.ui.wallpaper.local;

import android.text.TextUtils;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;
import com.jalmezo.aslauncher.util.FilesUtil;
import com.jalmezo.bll.application.BllApplication;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.dal.file.FileStructure;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyLocalSingleWallpaperPresenter extends BasePresenter implements MyLocalSingleWallpaperContract.IWallpaperSettingPresenter {
    /**
     * Held weakly so that the presenter does not keep the screen reachable.
     */
    private WeakReference<MyLocalSingleWallpaperContract.IWallpaperSettingViewer> viewer;
    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    WallpaperSettingInteractor mWallpaperInteractor;
    @Inject
    FastUploadFileInteractor fastUploadFileInteractor;
    /**
     * Holds only the subscription of the list request, so that a new load can cancel the previous
     * one.
     */
    Disposable disposable;

    @Inject
    public MyLocalSingleWallpaperPresenter(Viewer viewer) {
        this.viewer = new WeakReference<>((MyLocalSingleWallpaperContract.IWallpaperSettingViewer) viewer);
    }

    @Override
    public void requestWallpaperListInfo() {
        // Cancels a load still in progress, so that two overlapping loads cannot both deliver
        // rows.
        if (disposable != null) {
            disposable.dispose();
        }
        viewer.get().showLoadingDialog("");
        //加载U盘和本地壁纸
        Observable.zip(loadlocalItem(), loadUsbWallpaper(), loadFileWallpaper(), new Function3<List<GlobalWallpaperItemEntity>, List<GlobalWallpaperItemEntity>, List<GlobalWallpaperItemEntity>, List<GlobalWallpaperItemEntity>>() {
            @Override
            public List<GlobalWallpaperItemEntity> apply(List<GlobalWallpaperItemEntity> localItems, List<GlobalWallpaperItemEntity> usbItems, List<GlobalWallpaperItemEntity> fastTransferItems) throws Exception {
                return new ArrayList<GlobalWallpaperItemEntity>() {{
                    addAll(usbItems);
                    addAll(fastTransferItems);
                }};
            }
        }).subscribeOn(ProviderSchedulers.db()).observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<GlobalWallpaperItemEntity>>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        MyLocalSingleWallpaperPresenter.this.disposable = disposable;
                        MyLocalSingleWallpaperPresenter.this.attachDisposable(disposable);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException error) {
                        super.onErrorCompat(error);
                        viewer.get().cancelLoadingDialog();
                    }

                    @Override
                    public void onNextCompat(List<GlobalWallpaperItemEntity> globalWallpaperItemEntities) {
                        viewer.get().cancelLoadingDialog();
                        // Rows fill in groups of three. For example, 7 entries become rows of 3, 3
                        // and 1.
                        List<List<GlobalWallpaperItemEntity>> rows = new ArrayList<>();
                        List<GlobalWallpaperItemEntity> wallpaperItemEntities = new ArrayList<>();
                        for (int i = 0; globalWallpaperItemEntities.size() > i; i++) {
                            GlobalWallpaperItemEntity test = globalWallpaperItemEntities.get(i);
                            wallpaperItemEntities.add(test);
                            if (wallpaperItemEntities.size() == 3) {
                                rows.add(wallpaperItemEntities);
                                wallpaperItemEntities = new ArrayList<>();
                            }
                        }
                        //不足3个的剩余项也作为一行
                        if (wallpaperItemEntities.size() > 0) {
                            rows.add(wallpaperItemEntities);
                        }

                        // A one-entry row holding an empty entity is put at index 0. The 7-entry
                        // case therefore delivers 4 rows, and an empty result still delivers this
                        // single row.
                        List<GlobalWallpaperItemEntity> placeholderRow = new ArrayList<>();
                        placeholderRow.add(new GlobalWallpaperItemEntity());
                        rows.add(0, placeholderRow);
                        viewer.get().onRequestWallpaperItemData(rows);

                    }
                });
    }

    @Deprecated
    public Observable<List<GlobalWallpaperItemEntity>> loadlocalItem() {
        return Observable.just(new ArrayList<GlobalWallpaperItemEntity>());
    }

    /**
     * FilesUtil.getAllThePictures gets the USB folder and the emitter and supplies path strings.
     * toList emits only after the source completes, so the zip fires only once that emitter is
     * completed.
     */
    private Observable<List<GlobalWallpaperItemEntity>> loadUsbWallpaper() {

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                FilesUtil.getAllThePictures(mWallpaperInteractor.getWallpaperUsbFile(), emitter);
            }
        }).map(new Function<String, GlobalWallpaperItemEntity>() {
            @Override
            public GlobalWallpaperItemEntity apply(String s) throws Exception {
                final GlobalWallpaperItemEntity data = new GlobalWallpaperItemEntity();
                String path = String.format("%s%s", "file://", s);
                data.setImg(path);
                data.setImg_thumbnail(path);
                return data;
            }
        }).toList().toObservable().subscribeOn(ProviderSchedulers.db());
    }

    /**
     * Same pipeline as loadUsbWallpaper, but it reads the fast-transfer folder from
     * getWallpaperFastFile().
     */
    private Observable<List<GlobalWallpaperItemEntity>> loadFileWallpaper() {

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                FilesUtil.getAllThePictures(mWallpaperInteractor.getWallpaperFastFile(), emitter);
            }
        }).map(new Function<String, GlobalWallpaperItemEntity>() {
            @Override
            public GlobalWallpaperItemEntity apply(String s) throws Exception {
                final GlobalWallpaperItemEntity data = new GlobalWallpaperItemEntity();
                String path = String.format("%s%s", "file://", s);
                data.setImg(path);
                data.setImg_thumbnail(path);
                return data;
            }
        }).toList().toObservable().subscribeOn(ProviderSchedulers.db());
    }


    @Override
    public void requestDeletePic(GlobalWallpaperItemEntity entity) {
        try {
            String path = entity.getImg();
            if (path.startsWith("file://")) {
                path = path.split("file://")[1];
            }
            File file = new File(path);
            // The last path segment ("y.jpg" in the example above) names the file removed from the
            // fast-transfer directory.
            String[] spilits = path.split("/");
            // This runs before the local file is checked, so it happens whether or not the local
            // file exists.
            fastUploadFileInteractor.delete(BllApplication.getInstance().providerUserInteractorComponent.providerFileAccessor().getDir(FileStructure.FILE_FAST_URL) + File.separator + spilits[spilits.length - 1]);
            if (file.exists()) {
                if (file.delete()) {
                    viewer.get().onRequestDeletePic();
                }
            } else {
                viewer.get().onRequestDeletePic();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void requestMobilePicture(String fileFastPushData) {
        Observable.create(new ObservableOnSubscribe<WallpaperBeanVm>() {
            @Override
            public void subscribe(ObservableEmitter<WallpaperBeanVm> emitter) throws Exception {
                File dirFile = mWallpaperInteractor.getWallpaperFastFile();
                WallpaperBeanVm wallpaperBeanVm = null;
                try {
                    String fileName = FilesUtil.getFileName(fileFastPushData, true);
                    if (TextUtils.isEmpty(fileName)) {
                        // Without a usable name, the current time in milliseconds becomes the file
                        // name, with no extension.
                        fileName = "" + System.currentTimeMillis();
                    }
                    FilesUtil.copyFile(new File(fileFastPushData), dirFile, fileName);
                    // The path is rebuilt from the target folder and the chosen name, and it
                    // becomes the bean's downloadUrl.
                    File uploadfile = new File(dirFile.getAbsolutePath() + "/" + fileName);
                    WallpaperBean recommendEntity = new WallpaperBean();
                    recommendEntity.downloadUrl = uploadfile.getAbsoluteFile().toString();
                    recommendEntity.tag = "image_file";
                    wallpaperBeanVm = new WallpaperBeanVm(recommendEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(wallpaperBeanVm);
                emitter.onComplete();
            }
        }).subscribeOn(ProviderSchedulers.db()).observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<WallpaperBeanVm>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        // Registered with BasePresenter only, and never assigned to the disposable
                        // field.
                        MyLocalSingleWallpaperPresenter.this.attachDisposable(disposable);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException error) {
                        super.onErrorCompat(error);
                        XLog.i("devlog", "文件快传过来的图片发生了错误");
                    }

                    @Override
                    public void onNextCompat(WallpaperBeanVm wallpaperBeanVms) {
                        XLog.i("devlog", "文件快传过来的图片wallpaperBeanVms" + wallpaperBeanVms);
                        viewer.get().onRequestFileFast(wallpaperBeanVms);
                    }
                });
    }
}
