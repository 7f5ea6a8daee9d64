/*
 * Loads one page of a wallpaper list for a category and hands it to the viewer, falling back to a
 * JSON copy cached in SpUtils when the request fails. Each call first disposes the previous
 * subscription, hides the error view and shows a loading dialog, then delays the response by 300
 * ms and handles it on the main scheduler. On error, a cached response keyed by category, page and
 * language is parsed and delivered. Without a usable cache, page 1 shows the error view, and every
 * such failure shows a network-error toast.
 */
package com.jalmezo.aslauncher.ui.wallpaper.net;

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

public class NetSingleWallpaperPresenter extends BasePresenter implements NetSingleWallpaperContract.IWallpaperSettingPresenter {

    @Inject
     WallpaperSettingInteractor mWallpaperInteractor;

    /**
     * Held weakly so the presenter does not keep the viewer alive; every callback calls get()
     * directly, so the viewer must still exist when results arrive.
     */
    private WeakReference<NetSingleWallpaperContract.IWallpaperSettingViewer> viewer;
    /**
     * The latest request's subscription, kept so the next request can cancel it; it is also
     * registered through attachDisposable.
     */
    Disposable disposable;

    @Inject
    public NetSingleWallpaperPresenter(Viewer viewer) {
        // The injected Viewer must implement IWallpaperSettingViewer, or this cast throws
        // ClassCastException at construction.
        this.viewer = new WeakReference<>((NetSingleWallpaperContract.IWallpaperSettingViewer) viewer);
    }

    public void requestWallpaperListInfo(int page, int id) {
        // Disposing here stops an earlier, slower request from delivering its page after a newer
        // one has been started.
        if (disposable != null) disposable.dispose();
        viewer.get().hideErrorView();
        viewer.get().showLoadingDialog("");
        mWallpaperInteractor.getWallpaperList(page, id)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<WallpaperListResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                        // Saved before any result arrives, so a call made while this request is
                        // still pending can dispose it.
                        NetSingleWallpaperPresenter.this.disposable = disposable;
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
                        try {
                            // Example key: id 5 and page 2 give
                            // "data_wallpaper_single_server?cateid=5&page=2&lang=" followed by the
                            // language code, so cached pages are kept apart by language.
                            String cacheString = SpUtils.getInstance().getString("data_wallpaper_single_server" + "?cateid=" + id + "&page=" + page + "&lang=" + ProviderApplicationInfo.getInstance().getLanguageZipCode(ASApplication.getInstance()));
                            if (!TextUtil.isEmpty(cacheString)) {
                                WallpaperListResponse response = DalGsonHelper.getGson().fromJson(cacheString, WallpaperListResponse.class);
                                viewer.get().onRequestWallpaperItemData(response.getData().getCurCateID(), response, response.getData().getCateList());
                                return;
                            }
                        } catch (Exception e1) {
                        }
                        // Only the first page swaps in the error view; a failed later page keeps
                        // the items already shown and just gets the toast.
                        if (page == 1) {
                            viewer.get().showErrorView("");
                        }
                        viewer.get().showToast(R.string.activity_file_fast_check_net_error);
                    }
                });
    }
}
