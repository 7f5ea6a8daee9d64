/*
 * Serializable carrier for a list of AdInfoBean entries; the list is null until setAdInfoBeans
 * stores the reference it is given.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import com.jalmezo.dal.entity.AdInfoBean;

import java.io.Serializable;
import java.util.List;

public class RefreshLocalAdInfoEvent implements Serializable {

    private List<AdInfoBean> adInfoBeans;

    public List<AdInfoBean> getAdInfoBeans() {
        return adInfoBeans;
    }

    public void setAdInfoBeans(List<AdInfoBean> adInfoBeans) {
        this.adInfoBeans = adInfoBeans;
    }
}
