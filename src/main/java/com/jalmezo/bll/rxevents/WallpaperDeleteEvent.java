/*
 * Carries a GlobalWallpaperItemEntity in a public, non-final field that is set in the constructor,
 * with no getter.
 */
package com.jalmezo.bll.rxevents;

import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

import java.io.Serializable;

public class WallpaperDeleteEvent implements Serializable {
    public GlobalWallpaperItemEntity entity;
    public WallpaperDeleteEvent(GlobalWallpaperItemEntity entity){
        this.entity = entity;
    }
}
