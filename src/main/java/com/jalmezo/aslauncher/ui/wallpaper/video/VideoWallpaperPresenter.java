/*
 * Loads a page of multi-wallpaper data for a category and passes the response to the viewer on the
 * main scheduler, falling back to a JSON copy cached in SpUtils on error. Unlike the net
 * presenter, it keeps no handle for cancelling an earlier request, adds no delay, and leaves
 * language out of its cache key. Without a usable cache, page 1 shows the error view and every
 * failure shows a network-error toast.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.dal.http.response.MultiWallpaperResponse;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.util.TextUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class VideoWallpaperPresenter extends BasePresenter implements VideoWallpaperContract.IMultiWallpaperPresenter{

    @Inject
    WallpaperSettingInteractor mWallpaperInteractor;

    /**
     * Weak so the presenter does not keep the viewer alive; callbacks call get() without a null
     * check.
     */
    WeakReference<VideoWallpaperContract.IMultiWallpaperViewer> viewer;

    @Inject
    public VideoWallpaperPresenter(Viewer viewer) {
        // The injected Viewer must implement IMultiWallpaperViewer, or the cast throws
        // ClassCastException.
        this.viewer = new WeakReference<>((VideoWallpaperContract.IMultiWallpaperViewer) viewer);
    }

    /**
     * Earlier requests are not cancelled here, so overlapping calls can each deliver their own
     * page to the viewer.
     */
    public void requestData(long page, int cateId) {
        viewer.get().hideErrorView();
        viewer.get().showLoadingDialog("");
        mWallpaperInteractor.getMultiWallpaperData(page, cateId)
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<MultiWallpaperResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        // Registered only with the base presenter; nothing here keeps it for
                        // cancelling the request.
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(MultiWallpaperResponse response) {
                        viewer.get().cancelLoadingDialog();
                        viewer.get().onRequestData(response);
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        viewer.get().cancelLoadingDialog();
                        try {
                            // Example key: cateId 3 and page 1 give
                            // "data_multi_wallpaper?cateid=3&page=1".
                            String cacheString = SpUtils.getInstance().getString("data_multi_wallpaper" + "?cateid=" + cateId + "&page=" + page);
                            if (!TextUtil.isEmpty(cacheString)) {
                                MultiWallpaperResponse response = DalGsonHelper.getGson().fromJson(cacheString, MultiWallpaperResponse.class);
                                viewer.get().onRequestData(response);
                                return;
                            }
                        } catch (Exception e1) {
                        }
                        // Only the first page shows the error view; a failed later page keeps the
                        // loaded items and just gets the toast.
                        if (page == 1) {
                            viewer.get().showErrorView("");
                        }
                        viewer.get().showToast(R.string.activity_file_fast_check_net_error);
                    }
                });
    }
}
