/*
 * Records a wallpaper as a WallpaperOperationBean row, the table that getAllSelectWallpaper in
 * WallpaperBeanDaoImpl joins against. The key is the wallpaper's id, or its download URL when the
 * id is empty, and a bean with neither is skipped.
 */
package com.jalmezo.dal.db.dao.impl;

import android.text.TextUtils;

import com.jalmezo.dal.db.dao.XBaseDaoImpl;
import com.jalmezo.dal.db.dao.contract.WallpaperOperationBeanDao;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.dal.entity.WallpaperOperationBean;

public class WallpaperOperationBeanDaoImpl extends XBaseDaoImpl<WallpaperOperationBean> implements WallpaperOperationBeanDao {
    public WallpaperOperationBeanDaoImpl() {
        super(WallpaperOperationBean.class);
    }



    @Override
    public void saveSelectWallpaper(WallpaperBean wallpaperBean) {
        WallpaperOperationBean wallpaperOperationBean = new WallpaperOperationBean();
        String id = "";
        if (TextUtils.isEmpty(wallpaperBean.id)) {
            if (!TextUtils.isEmpty(wallpaperBean.downloadUrl)) {
                id = wallpaperBean.downloadUrl;
            } else {
                return;
            }
        } else {
            id = wallpaperBean.getId();
        }
        wallpaperOperationBean.setId(id);
        wallpaperOperationBean.setCategory(wallpaperBean.getCategory());
        // Write failures are printed and swallowed, in line with the interface method declaring no
        // exceptions.
        try {
            insertOrUpdate(wallpaperOperationBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
