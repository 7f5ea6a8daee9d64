/*
 * Defines the contract for the second video wallpaper screen: the presenter fetches a page of
 * wallpapers for a category, and the viewer receives the current category id, the page data and
 * the category list.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video2;

import com.jalmezo.dal.http.response.IPageable;
import com.jalmezo.dal.http.response.WallpaperListResponse;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public class Video2WallpaperContract {

    interface IWallpaperSettingViewer extends Viewer {

        /**
         * The presenter passes the response's current category id as from.
         */
        void onRequestWallpaperItemData(int from, IPageable iPageable, List<WallpaperListResponse.CateItemEntity> extData);

        void onRequestClearWallpaper();
    }

    interface IWallpaperSettingPresenter extends Presenter {

        void requestWallpaperListInfo(int page, int cateid);

    }
}
