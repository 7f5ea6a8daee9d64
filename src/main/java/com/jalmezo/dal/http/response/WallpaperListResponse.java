/*
 * Carries one page of a category's wallpapers together with every category and the current
 * category id, and exposes the paging through IPageable.
 */
package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of wallpapers of one category, with the categories beside it.
 */
public class WallpaperListResponse extends BaseHttpResponse implements IPageable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public long getTotal() {
        // Like the other IPageable getters, this falls back to 0, or to null for the list, when
        // data is missing, so paging code sees an empty page.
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
        // The raw List holds GlobalWallpaperItemEntity items, which callers cast.
        return data == null ? null : data.list;
    }

    public static class DataBean implements Serializable {
        /**
         * curCateID is the category this page's list belongs to; compare it with the ids in
         * cateList to find its entry.
         */
        private int curCateID;
        private List<CateItemEntity> cateList;
        private long total;
        private long page;
        private long pageNum;
        private List<GlobalWallpaperItemEntity> list;

        public int getCurCateID() {
            return curCateID;
        }

        public List<CateItemEntity> getCateList() {
            return cateList;
        }
    }

    public static class CateItemEntity implements Serializable {
        private int id;
        private String cateName;

        public int getId() {
            return id;
        }

        public String getCateName() {
            return cateName;
        }
    }
}
