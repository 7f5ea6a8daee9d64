/*
 * Handles files-added events. When the event's count is positive, it shows a toast that includes
 * the count. It then always empties the shown wallpaper list, even when nothing was added.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import core.lib.service.event.FileAddedEvent;
import core.lib.support.rxbus.RxBusSubscription;

public class FileAddedListener extends RxBusSubscription<FileAddedEvent>.EventSubscriber<FileAddedEvent> {

    public final WallpaperSettingActivity activity;

    public FileAddedListener(WallpaperSettingActivity activity, RxBusSubscription<FileAddedEvent> bus) {
        bus.super();
        this.activity = activity;
    }

    @Override
    public void onNext(FileAddedEvent event) {
        if (event.addNum > 0) {
            activity.showToast("从 我的U盘 添加了"
                    + event.addNum
                    + "张图片");
        }
        activity.clearWallpapers();
    }
}
