/*
 * DAO contract for WallpaperCollectionBean rows keyed by a wallpaper's id: add, remove or check
 * one wallpaper, count the stored rows, and list them all.
 */
package com.jalmezo.dal.db.dao.contract;

import com.jalmezo.dal.db.dao.XBaseDao;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.dal.entity.WallpaperCollectionBean;

import java.util.List;

public interface WallpaperCollectionBeanDao extends XBaseDao<WallpaperCollectionBean>  {

    void saveSelectWallpaper(WallpaperBean wallpaperBean)throws Exception;

    void delectWallpaper(WallpaperBean wallpaperBean)throws Exception;

    boolean isCollection(WallpaperBean wallpaperBean)throws Exception;

    int getCollectionWallpaperNum()throws Exception;

    List<WallpaperCollectionBean> getAllCollectionWallpaper() throws Exception;
}
