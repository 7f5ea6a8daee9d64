/*
 * Takes apply-wallpaper events from the bus, passes each event's wallpaper to the setting screen's
 * presenter, then closes that screen.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import core.lib.service.event.ApplyWallpaperEvent;
import core.lib.support.rxbus.RxBusSubscription;

public class ApplyListener extends RxBusSubscription<ApplyWallpaperEvent>.EventSubscriber<ApplyWallpaperEvent> {

    public final WallpaperSettingActivity activity;

    public ApplyListener(WallpaperSettingActivity activity, RxBusSubscription<ApplyWallpaperEvent> bus) {
        // The superclass is an inner class of RxBusSubscription, so it has to be built against the
        // given bus instance.
        bus.super();
        this.activity = activity;
    }

    @Override
    public void onNext(ApplyWallpaperEvent event) {
        activity.presenter.applyWallpaper(event.getWallpaper());
        // Runs after the apply call has been made, so the presenter gets the request before the
        // screen closes.
        activity.finish();
    }
}
