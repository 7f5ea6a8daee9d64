/*
 * Wraps a wallpaper type list as data. The class is marked @Deprecated, so the compiler warns
 * wherever it is used.
 */
package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.WallpaperTypeBean;

import java.util.List;

/**
 * 壁纸类型
 */
@Deprecated
public class WallpaperTypeListResponse extends BaseHttpResponse {

    /**
     * Null when the payload has no data field.
     */
    private List<WallpaperTypeBean> data;

    public List<WallpaperTypeBean> getData() {
        return data;
    }

    public void setData(List<WallpaperTypeBean> data) {
        this.data = data;
    }
}
