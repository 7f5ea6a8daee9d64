/*
 * Tracks stored ad records through AdInfoDao and broadcasts the set that is still visible. readOne
 * and hideOne each load one record by id, change its status and write it back. Every change ends
 * in getLocalAdInfoData, which reloads all records, drops those marked HIDE, parses each record's
 * jump config JSON into a JumpConfig, and posts the list on RxBus2. The post always goes inside
 * one shared RefreshLocalAdInfoEvent. Callers reach the single instance through getInstance, which
 * reads it from the Holder class.
 */
package com.jalmezo.aslauncher.util;

import com.jalmezo.aslauncher.application.configuration.receiver.RefreshLocalAdInfoEvent;
import com.jalmezo.dal.db.dao.contract.AdInfoDao;
import com.jalmezo.dal.db.dao.impl.AdInfoDaoImpl;
import com.jalmezo.dal.db.model.AdInfoStatus;
import com.jalmezo.dal.entity.AdInfoBean;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.dal.support.jump.entity.JumpConfig;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    public static class Holder {
        static AdManager INSTANCE = new AdManager();
    }

    public static AdManager getInstance() {
        return AdManager.Holder.INSTANCE;
    }

    AdInfoDao adInfoDao = new AdInfoDaoImpl();

    /**
     * One event object is reused for every post; each refresh only replaces the list it carries.
     */
    RefreshLocalAdInfoEvent refreshLocalAdInfoEvent = new RefreshLocalAdInfoEvent();

    /**
     * Marks the ad READED and counts one more view; once the count reaches look_num the ad is
     * hidden. Example: look_num 3 and already_look_num 2 becomes 3, and 3 >= 3, so it is hidden.
     * An unknown id does nothing, and any exception is printed and swallowed.
     */
    public void readOne(Integer id){
        try{
           AdInfoBean  adInfoBean=  adInfoDao.queryAdInfoById(id);
            if(adInfoBean!=null){
                adInfoBean.setStatus(AdInfoStatus.READED.ordinal());
                int alreadyLookNum=adInfoBean.getAlready_look_num();
                XLog.e("alreadyLookNum",alreadyLookNum +" ");
                adInfoBean.setAlready_look_num(alreadyLookNum+1);
                adInfoDao.updateAdInfoStatus(adInfoBean);
                if (adInfoBean.getAlready_look_num()>=adInfoBean.getLook_num()
                ){
                    // hideOne reloads the record just saved and overwrites READED with HIDE, so
                    // READED only lasts while the view limit is not yet reached.
                    AdManager.getInstance().hideOne(adInfoBean.getId());
                    getLocalAdInfoData();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void hideOne(Integer id){
        try{
            AdInfoBean  adInfoBean=  adInfoDao.queryAdInfoById(id);
            if(adInfoBean!=null){
                adInfoBean.setStatus(AdInfoStatus.HIDE.ordinal());
                adInfoDao.updateAdInfoStatus(adInfoBean);
                getLocalAdInfoData();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * An exception while querying or parsing ends the loop, but the list gathered so far is still
     * posted, so subscribers can receive an empty or partial list.
     */
    public void getLocalAdInfoData() {

        List<AdInfoBean> adInfoBeans = new ArrayList<>();

        try {
            List<AdInfoBean> list = adInfoDao.queryAll();
            for (AdInfoBean adInfoBean : list) {
                XLog.e("getLocalAdInfoData",adInfoBean.getStatus()+"  "+adInfoBean.getId());
                if(adInfoBean != null && adInfoBean.getStatus().intValue() != AdInfoStatus.HIDE.ordinal()){
                    JumpConfig jump = DalGsonHelper.getGson().fromJson(adInfoBean.getJumpConfigStr(), JumpConfig.class);
                    adInfoBean.setJump(jump);
                    adInfoBeans.add(adInfoBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshLocalAdInfoEvent.setAdInfoBeans(adInfoBeans);
        RxBus2.get().post(refreshLocalAdInfoEvent);

    }

}
