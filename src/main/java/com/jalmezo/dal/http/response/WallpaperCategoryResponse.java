/*
 * Wraps the wallpaper category list as data. It has no toString of its own, so printing falls back
 * to the superclass.
 */
package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.WallpaperCategoryEntity;

import java.util.List;

public class WallpaperCategoryResponse extends BaseHttpResponse {

    /**
     * Null when the payload has no data field.
     */
    private List<WallpaperCategoryEntity> data;

    public List<WallpaperCategoryEntity> getData() {
        return data;
    }

    public void setData(List<WallpaperCategoryEntity> data) {
        this.data = data;
    }
}
