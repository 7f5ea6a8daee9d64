/*
 * Stores and reads WallpaperBean rows. Saving uses the download URL as the id for beans that have
 * no id, drops beans that have neither, and writes the rest in one insertOrUpdate call. Two raw
 * SQL reads return the wallpapers whose ids also appear in the WallpaperOperationBean or
 * WallpaperCollectionBean table. The other wallpaper DAOs fill those tables using the same id
 * rule.
 */
package com.jalmezo.dal.db.dao.impl;

import android.text.TextUtils;

import com.jalmezo.dal.db.dao.XBaseDaoImpl;
import com.jalmezo.dal.db.dao.contract.WallpaperBeanDao;
import com.jalmezo.dal.entity.WallpaperBean;
import com.wangjie.rapidorm.core.generate.builder.Where;

import java.util.ArrayList;
import java.util.List;

public class WallpaperBeanDaoImpl extends XBaseDaoImpl<WallpaperBean> implements WallpaperBeanDao {
    public WallpaperBeanDaoImpl() {
        super(WallpaperBean.class);
    }

    private int mLoopNum;

    /**
     * 更新壁纸数据如果没有id就使用下载地址作为id
     *
     * @param wallpapers 新数据
     */
    @Override
    public void saveWallpaperData(List<WallpaperBean> wallpapers) throws Exception {
        List<WallpaperBean> wallpaperBeanList = new ArrayList<>();
        // Keeps only beans that end up with a non-empty id. For example, a bean with an empty id
        // and downloadUrl "u" is kept with id "u", while one with both empty is skipped.
        for (WallpaperBean wallpaperBean : wallpapers) {
            if (TextUtils.isEmpty(wallpaperBean.id)) {
                //没有 id使用下载地址
                if (!TextUtils.isEmpty(wallpaperBean.downloadUrl)) {
                    // This changes the caller's bean, so its id stays set after the call returns.
                    wallpaperBean.id = wallpaperBean.downloadUrl;
                    wallpaperBeanList.add(wallpaperBean);
                }
            } else {
                wallpaperBeanList.add(wallpaperBean);
            }
        }
        // An empty input, or one made only of beans with no id and no URL, writes nothing.
        if (wallpaperBeanList.size() != 0) {
            insertOrUpdate(wallpaperBeanList);
        }
    }

    /**
     * 根据id获取对象
     */
    @Override
    public WallpaperBean getWallpaper(String id) {
        try {
            return queryBuilder().setWhere(Where.eq("id", id)).queryFirst();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取那些设置为壁纸的数据
     */
    @Override
    public List<WallpaperBean> getAllSelectWallpaper() {
        try {
            String sql = "SELECT * FROM WallpaperBean WHERE id IN ( SELECT id FROM WallpaperOperationBean)";
            // The SQL needs no bind arguments, so an empty array is passed. On error the stack
            // trace is printed and null is returned.
            List<WallpaperBean> wallpaperBeanList = rawQuery(sql, new String[0]);
            return wallpaperBeanList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an SQL IN placeholder group with one ? per element. For three ids, i=0 appends "(?",
     * i=1 appends ",?" and i=2 appends ",?)", giving "(?,?,?)"; one id gives "(?)" and an empty
     * list gives "". Only the list size is used.
     */
    public static String assemblingSql(List<String> idList) {
        StringBuffer whereSql = new StringBuffer();
        for (int i = 0; i < idList.size(); i++) {
            if (i == 0) {
                whereSql.append("(");
                whereSql.append("?");
                if (idList.size() == 1) {
                    whereSql.append(")");
                }
            } else if (i == idList.size() - 1 && idList.size() != 1) {
                whereSql.append(",");
                whereSql.append("?");
                whereSql.append(")");
            } else {
                whereSql.append(",");
                whereSql.append("?");
            }
        }
        return whereSql.toString();
    }

    /**
     * 获取那些收藏的壁纸
     */
    @Override
    public List<WallpaperBean> getllWallpaperByCollection() throws Exception {
        String sql = "SELECT * FROM WallpaperBean WHERE id IN ( SELECT id FROM WallpaperCollectionBean)";
        // Unlike getAllSelectWallpaper, this method lets query errors reach the caller.
        List<WallpaperBean> wallpaperBeanList = rawQuery(sql, new String[0]);
        return wallpaperBeanList;

    }
}
