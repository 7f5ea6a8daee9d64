/*
 * DAO contract for AdInfoBean rows: an existence check, lookup by id, and updates of status, view
 * count and jump configuration. Every method may throw.
 */
package com.jalmezo.dal.db.dao.contract;

import com.jalmezo.dal.db.dao.XBaseDao;
import com.jalmezo.dal.entity.AdInfoBean;

public interface AdInfoDao extends XBaseDao<AdInfoBean> {

    //是否已经含有了该广告
    boolean isContains(AdInfoBean adInfoBean) throws Exception;

    void updateAdInfoStatus(AdInfoBean adInfo) throws Exception;

    AdInfoBean queryAdInfoById(Integer id) throws Exception;

    void setAdInfoJumpConfig(AdInfoBean adInfo) throws Exception;
}
