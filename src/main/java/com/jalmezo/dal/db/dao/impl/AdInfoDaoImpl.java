/*
 * Implements AdInfoDao with the query and update builders inherited from DaoProxy, matching rows
 * on the id column. Updates write only the named columns, so other stored fields of the row keep
 * their values.
 */
package com.jalmezo.dal.db.dao.impl;

import com.jalmezo.dal.db.dao.XBaseDaoImpl;
import com.jalmezo.dal.db.dao.contract.AdInfoDao;
import com.jalmezo.dal.entity.AdInfoBean;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.xlog.XLog;
import com.wangjie.rapidorm.core.generate.builder.Where;

public class AdInfoDaoImpl extends XBaseDaoImpl<AdInfoBean> implements AdInfoDao {

    public AdInfoDaoImpl() {
        super(AdInfoBean.class);
    }

    @Override
    public boolean isContains(AdInfoBean adInfoBean) throws Exception {
        // Looks up the first row whose id equals the bean's id; any match means the ad is already
        // stored.
        AdInfoBean adInfoBean1 = queryBuilder()
                .setWhere(Where.eq("id", adInfoBean.getId()))
                .queryFirst();
        return (adInfoBean1 == null) ? false : true;
    }

    @Override
    public void updateAdInfoStatus(AdInfoBean adInfo) throws Exception{
        // A null bean is ignored and no update is issued.
        if (adInfo == null) {
            return;
        }
        updateBuilder().setWhere(Where.eq("id", adInfo.getId()))
                .addUpdateColumn("status", adInfo.getStatus())
                .addUpdateColumn("already_look_num", adInfo.getAlready_look_num())
                .update();
    }

    @Override
    public void setAdInfoJumpConfig(AdInfoBean adInfo) throws Exception {
        // The jump config is serialized with the shared Gson instance, logged, and then stored as
        // a JSON string in jumpConfigStr.
        XLog.e("setAdInfoJumpConfig", DalGsonHelper.getGson().toJson(adInfo.getJump()));
        updateBuilder().setWhere(Where.eq("id", adInfo.getId()))
                .addUpdateColumn("jumpConfigStr", DalGsonHelper.getGson().toJson(adInfo.getJump()))
                .update();
    }

    @Override
    public AdInfoBean queryAdInfoById(Integer id) throws Exception {
        return queryBuilder()
                .setWhere(Where.eq("id", id))
                .queryFirst();
    }
}
