/*
 * Holds one wallpaper category: an Integer type code, a title and an image string, all set in the
 * constructor and changeable through setters. It is Serializable, so instances can go through Java
 * serialization.
 */
package com.jalmezo.dal.entity;

import java.io.Serializable;

public class WallpaperCategoryEntity implements Serializable {

    /**
     *  1 静态   2 组合  3 实时  4 视频
     */
    public static final Integer STATIC = 1;
    public static final Integer COMBINTATION = 2;
    public static final Integer REAL_TIME = 3;
    public static final Integer VIDEO = 4;

    /**
     * Expected to hold one of the four codes above, but as an Integer it may also be null. Compare
     * it with the constants using equals.
     */
    private Integer type;
    private String cate_title;
    private String cat_img;

    public WallpaperCategoryEntity(Integer type, String cate_title, String cat_img) {
        this.type = type;
        this.cate_title = cate_title;
        this.cat_img = cat_img;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCate_title() {
        return cate_title;
    }

    public void setCate_title(String cate_title) {
        this.cate_title = cate_title;
    }

    public String getCat_img() {
        return cat_img;
    }

    public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
    }
}
