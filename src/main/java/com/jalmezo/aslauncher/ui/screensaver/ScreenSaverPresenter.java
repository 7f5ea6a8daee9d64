/*
 * Loads the current screen saver wallpaper through the injected interactor and hands it to the
 * view. The constructor casts the given Viewer and keeps it weakly. The interactor field is filled
 * by injection only after construction, so requestScreenSaverLocal works only once both steps have
 * run.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ScreenSaverPresenter extends BasePresenter implements ScreenSaverContract.IScreenSaverPresenter {

    /**
     * A weak reference, so this presenter does not by itself keep the view reachable.
     */
    private WeakReference<ScreenSaverContract.IScreenSaverViewer> viewer;

    @Inject
    WallpaperSettingInteractor mWallpaperInteractor;

    @Inject
    public ScreenSaverPresenter(Viewer v){
        // Throws ClassCastException if the injected Viewer does not implement IScreenSaverViewer.
        this.viewer = new WeakReference<>((ScreenSaverContract.IScreenSaverViewer) v);
    }

    @Override
    public void requestScreenSaverLocal() {
        // The lookup runs on the database scheduler, and the result is delivered on the main
        // scheduler before it reaches the view.
        mWallpaperInteractor.getCurrentScreenSaver().subscribeOn(ProviderSchedulers.db())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<GlobalWallpaperEntity>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        // Hands the subscription to BasePresenter through attachDisposable.
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(GlobalWallpaperEntity o) {
                        viewer.get().onRequestScreenSaver(o);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException error) {
                        super.onErrorCompat(error);
                    }
                });
    }
}
