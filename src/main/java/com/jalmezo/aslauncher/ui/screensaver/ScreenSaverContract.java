/*
 * Pairs the screen saver view and presenter: requestScreenSaverLocal on the presenter ends in
 * onRequestScreenSaver on the view with the loaded wallpaper entity.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public class ScreenSaverContract {
    interface IScreenSaverViewer extends Viewer {
        void onRequestScreenSaver(GlobalWallpaperEntity entity);
    }

    interface IScreenSaverPresenter extends Presenter {
        void requestScreenSaverLocal();
    }
}
