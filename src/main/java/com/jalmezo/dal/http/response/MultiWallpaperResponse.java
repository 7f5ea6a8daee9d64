/*
 * Carries one page of wallpaper sets and exposes its paging through IPageable, so shared paging
 * code reads total, page, pageNum and the list without knowing about Data.
 */
package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.wallpaper.MultiWallpaperEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of wallpaper sets (combinations).
 */
public class MultiWallpaperResponse extends BaseHttpResponse implements IPageable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public long getTotal() {
        // Each IPageable getter returns 0, or null for the list, when data is missing, so an empty
        // answer reads as page 0 of 0.
        return data == null ? 0 : data.total;
    }

    @Override
    public long getPage() {
        return data == null ? 0 : data.page;
    }

    @Override
    public long getPageNum() {
        return data == null ? 0 : data.pageNum;
    }

    @Override
    public List getDataList() {
        return data == null ? null : data.list;
    }

    public static class Data implements Serializable {
        private long total;
        private long page;
        private long pageNum;
        private List<MultiWallpaperEntity> list;
    }
}
