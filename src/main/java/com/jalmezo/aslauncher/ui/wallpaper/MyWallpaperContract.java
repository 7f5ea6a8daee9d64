/*
 * Pairs the wallpaper screen's presenter and viewer interfaces. The presenter declares three
 * request methods, and the viewer declares three callbacks that receive either a category list or
 * a GlobalWallpaperEntity. Both nested interfaces are package-private, so only classes in this
 * package can implement them.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import com.jalmezo.dal.entity.WallpaperCategoryEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public class MyWallpaperContract {
    interface IMyWallpaperPresenter extends Presenter {
        void requestWallpaperCategoryList();

        void requestScreenSaverLocal();

        /**
         * 恢复备选屏保
         */
        void restoreWallpaperScreenSaver();
    }

    interface IMyWallpaperViewer extends Viewer {
        /**
         * 获取壁纸分类列表
         */
        void onRequestCategoryList(List<WallpaperCategoryEntity> list);

        /**
         * 请求屏保设置
         */
        void onRequestScreenSaver(GlobalWallpaperEntity entity);

        /**
         * 恢复备选屏保
         */
        void onRestoreWallpaperScreenSaver(GlobalWallpaperEntity entity);
    }
}
