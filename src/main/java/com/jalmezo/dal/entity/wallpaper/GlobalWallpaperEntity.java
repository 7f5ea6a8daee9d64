/*
 * Holds one wallpaper selection for preview: an integer type code, a separate wallpaper-set type
 * and the list of image items. getTypeName turns the type code into a short label. Both type
 * fields start at -1 until a setter runs, and the object is Serializable so it can be stored or
 * passed whole.
 */
package com.jalmezo.dal.entity.wallpaper;

import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 预览界面
 */

public class GlobalWallpaperEntity implements Serializable {

    /**
     * Starts at TYPE_UNKNOWN (-1). An entity whose type was never set therefore falls through to
     * "default" in getTypeName.
     */
    private int type = TYPE_UNKNOWN;

    /**
     * Kept separate from type and also -1 until set. No constant in this class defines its values.
     */
    private int wallpaperSetType = -1;

    private List<GlobalWallpaperItemEntity> imageList;

    /**
     * 设置壁纸类型
     */
    public void setWallpaperSetType(int wallpaperSetType) {
        this.wallpaperSetType = wallpaperSetType;
    }

    /**
     * 获取壁纸类型
     */
    public int getWallpaperSetType() {
        return wallpaperSetType;
    }

    /**
     * USB上传单张
     */
    public final static int TYPE_LOCAL_SINGLE_USB = 1;
    /**
     * 服务器单张
     */
    public final static int TYPE_SERVER_SINGLE = 2;
    /**
     * 组合壁纸
     */
    public final static int TYPE_SERVER_COMBINE = 3;
    /**
     * 实时壁纸
     */
    public final static int TYPE_SERVER_REAL_TIME = 4;
    /**
     * 默认
     */
    public static final int TYPE_DEFAULT = 5;
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 6;
    /**
     * SD 卡上传单张
     */
    public final static int TYPE_LOCAL_SINGLE_SDCARD = 17;

    /**
     * 未知
     */
    public final static int TYPE_UNKNOWN = -1;

    public int getType() {
        return type;
    }

    /**
     * Both local upload codes (1 for USB, 17 for SD card) give "upload". TYPE_DEFAULT,
     * TYPE_UNKNOWN and any unlisted code, for example 7, all reach the default branch and give
     * "default".
     */
    public String getTypeName() {
        switch (type) {
            case TYPE_LOCAL_SINGLE_SDCARD:
            case TYPE_LOCAL_SINGLE_USB:
                return "upload";
            case TYPE_SERVER_SINGLE:
                return "static";
            case TYPE_SERVER_COMBINE:
                return "combine";
            case TYPE_SERVER_REAL_TIME:
                return "realtime";
            case TYPE_VIDEO:
                return "video";
            case TYPE_DEFAULT:
            default:
                return "default";
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GlobalWallpaperItemEntity> getImageList() {
        return imageList;
    }

    public void setImageList(List<GlobalWallpaperItemEntity> imageList) {
        this.imageList = imageList;
    }

    @Override
    public String toString() {
        // Prints only type and imageList under the label PreviewWallpaperEntity; wallpaperSetType
        // does not appear in the output.
        return "PreviewWallpaperEntity{" +
                "type=" + type +
                ", imageList=" + imageList +
                '}';
    }
}
