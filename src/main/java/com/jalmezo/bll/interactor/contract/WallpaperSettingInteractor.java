/*
 * Declares wallpaper and screen saver operations: current and restored settings, category lists,
 * paged wallpaper lists, multi-wallpaper data and two File locations.
 */
package com.jalmezo.bll.interactor.contract;

import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.http.response.MultiWallpaperResponse;
import com.jalmezo.dal.http.response.WallpaperCategoryResponse;
import com.jalmezo.dal.http.response.WallpaperListResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * SettingWallpaper 数据交互接口
 */

public interface WallpaperSettingInteractor {

    Observable<GlobalWallpaperEntity> getCurrentWallpaper();

    Observable<WallpaperCategoryResponse> getWallpaperCategoryFromLocal();

    Observable<WallpaperCategoryResponse> getWallpaperCategoryList();

    /**
     * Both paged list methods take page before pageSize, the reverse order of
     * MainInteractor.requestRecommendList.
     */
    Observable<WallpaperListResponse> getWallpaperList(int page, int pageSize);

    Observable<WallpaperListResponse> getVideoWallpaperList(int page, int pageSize);

    Observable<MultiWallpaperResponse> getMultiWallpaperData(long id, int type);

    /**
     * Marked deprecated, so callers get a compiler warning.
     */
    @Deprecated
    void saveWallpaperItemByList(List<WallpaperBean> records);

    Observable<GlobalWallpaperEntity> restoreWallpaper();

    Observable<GlobalWallpaperEntity> getCurrentScreenSaver();

    Observable<GlobalWallpaperEntity> restoreScreenSaver();

    Observable<GlobalWallpaperEntity> restoreWallpaperScreenSaver();

    /**
     * Unlike the other members, these return a File directly instead of an Observable.
     */
    File getWallpaperUsbFile();

    File getWallpaperFastFile();

}
