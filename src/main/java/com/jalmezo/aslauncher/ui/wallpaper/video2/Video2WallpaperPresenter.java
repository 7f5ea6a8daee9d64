/*
 * Loads pages of video wallpapers for a category and feeds them to the screen's viewer, falling
 * back to a cached copy on failure. Each request disposes the previous one, shows loading, and
 * subscribes to the interactor stream delayed by 300 ms and observed on the main scheduler. On
 * success the data goes straight to the viewer. On error it tries stored JSON for that category,
 * page and language. Only when no cached response is used does it show the error view (first page
 * only) and a toast.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video2;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.application.info.ProviderApplicationInfo;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;
import com.jalmezo.dal.http.response.WallpaperListResponse;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.util.TextUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Video2WallpaperPresenter extends BasePresenter implements Video2WallpaperContract.IWallpaperSettingPresenter {
    @Inject
    WallpaperSettingInteractor mWallpaperInteractor;
    /**
     * Held weakly so the presenter does not keep the screen alive; every callback reaches the
     * viewer through get().
     */
    private WeakReference<Video2WallpaperContract.IWallpaperSettingViewer> viewer;

    @Inject
    public Video2WallpaperPresenter(Viewer viewer) {
        super();
        this.viewer = new WeakReference<>((Video2WallpaperContract.IWallpaperSettingViewer) viewer);
    }

    @Override
    public void requestWallpaperListInfo(final int page, final int cateid) {
        // Disposing the previous subscription stops an older page result from reaching the viewer
        // after a newer request starts.
        if (disposable != null) {
            disposable.dispose();
        }
        viewer.get().hideErrorView();
        viewer.get().showLoadingDialog("");
        // Results are held back 300 ms and then delivered on the main thread, because the viewer
        // callbacks update the UI.
        mWallpaperInteractor.getVideoWallpaperList(page, cateid)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<WallpaperListResponse>() {

                    @Override
                    public void onSubscribeCompat(Disposable d) {
                        attachDisposable(d);
                        // Kept so the next request can cancel this one; attachDisposable also
                        // registers it with the base presenter.
                        disposable = d;
                    }

                    @Override
                    public void onNextCompat(WallpaperListResponse response) {
                        viewer.get().cancelLoadingDialog();
                        viewer.get().onRequestWallpaperItemData(response.getData().getCurCateID(), response, response.getData().getCateList());
                    }


                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        super.onErrorCompat(e);
                        viewer.get().cancelLoadingDialog();
                        // Fall back to the cached response for this page
                        try {

                            // The cache key combines category, page and language code. For
                            // example, cateid 5 and page 2 give
                            // data_video_wallpaper_single_server?cateid=5&page=2&lang= followed by
                            // the code.
                            String videoWallpaperCache = SpUtils.getInstance().getString("data_video_wallpaper_single_server?cateid=" + cateid + "&page=" + page + "&lang=" + ProviderApplicationInfo.getInstance().getLanguageZipCode(ASApplication.getInstance()));
                            // An empty cache, or a parse or data failure caught below, falls
                            // through to the error handling.
                            if (!TextUtil.isEmpty(videoWallpaperCache)) {
                                WallpaperListResponse response = DalGsonHelper.getGson().fromJson(videoWallpaperCache, WallpaperListResponse.class);
                                viewer.get().onRequestWallpaperItemData(response.getData().getCurCateID(), response, response.getData().getCateList());
                                return;
                            }
                        } catch (Exception ex) {

                        }
                        // Only a failed first page replaces the content with the error view; later
                        // pages keep what is shown and only show the toast.
                        if (page == 1) {
                            viewer.get().showErrorView("");
                        }
                        viewer.get().showToast(R.string.activity_file_fast_check_net_error);
                    }
                });

    }


    /**
     * Holds the latest subscription, replaced in each onSubscribeCompat.
     */
    Disposable disposable;
}
