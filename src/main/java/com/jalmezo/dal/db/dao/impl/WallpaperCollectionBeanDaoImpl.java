/*
 * Keeps the collected wallpapers as WallpaperCollectionBean rows keyed by the wallpaper's id, or
 * by its download URL when the id is empty. Saving, deleting and the membership check all derive
 * the key this way, so a wallpaper saved under its URL is found and removed under that same key.
 * All exceptions reach the caller.
 */
package com.jalmezo.dal.db.dao.impl;

import android.text.TextUtils;

import com.jalmezo.dal.db.dao.XBaseDaoImpl;
import com.jalmezo.dal.db.dao.contract.WallpaperCollectionBeanDao;
import com.jalmezo.dal.entity.WallpaperBean;
import com.jalmezo.dal.entity.WallpaperCollectionBean;
import com.wangjie.rapidorm.core.generate.builder.Where;

import java.util.List;

public class WallpaperCollectionBeanDaoImpl extends XBaseDaoImpl<WallpaperCollectionBean> implements WallpaperCollectionBeanDao {
    public WallpaperCollectionBeanDaoImpl() {
        super(WallpaperCollectionBean.class);
    }

    /**
     * 需要收藏的背景，如果没有ID,就使用下载地址作为id
     */
    @Override
    public void saveSelectWallpaper(WallpaperBean wallpaperBean) throws Exception {
        WallpaperCollectionBean wallpaperCollectionBean = new WallpaperCollectionBean();

        // A bean with neither an id nor a download URL is not stored.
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

        // Only the key and the category are copied into the collection row.
        wallpaperCollectionBean.setId(id);
        wallpaperCollectionBean.setCategory(wallpaperBean.getCategory());
        insertOrUpdate(wallpaperCollectionBean);
    }

    @Override
    public void delectWallpaper(WallpaperBean wallpaperBean) throws Exception {
        // With an empty id the download URL becomes the key, even when the URL is also empty.
        deleteBuilder().setWhere(Where.eq("id", TextUtils.isEmpty(wallpaperBean.id) ? wallpaperBean.downloadUrl : wallpaperBean.getId())).delete();
    }

    @Override
    public boolean isCollection(WallpaperBean wallpaperBean) throws Exception {
        WallpaperCollectionBean wallpaperCollectionBean = queryBuilder().setWhere(Where.eq("id", TextUtils.isEmpty(wallpaperBean.id) ? wallpaperBean.downloadUrl : wallpaperBean.getId())).queryFirst();
        return wallpaperCollectionBean != null;
    }

    @Override
    public int getCollectionWallpaperNum() throws Exception {
        // Counts by loading every row and taking the list size.
        List<WallpaperCollectionBean> list = queryAll();
        return list.size();
    }

    @Override
    public List<WallpaperCollectionBean> getAllCollectionWallpaper() throws Exception {
        return queryAll();
    }
}
