/*
 * Pairs the presenter and viewer interfaces for the paged wallpaper list: the presenter requests a
 * page for a category id, and the viewer is told to clear the list or is given the loaded page.
 */
package com.jalmezo.aslauncher.ui.wallpaper.net;

import com.jalmezo.dal.http.response.IPageable;
import com.jalmezo.dal.http.response.WallpaperListResponse;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public class NetSingleWallpaperContract {

    interface IWallpaperSettingPresenter extends Presenter {
        void requestWallpaperListInfo(int page, int cateId);
    }

    interface IWallpaperSettingViewer extends Viewer {
        void onRequestClearWallpaper();

        /**
         * The presenter passes the whole response as data, along with its current category id and
         * its category list.
         */
        void onRequestWallpaperItemData(int curCateID, IPageable data, List<WallpaperListResponse.CateItemEntity> entities);
    }
}
