/*
 * DAO contract for WallpaperBean rows: bulk save, lookup by id, and two filtered lists, one of
 * selected wallpapers and one of collected wallpapers.
 */
package com.jalmezo.dal.db.dao.contract;

import com.jalmezo.dal.db.dao.XBaseDao;
import com.jalmezo.dal.entity.WallpaperBean;

import java.util.List;

public interface WallpaperBeanDao extends XBaseDao<WallpaperBean> {

   void saveWallpaperData(List<WallpaperBean> wallpapers)throws Exception;

   WallpaperBean getWallpaper(String id);

   List<WallpaperBean> getAllSelectWallpaper();

   List<WallpaperBean> getllWallpaperByCollection()throws Exception;
}
