/*
 * Pairs the U-disk transfer presenter and viewer. The presenter loads USB pictures and copies
 * chosen ones, and the viewer receives picture batches, the copy count and a request to close.
 */
package com.jalmezo.aslauncher.ui.udisk;

import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public interface UTransmissionSetContract {
    public interface IUTransmissionSetPresenter  extends Presenter {

        void requestAllData();  //请求数据

        boolean whetherToMountTheUDisk();  //判断是否挂在u盘

        void moveWallpaper(List<WallpaperBean> list,String tag);  //转移数据

    }
    public interface IUTransmissionSetViewer extends Viewer {
        void onRequestUpanData(List<WallpaperBeanVm> list);

        /**
         * Receives the number of files copied, or null when the copy failed.
         */
        void gotodo(Integer integer);  //转移多少

        void finshActivity();
    }

}
