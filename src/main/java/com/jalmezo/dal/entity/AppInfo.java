/*
 * Holds one app entry together with its type code, which can be one of the TYPE_ constants, and
 * uses RapidORM annotations to mark the table, the primary key packageName and the annotated
 * columns. Fields without @Column, such as icon, versionName, versionCode, appid and isMustShow,
 * are set and read only through their accessors. compareTo gives the display order: entries with a
 * non-zero updateTime come first, newest first, and the rest follow by name. It is Serializable,
 * though the Drawable icon field is not marked transient.
 */
package com.jalmezo.dal.entity;

import android.graphics.drawable.Drawable;

import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

import java.io.Serializable;

/**
 * 应用信息bean
 */
@Table
public class AppInfo implements Serializable, Comparable<AppInfo> {
    /**
     * 数据类型
     */
    public static final int TYPE_WALLPAPER = 1;//壁纸
    public static final int TYPE_ABOUT = 2;//应用简介
    public static final int TYPE_RECOMMEND_APP_FROM_NET = 3;//推荐应用
    public static final int TYPE_FOCUS_VIEW = 4;//聚焦界面
    public static final int TYPE_RESIZE_VIEW = 5;//变焦界面
    public static final int TYPE_ALIGN_CURTAIN_View = 6;//轮播界面
    public static final int TYPE_AVOID_VIEW = 7;//回避界面
    public static final int TYPE_AUTO_RESIZE_VIEW = 8;//自动变焦界面
    public static final int TYPE_SYSTEM = 9;//系统设置
    public static final int TYPE_ADD_VIEW = 100;//添加类型

    /**
     * 包名（主键）
     */
    @Column(name = "packageName", primaryKey = true)
    String packageName = "";
    /**
     * 应用名称
     */
    @Column
    String appname = "";
    /**
     * 图标
     */
    Drawable icon;
    /**
     * 是否有横幅图片
     */
    @Column
    boolean hasBanner;
    /**
     * 时间，非0时用于排序
     */
    @Column(name = "updateTime")
    long updateTime = 0;
    String versionName;
    int versionCode;
    /**
     * 标识是否为系统应用
     */
    @Column
    boolean isSystem;
    /**
     * 标识是否为推荐应用
     */
    @Column(name = "isRecommend")
    boolean isRecommend;
    @Column(name = "position")
    int position;
    /**
     * 标识数据类型（见TYPE_常量）
     */
    @Column
    int type;
    /**
     * 是否为网络请求回来的应用数据
     */
    @Column
    boolean isFromNet;
    /**
     * 横幅图片地址：bannerUrl
     */
    @Column
    String bannerUrl;
    /**
     * 启动action：launcherAction
     */
    @Column
    String launcherAction;

    String appid;
    /**
     * 是否必须要显示
     */
    boolean isMustShow;

    public AppInfo() {
    }


    /**
     * Sets only the key; appname stays "" and updateTime stays 0, so such an entry sorts among the
     * undated ones by name.
     */
    public AppInfo(String packageName) {
        super();
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isHasBanner() {
        return hasBanner;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isFromNet() {
        return isFromNet;
    }

    public void setFromNet(boolean fromNet) {
        isFromNet = fromNet;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getLauncherAction() {
        return launcherAction;
    }

    public void setLauncherAction(String launcherAction) {
        this.launcherAction = launcherAction;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns this so calls can be chained, for example new AppInfo("pkg").setType(TYPE_SYSTEM).
     */
    public AppInfo setType(int type) {
        this.type = type;
        return this;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public boolean isMustShow() {
        return isMustShow;
    }

    public void setMustShow(boolean mustShow) {
        isMustShow = mustShow;
    }

    @Override
    public String toString() {
        // Prints updateTime under the label "time" and leaves out icon, banner, version and flag
        // fields other than isRecommend.
        return "AppInfo{" +
                "packageName='" + packageName + '\'' +
                ", appname='" + appname + '\'' +
                ", time='" + updateTime + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", type='" + type + '\'' +
                ", position='" + position + '\'' +
                '}';
    }

    /**
     * Sorting rule: a null argument returns -1. If both sides have updateTime 0, names are
     * compared ignoring case; if only one has, the other comes first. Otherwise the larger
     * updateTime comes first, e.g. 200 against 100 gives -1.
     */
    @Override
    public int compareTo(AppInfo another) {
        if (another == null) {
            return -1;
        }
        if (another.getUpdateTime() == 0 && this.getUpdateTime() == 0) {
            // Names are lowercased before comparing, so "apple" and "Banana" compare as "apple"
            // and "banana" and apple sorts first.
            return this.getAppname().toLowerCase().compareTo(another.getAppname().toLowerCase());
        } else if (another.getUpdateTime() == 0) {
            return -1;
        } else if (this.getUpdateTime() == 0) {
            return 1;
        } else {
            // Reversed comparison: for times 200 and 100 this returns -1, so the more recently
            // updated entry comes first.
            if (this.getUpdateTime() > another.getUpdateTime()) {
                return -1;
            } else if (this.getUpdateTime() < another.getUpdateTime()) {
                return 1;
            } else {
                // Equal non-zero times give 0 without looking at names, so two entries both
                // stamped 100 are treated as equal whatever their names.
                return 0;
            }
        }
    }
}
