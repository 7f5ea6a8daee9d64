/*
 * Lets callers get a thumbnail source and a full image source, both typed only as Object.
 */
package com.jalmezo.dal.entity.wallpaper;

public interface IWallpaper{
    Object getThumbnailUri();
    Object getImageUri();
}
