/*
 * Declares the main screen's MVP contract as two package-private interfaces. The presenter's
 * request methods take no arguments and return nothing. Results reach the screen through the
 * viewer's methods, which carry app lists, config, wallpaper or update data.
 */
package com.jalmezo.aslauncher.ui.main;

import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.dal.entity.HomeUpdateEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.http.response.ConfigResponse;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

/**
 * 文 件 名: MainContact
 * 描    述: MainActivity的MVP接口
 */

public class MainContact {
    /**
     * Package-private, so only classes in com.jalmezo.aslauncher.ui.main can implement it.
     */
    interface IMainPresenter extends Presenter {
        void requestMainLocalApp();

        void requestAppConfig();

        /**
         * No viewer method in this contract carries city data.
         */
        void requestCityInfo();

        void requestRecommendAppFromNet();

        void requestWallpaperLocal();

        void requestScreenSaverLocal();

        void requestMyLocalRecommendApp();

        void requestSelfUpdate();

        void requestAllAppInfo();


    }


    interface IMainViewer extends Viewer {
        /**
         * This viewer method shares its name with the presenter's request but takes the loaded app
         * list.
         */
        void requestMainLocalApp(List<AppInfo> loadApps);

        void onRequestAppInfo(List<AppInfoVm> vmList);


        void onRequestAppConfig(ConfigResponse config);

        void onRequestRecommendApp(List<AppInfo> recommendApp);

        void onRequestWallpaper(GlobalWallpaperEntity wallpaper);

        /**
         * Screen-saver results use the same GlobalWallpaperEntity type as wallpaper results.
         */
        void onRequestScreenSaver(GlobalWallpaperEntity wallpaper);

        void onRequestMyLocalApp(List<AppInfo> laAppInfo);

        void onRequestSelfUpdate(HomeUpdateEntity update);

    }

}
