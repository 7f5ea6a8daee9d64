/*
 * Forwards a selection event's data to the presenter's selectWallpaper, but only when the event's
 * type is 3 and its state is 2. It drops every other combination without doing anything.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import core.lib.service.event.SelectionEvent;
import core.lib.support.rxbus.RxBusSubscription;

public class SelectionListener extends RxBusSubscription<SelectionEvent>.EventSubscriber<SelectionEvent> {

    public final WallpaperSettingActivity activity;

    public SelectionListener(WallpaperSettingActivity activity, RxBusSubscription<SelectionEvent> bus) {
        bus.super();
        this.activity = activity;
    }

    @Override
    public void onNext(SelectionEvent event) {
        event.toString();
        if (event.getType() == 3) {
            if (event.getState() == 2) {
                activity.presenter.selectWallpaper(event.getData());
            }
        }
    }
}
