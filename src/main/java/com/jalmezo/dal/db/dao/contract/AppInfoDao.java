/*
 * DAO contract for AppInfo rows: the full list, lookup by package name, and the recommended
 * subset.
 */
package com.jalmezo.dal.db.dao.contract;

import com.jalmezo.dal.db.dao.XBaseDao;
import com.jalmezo.dal.entity.AppInfo;

import java.util.List;

public interface AppInfoDao extends XBaseDao<AppInfo> {

    List<AppInfo> queryList();

    AppInfo queryById(String packageName);

    List<AppInfo> queryRecommendList();
}
