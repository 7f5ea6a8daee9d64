/*
 * When a wallpaper-changed event arrives, empties the shown wallpaper list and asks the presenter
 * to load category -1 with an empty name again.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import core.lib.service.event.WallpaperChangedEvent;
import core.lib.support.rxbus.RxBusSubscription;

public class WallpaperChangedListener extends RxBusSubscription<WallpaperChangedEvent>.EventSubscriber<WallpaperChangedEvent> {

    public final WallpaperSettingActivity activity;

    public WallpaperChangedListener(WallpaperSettingActivity activity, RxBusSubscription<WallpaperChangedEvent> bus) {
        bus.super();
        this.activity = activity;
    }

    @Override
    public void onNext(WallpaperChangedEvent event) {
        activity.clearWallpapers();
        activity.presenter.loadWallpapers(-1, "");
    }
}
