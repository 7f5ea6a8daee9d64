/*
 * Carries one wallpaper as Gson reads it and serves it through IWallpaper. getThumbnailUri gives
 * the thumbnail string and getImageUri the full picture string, each as it came from the feed.
 */
package com.jalmezo.dal.entity;

import com.google.gson.annotations.SerializedName;
import com.jalmezo.dal.entity.wallpaper.IWallpaper;

import java.io.Serializable;

/**
 * One wallpaper picture (or video) with its thumbnail.
 */
public class GlobalWallpaperItemEntity implements Serializable, IWallpaper {

    /**
     * id has no accessor; only toString reads it.
     */
    private long id;
    private String img;
    private String img_thumbnail;
    /**
     * Maps the JSON key video_url onto videoUrl. It stays null when the answer has no such key.
     */
    @SerializedName("video_url")
    private String videoUrl;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_thumbnail(String img_thumbnail) {
        this.img_thumbnail = img_thumbnail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public Object getThumbnailUri() {
        return img_thumbnail;
    }

    @Override
    public Object getImageUri() {
        return img;
    }

    @Override
    public String toString() {
        return "GlobalWallpaperItemEntity{" +
                "id=" + id +
                ", img='" + img + '\'' +
                ", img_thumbnail='" + img_thumbnail + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}
