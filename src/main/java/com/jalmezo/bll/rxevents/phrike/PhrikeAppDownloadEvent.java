/*
 * Wraps a PhrikeAppEntity for a download event. The entity is held by reference and can be
 * replaced through the setter.
 */
package com.jalmezo.bll.rxevents.phrike;

import com.jalmezo.dal.entity.PhrikeAppEntity;

import java.io.Serializable;

public class PhrikeAppDownloadEvent implements Serializable {
    private PhrikeAppEntity appEntity;

    public PhrikeAppDownloadEvent(PhrikeAppEntity appEntity){
        this.appEntity = appEntity;
    }

    public PhrikeAppEntity getAppEntity() {
        return appEntity;
    }

    public void setAppEntity(PhrikeAppEntity appEntity) {
        this.appEntity = appEntity;
    }

}
