/*
 * Loads wallpaper categories and screen-saver settings through WallpaperSettingInteractor and
 * pushes the results to a viewer held through a WeakReference. The category request first shows
 * stored categories, or a fixed four-entry default list when there are none. It then fetches the
 * remote list and forwards it only when its JSON differs from what was shown. localJsonSb carries
 * that JSON from the local step to the remote callbacks, and every subscription is handed to
 * attachDisposable from BasePresenter.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.dal.entity.WallpaperCategoryEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.http.response.WallpaperCategoryResponse;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.util.TextUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyWallpaperPresenter extends BasePresenter implements MyWallpaperContract.IMyWallpaperPresenter {
    /**
     * Assigned after construction by field injection, so it is null inside the constructor and no
     * request may run before injection.
     */
    @Inject
    WallpaperSettingInteractor mWallpaperInteractor;

    private WeakReference<MyWallpaperContract.IMyWallpaperViewer> viewer;
    /**
     * Holds the JSON of the stored category list last shown. It decides whether the remote list
     * counts as changed and whether onErrorCompat falls back to defaults. It stays empty while no
     * stored list has been shown.
     */
    StringBuffer localJsonSb = new StringBuffer();

    @Inject
    public MyWallpaperPresenter(Viewer viewer) {
        // The Viewer is cast to IMyWallpaperViewer here, so passing any other Viewer fails with
        // ClassCastException at construction.
        this.viewer = new WeakReference<>((MyWallpaperContract.IMyWallpaperViewer) viewer);
    }

    @Override
    public void requestWallpaperCategoryList() {
        // Stored categories are read and shown inside the filter. flatMap then replaces the stream
        // with the remote category request, whose result is observed on the main scheduler.
        mWallpaperInteractor.getWallpaperCategoryFromLocal()
                .subscribeOn(AppSchedulers.main())
                .filter(new Predicate<WallpaperCategoryResponse>() {
                    @Override
                    public boolean test(WallpaperCategoryResponse response) throws Exception {
                        // Non-empty stored data: its JSON replaces the buffer's contents (delete,
                        // then append), and the list goes to the viewer unchanged.
                        if (!CollectionUtil.isEmpty(response.getData())) {
                            localJsonSb.delete(0, localJsonSb.length());
                            localJsonSb.append(DalGsonHelper.getGson().toJson(response.getData()));
                            viewer.get().onRequestCategoryList(response.getData());
                        } else {
                            // No stored data: four built-in categories (static, video,
                            // combination, real-time) are shown, with titles from string resources
                            // and drawable resource URIs. The buffer is not touched in this
                            // branch.
                            List<WallpaperCategoryEntity> list = new ArrayList<>();
                            list.add(new WallpaperCategoryEntity(
                                    WallpaperCategoryEntity.STATIC,
                                    ResUtil.getString(R.string.static_wallpaper),
                                    "android.resource://com.jalmezo.aslauncher/drawable/2131231240"));
                            list.add(new WallpaperCategoryEntity(
                                    WallpaperCategoryEntity.VIDEO,
                                    ResUtil.getString(R.string.video_wallpaper),
                                    "android.resource://com.jalmezo.aslauncher/drawable/2131230855"));
                            list.add(new WallpaperCategoryEntity(
                                    WallpaperCategoryEntity.COMBINTATION,
                                    ResUtil.getString(R.string.Combination_wallpaper),
                                    "android.resource://com.jalmezo.aslauncher/drawable/2131230844"));
                            list.add(new WallpaperCategoryEntity(
                                    WallpaperCategoryEntity.REAL_TIME,
                                    ResUtil.getString(R.string.Real_time_wallpaper),
                                    "android.resource://com.jalmezo.aslauncher/drawable/2131231158"));
                            viewer.get().onRequestCategoryList(list);
                        }
                        // Both branches return true, so the local response never stops the chain
                        // and the remote request always follows.
                        return true;
                    }
                })
                .flatMap(response -> mWallpaperInteractor.getWallpaperCategoryList())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<WallpaperCategoryResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(WallpaperCategoryResponse response) {
                        // The dialog is dismissed in both onNextCompat and onErrorCompat, so it
                        // does not stay up after the request ends either way.
                        viewer.get().cancelLoadingDialog();
                        // The remote list is forwarded only when it is non-empty and its JSON
                        // differs from the buffer. For example, remote data equal to the stored
                        // data produces the same JSON string and no second refresh, while any
                        // change in order or fields triggers a refresh.
                        if (!CollectionUtil.isEmpty(response.getData())
                                && !DalGsonHelper.getGson().toJson(response.getData()).equals(localJsonSb.toString())) {
                            viewer.get().onRequestCategoryList(response.getData());
                        }
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        viewer.get().cancelLoadingDialog();
                        // An empty buffer means no stored list was shown, so the same four
                        // defaults are sent. When a stored list was shown, it stays on screen and
                        // the error adds nothing.
                        if (TextUtil.isEmpty(localJsonSb.toString())) {
                            List<WallpaperCategoryEntity> list = new ArrayList<>();
                            list.add(new WallpaperCategoryEntity(
                                    WallpaperCategoryEntity.STATIC,
                                    ResUtil.getString(R.string.static_wallpaper),
                                    "android.resource://com.jalmezo.aslauncher/drawable/2131231240"));
                            list.add(new WallpaperCategoryEntity(
                                    WallpaperCategoryEntity.VIDEO,
                                    ResUtil.getString(R.string.video_wallpaper),
                                    "android.resource://com.jalmezo.aslauncher/drawable/2131230855"));
                            list.add(new WallpaperCategoryEntity(
                                    WallpaperCategoryEntity.COMBINTATION,
                                    ResUtil.getString(R.string.Combination_wallpaper),
                                    "android.resource://com.jalmezo.aslauncher/drawable/2131230844"));
                            list.add(new WallpaperCategoryEntity(
                                    WallpaperCategoryEntity.REAL_TIME,
                                    ResUtil.getString(R.string.Real_time_wallpaper),
                                    "android.resource://com.jalmezo.aslauncher/drawable/2131231158"));
                            viewer.get().onRequestCategoryList(list);
                        }
                    }
                });
    }

    @Override
    public void restoreWallpaperScreenSaver() {
        // The loading dialog opens before subscribing. onNextCompat closes it just before passing
        // the restored entity to the viewer.
        viewer.get().showLoadingDialog("");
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

    @Override
    public void requestScreenSaverLocal() {
        // Reads the current screen saver on the db scheduler and delivers it on the main
        // scheduler, where the viewer is called.
        mWallpaperInteractor.getCurrentScreenSaver()
                .subscribeOn(ProviderSchedulers.db())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<GlobalWallpaperEntity>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                    }

                    @Override
                    public void onNextCompat(GlobalWallpaperEntity entity) {
                        viewer.get().onRequestScreenSaver(entity);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        // Only delegates to the base error handling, so the viewer gets no
                        // callback when the read fails.
                        super.onErrorCompat(e);
                    }
                });
    }
}
