/*
 * Pairs a presenter that requests one page, indexed by a long, for a category id with a viewer
 * that receives the result as pageable data.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video;

import com.jalmezo.dal.http.response.IPageable;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public class VideoWallpaperContract {

    public interface IMultiWallpaperPresenter extends Presenter {
        void requestData(long page, int cateId);
    }

    public interface IMultiWallpaperViewer extends Viewer {
        void onRequestData(IPageable data);
    }
}
