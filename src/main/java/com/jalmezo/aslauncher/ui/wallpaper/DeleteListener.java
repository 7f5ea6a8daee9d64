/*
 * Passes the wallpaper in each delete event from the bus to the setting screen's presenter. The
 * activity chooses the thread by observing on the main thread.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import core.lib.service.event.DeleteWallpaperEvent;
import core.lib.support.rxbus.RxBusSubscription;

public class DeleteListener extends RxBusSubscription<DeleteWallpaperEvent>.EventSubscriber<DeleteWallpaperEvent> {

    public final WallpaperSettingActivity activity;

    public DeleteListener(WallpaperSettingActivity activity, RxBusSubscription<DeleteWallpaperEvent> bus) {
        bus.super();
        this.activity = activity;
    }

    @Override
    public void onNext(DeleteWallpaperEvent event) {
        activity.presenter.deleteWallpaper(event.getWallpaper());
    }
}
