/*
 * Implements AppInfoDao with the inherited query builder. All three methods catch any exception,
 * print its stack trace, and return an empty list or null instead of throwing.
 */
package com.jalmezo.dal.db.dao.impl;

import com.jalmezo.dal.db.dao.XBaseDaoImpl;
import com.jalmezo.dal.db.dao.contract.AppInfoDao;
import com.jalmezo.dal.entity.AppInfo;
import com.wangjie.rapidorm.core.generate.builder.Where;

import java.util.ArrayList;
import java.util.List;

public class AppInfoDaoImpl extends XBaseDaoImpl<AppInfo> implements AppInfoDao {

    public AppInfoDaoImpl() {
        super(AppInfo.class);
    }

    @Override
    public List<AppInfo> queryList() {
        try {
            // Returns every row, ordered by the position column.
            return queryBuilder()
                    .addOrder("position", true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
            // Failure gives an empty list, not null, so callers can iterate over the result
            // without a null check.
            return new ArrayList<>();
        }
    }

    @Override
    public AppInfo queryById(String packageName) {
        try {
            // Rows match on the packageName column, and the limit of one keeps the query to a
            // single row. The result is null when there is no match or an error.
            return queryBuilder()
                    .setWhere(Where.eq("packageName", packageName))
                    .setLimit(1)
                    .queryFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<AppInfo> queryRecommendList() {
        // Only rows with isRecommend true, ordered by position; errors are logged and give an
        // empty list.
        try {
            return queryBuilder()
                    .setWhere(Where.eq("isRecommend", true))
                    .addOrder("position", true)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
