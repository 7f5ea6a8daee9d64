/*
 * Loads one page of wallpapers for a category through the injected interactor and delivers the
 * response on the main scheduler to a weakly held viewer. The viewer shows a loading dialog while
 * the request runs. On failure the presenter falls back to a JSON string stored through SpUtils
 * under a key built from category and page. Only when no such copy can be parsed does it show an
 * error view (first page only) and a network-error toast. The subscription is handed to
 * attachDisposable from BasePresenter.
 */
package com.jalmezo.aslauncher.ui.wallpaper.multi;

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

public class MultiWallpaperPresenter extends BasePresenter implements MultiWallpaperContract.IMultiWallpaperPresenter {
    @Inject
    WallpaperSettingInteractor mWallpaperInteractor;
    /**
     * Held weakly so the presenter does not keep the viewer alive; every callback reads it back
     * with get().
     */
    WeakReference<MultiWallpaperContract.IMultiWallpaperViewer> viewer;

    @Inject
    public MultiWallpaperPresenter(Viewer viewer) {
        // The injected Viewer must also implement IMultiWallpaperViewer, or construction throws
        // ClassCastException.
        this.viewer = new WeakReference<>((MultiWallpaperContract.IMultiWallpaperViewer) viewer);
    }


    @Override
    public void requestData(final long pageIndex, final int cateId) {
        // Clears an error view left by an earlier failure before the new request starts.
        viewer.get().hideErrorView();
        viewer.get().showLoadingDialog("");
        // observeOn(AppSchedulers.main()) is placed before subscribe so that every callback below,
        // all of which touch the viewer, runs on the main scheduler.
        mWallpaperInteractor.getMultiWallpaperData(pageIndex, cateId).observeOn(AppSchedulers.main()).subscribe(new RxCompatObserver<MultiWallpaperResponse>() {
            @Override
            public void onSubscribeCompat(Disposable d) {
                attachDisposable(d);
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
                // Any failure while reading or parsing the stored copy is swallowed and handled
                // like a missing copy, so control falls through to the error view and toast below.
                try {
                    // Key example: cateId 3 and pageIndex 2 give
                    // data_multi_wallpaper?cateid=3&page=2.
                    String data = SpUtils.getInstance().getString("data_multi_wallpaper?cateid=" + cateId + "&page=" + pageIndex);
                    if (!TextUtil.isEmpty(data)) {
                        MultiWallpaperResponse response = DalGsonHelper.getGson().fromJson(data, MultiWallpaperResponse.class);
                        viewer.get().onRequestData(response);
                        return;
                    }
                } catch (Exception ex) {
                }

                // Only a failed first page replaces the content with an error view; a failed later
                // page leaves what is shown and only toasts.
                if (pageIndex == 1) {
                    viewer.get().showErrorView("");
                }
                viewer.get().showToast(R.string.activity_file_fast_check_net_error);
            }
        });
    }
}
