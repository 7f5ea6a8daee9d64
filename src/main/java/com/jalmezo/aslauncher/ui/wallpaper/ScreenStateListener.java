/*
 * For each screen-state event that reaches it, empties the shown wallpaper list and asks the
 * presenter to load category -1 with an empty name again.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import core.lib.service.event.ScreenStateEvent;
import core.lib.support.rxbus.RxBusSubscription;

public class ScreenStateListener extends RxBusSubscription<ScreenStateEvent>.EventSubscriber<ScreenStateEvent> {

    public final WallpaperSettingActivity activity;

    public ScreenStateListener(WallpaperSettingActivity activity, RxBusSubscription<ScreenStateEvent> bus) {
        bus.super();
        this.activity = activity;
    }

    @Override
    public void onNext(ScreenStateEvent event) {
        activity.clearWallpapers();
        activity.presenter.loadWallpapers(-1, "");
    }
}
