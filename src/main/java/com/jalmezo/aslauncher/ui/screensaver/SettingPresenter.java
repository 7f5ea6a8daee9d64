/*
 * Restores the wallpaper and screen saver through the injected interactor while the view shows a
 * loading dialog, then closes the dialog and passes the restored entity to the view. The view is
 * cast and held weakly in the constructor, and the interactor arrives by field injection
 * afterwards.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.mvp.viewer.Viewer;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.ISettingPresenter {

    private WeakReference<SettingContract.ISettingViewer> viewer;

    @Inject
    WallpaperSettingInteractor mWallpaperInteractor;

    @Inject
    public SettingPresenter(Viewer v){
        this.viewer = new WeakReference<>((SettingContract.ISettingViewer) v);
    }

    @Override
    public void restoreWallpaperScreenSaver() {
        // The dialog opens before the request starts and is cancelled only in onNextCompat.
        viewer.get().showLoadingDialog("");
        // No subscribeOn is set here, so the thread that does the work depends on the interactor's
        // stream, and only delivery moves to the main scheduler.
        mWallpaperInteractor.restoreWallpaperScreenSaver()
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<GlobalWallpaperEntity>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(GlobalWallpaperEntity entity) {
                        viewer.get().cancelLoadingDialog();
                        viewer.get().onRestoreWallpaperScreenSaver(entity);
                    }
                });
    }
}
