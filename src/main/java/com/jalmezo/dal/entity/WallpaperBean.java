/*
 * Describes one wallpaper, where the tag string decides where its image comes from. For IMAGE the
 * image is an int resource, for IMAGE_FILE and IMAGE_USB it is a local file at downloadUrl, and
 * otherwise it is a URL. getImage and getImageLarge turn that choice into one Object for the
 * caller. Fields with Column are marked for the ORM's table mapping. The rest are held in memory
 * only.
 */
package com.jalmezo.dal.entity;

import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

import java.io.File;
import java.io.Serializable;

/**
 * Only fields with Column are in the table mapping. categoryId, subscript, the local* fields,
 * resBackground and goActivityClass have no annotation.
 */
@Table
public class WallpaperBean implements Serializable {

    /**
     * The allowed values of tag, which getImage and getImageLarge compare with equals to pick a
     * source.
     */
    public static final String IMAGE = "image";
    public static final String IMAGE_FILE = "image_file";
    public static final String IMAGE_USB = "image_usb";
    public static final String FUNCTION = "function";
    public static final String IMAGE_URL = "image_url";

    @Column(primaryKey = true)
    public String id;
    @Column
    public String tag = IMAGE;

    @Column
    public String category;
    @Column
    public String title;
    @Column
    public String downloadUrl;

    public String categoryId;

    @Column
    public String thumbLargeUrl;
    @Column
    public String thumbLargeWidth;
    @Column
    public String thumbLargeHeight;
    @Column
    public String thumbLargeTnUrl;
    @Column
    public String thumbLargeTnWidth;
    @Column
    public String thumbLargeTnHeight;

    @Column
    public String thumbnailUrl;
    @Column
    public String thumbnailWidth;
    @Column
    public String thumbnailHeight;
    @Column
    public String imageWidth;
    @Column
    public String imageHeight;
    public String subscript;
    public int localFoucsId;
    public String localSubscriptText;
    public int localId;
    /**
     * The resource value returned, boxed as Integer, by both image getters when tag is IMAGE.
     */
    public int resBackground;
    public Class goActivityClass;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getThumbLargeUrl() {
        return thumbLargeUrl;
    }

    public void setThumbLargeUrl(String thumbLargeUrl) {
        this.thumbLargeUrl = thumbLargeUrl;
    }

    public String getThumbLargeWidth() {
        return thumbLargeWidth;
    }

    public void setThumbLargeWidth(String thumbLargeWidth) {
        this.thumbLargeWidth = thumbLargeWidth;
    }

    public String getThumbLargeHeight() {
        return thumbLargeHeight;
    }

    public void setThumbLargeHeight(String thumbLargeHeight) {
        this.thumbLargeHeight = thumbLargeHeight;
    }

    public String getThumbLargeTnUrl() {
        return thumbLargeTnUrl;
    }

    public void setThumbLargeTnUrl(String thumbLargeTnUrl) {
        this.thumbLargeTnUrl = thumbLargeTnUrl;
    }

    public String getThumbLargeTnWidth() {
        return thumbLargeTnWidth;
    }

    public void setThumbLargeTnWidth(String thumbLargeTnWidth) {
        this.thumbLargeTnWidth = thumbLargeTnWidth;
    }

    public String getThumbLargeTnHeight() {
        return thumbLargeTnHeight;
    }

    public void setThumbLargeTnHeight(String thumbLargeTnHeight) {
        this.thumbLargeTnHeight = thumbLargeTnHeight;
    }

    public String getSubscript() {
        return subscript;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public Class getGoActivityClass() {
        return goActivityClass;
    }

    public void setGoActivityClass(Class goActivityClass) {
        this.goActivityClass = goActivityClass;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns one of three types by tag. IMAGE gives Integer resBackground, IMAGE_FILE or
     * IMAGE_USB gives a File, and any other tag gives the downloadUrl String. For example, tag
     * image_usb with downloadUrl /mnt/usb/a.jpg yields new File("/mnt/usb/a.jpg"). A null tag
     * throws NullPointerException on the first equals call.
     */
    public Object getImage() {

        if (tag.equals(IMAGE)) {
            return resBackground;
        } else if (tag.equals(IMAGE_FILE) || tag.equals(IMAGE_USB)) {
            // new File(null) throws NullPointerException, so a file or USB tag needs a non-null
            // downloadUrl.
            return new File(downloadUrl);
        } else {
            return downloadUrl;
        }
    }

    /**
     * Same branches as getImage, except the fallback for non-file, non-resource tags returns
     * thumbLargeUrl instead of downloadUrl.
     */
    public Object getImageLarge() {

        if (tag.equals(IMAGE)) {
            return resBackground;
        } else if (tag.equals(IMAGE_FILE) || tag.equals(IMAGE_USB)) {
            return new File(downloadUrl);
        } else {
            return thumbLargeUrl;
        }
    }

    /**
     * Prints only downloadUrl and resBackground, written back to back with no separator between
     * them.
     */
    @Override
    public String toString() {
        return "WallpaperBean{" +
                "downloadUrl='" + downloadUrl + "'"+
                "resBackground='" + resBackground + "'"+
                "}";
    }
}
