/*
 * Pairs the viewer and presenter interfaces of the multi-wallpaper screen. The presenter is asked
 * for one page of a category and answers through onRequestData with a pageable response.
 */
package com.jalmezo.aslauncher.ui.wallpaper.multi;

import com.jalmezo.dal.http.response.IPageable;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public class MultiWallpaperContract {
    public interface IMultiWallpaperViewer extends Viewer {
        void onRequestData(IPageable response);
    }

    public interface IMultiWallpaperPresenter extends Presenter {
        void requestData(long pageIndex, int cateId);
    }
}
