/*
 * DAO contract for WallpaperOperationBean rows, with a single method that records one
 * WallpaperBean and declares no checked exceptions.
 */
package com.jalmezo.dal.db.dao.contract;

import com.jalmezo.dal.db.dao.XBaseDao;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.dal.entity.WallpaperOperationBean;

public interface WallpaperOperationBeanDao extends XBaseDao<WallpaperOperationBean> {


    void saveSelectWallpaper(WallpaperBean wallpaperBean);
}
