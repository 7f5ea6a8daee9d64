/*
 * Pairs the wallpaper and screen saver setting view and presenter: restoreWallpaperScreenSaver on
 * the presenter ends in onRestoreWallpaperScreenSaver with the restored entity.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public class SettingContract {
    interface ISettingViewer extends Viewer {
        void onRestoreWallpaperScreenSaver(GlobalWallpaperEntity entity);
    }

    interface ISettingPresenter extends Presenter {
        void restoreWallpaperScreenSaver();
    }
}
