/*
 * Wraps one GlobalWallpaperEntity for a screen saver update. The reference is stored as passed, so
 * later changes to that object show through the getter, and the setter can swap it.
 */
package com.jalmezo.bll.rxevents;

import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;

import java.io.Serializable;

public class ScreenSaverUpdateEvent implements Serializable {
    GlobalWallpaperEntity screenSaverEntity;

    public GlobalWallpaperEntity getScreenSaverEntity() {
        return screenSaverEntity;
    }

    public void setScreenSaverEntity(GlobalWallpaperEntity screenSaverEntity) {
        this.screenSaverEntity = screenSaverEntity;
    }

    public ScreenSaverUpdateEvent(GlobalWallpaperEntity screenSaverEntity) {
        this.screenSaverEntity = screenSaverEntity;
    }
}
