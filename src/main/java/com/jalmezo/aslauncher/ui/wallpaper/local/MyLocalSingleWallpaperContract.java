/*
 * Pairs the viewer and presenter interfaces for the local wallpaper screen. The presenter loads
 * wallpaper rows, deletes a picture and imports a pushed file, and reports back through the
 * matching viewer callbacks.
 */
package com.jalmezo.aslauncher.ui.wallpaper.local;

import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public class MyLocalSingleWallpaperContract {
    interface IWallpaperSettingViewer extends Viewer {
        //壁纸页面数据的获取
        void onRequestWallpaperItemData(List<List<GlobalWallpaperItemEntity>> wallpaperEntityList);
        /**
         * The presenter calls this after a delete succeeds, or when the file was already gone.
         */
        void onRequestDeletePic();
        /**
         * Receives the wrapped copy of a picture pushed by file fast transfer.
         */
        void onRequestFileFast(WallpaperBeanVm wallpaperBeanVms);

        void onRequestClearWallpaper();
    }

    interface IWallpaperSettingPresenter extends Presenter {
        //壁纸页面数据的获取
        void requestWallpaperListInfo();
        //删除图片
        void requestDeletePic(GlobalWallpaperItemEntity entity);
        //接受文件快传传过来的图片
        void requestMobilePicture(String fileFastPushData);
    }


}
