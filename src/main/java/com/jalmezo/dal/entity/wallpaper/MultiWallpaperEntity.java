/*
 * Carries one multi-image wallpaper set as mapped by Gson. The annotated fields take JSON keys
 * that differ from their names: pic, pic_thumbnail, img_num and img. id and cateid map under their
 * own names.
 */
package com.jalmezo.dal.entity.wallpaper;

import com.google.gson.annotations.SerializedName;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

import java.io.Serializable;
import java.util.List;

public class MultiWallpaperEntity implements Serializable {

    /**
     * Both ids are fixed values that callers can compare against; this class never reads them
     * itself.
     */
    public final static int COMBITATION_ID = 999;
    public final static int REAL_TIME_ID = 998;

    private long id;
    private long cateid;

    @SerializedName("pic")
    private String posterUrl;
    @SerializedName("pic_thumbnail")
    private String posterThumbUrl;
    /**
     * Filled from img_num independently of imgList. Nothing here keeps it equal to imgList.size(),
     * so a response with img_num 12 and 3 entries in img stores both values as given.
     */
    @SerializedName("img_num")
    private long count;

    /**
     * Stays null if the JSON has no img key, so callers must check before iterating.
     */
    @SerializedName("img")
    private List<GlobalWallpaperItemEntity> imgList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCateid() {
        return cateid;
    }

    public void setCateid(long cateid) {
        this.cateid = cateid;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getPosterThumbUrl() {
        return posterThumbUrl;
    }

    public void setPosterThumbUrl(String posterThumbUrl) {
        this.posterThumbUrl = posterThumbUrl;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public List<GlobalWallpaperItemEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<GlobalWallpaperItemEntity> imgList) {
        this.imgList = imgList;
    }

    /**
     * Prints every mapped field, with both URLs in quotes.
     */
    @Override
    public String toString() {
        return "MultiWallpaperEntity{" +
                "id=" + id +
                ", cateid=" + cateid +
                ", posterUrl='" + posterUrl + '\'' +
                ", posterThumbUrl='" + posterThumbUrl + '\'' +
                ", count=" + count +
                ", imgList=" + imgList +
                '}';
    }
}
