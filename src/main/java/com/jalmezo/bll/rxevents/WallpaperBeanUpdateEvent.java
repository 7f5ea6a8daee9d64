/*
 * Wraps a GlobalWallpaperEntity for a wallpaper update. The reference is stored as given and can
 * be replaced through the setter, so readers see whichever entity was set last.
 */
package com.jalmezo.bll.rxevents;

import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;

import java.io.Serializable;

public class WallpaperBeanUpdateEvent implements Serializable {

    GlobalWallpaperEntity wallpaperEntity;

    public WallpaperBeanUpdateEvent(GlobalWallpaperEntity wallpaperEntity) {
        this.wallpaperEntity = wallpaperEntity;
    }

    public GlobalWallpaperEntity getWallpaperEntity() {
        return wallpaperEntity;
    }

    public void setWallpaperEntity(GlobalWallpaperEntity wallpaperEntity) {
        this.wallpaperEntity = wallpaperEntity;
    }
}
