/*
 * Pairs a PhrikeAppEntity with an error message. Both are fixed at construction and read through
 * getters, with no setters.
 */
package com.jalmezo.bll.rxevents.phrike;

import com.jalmezo.dal.entity.PhrikeAppEntity;

import java.io.Serializable;

public class PhrikeAppErrorEvent implements Serializable {
    private PhrikeAppEntity appEntity;
    private String message;
    public PhrikeAppErrorEvent(PhrikeAppEntity appEntity,String message) {
        this.appEntity = appEntity;
        this.message = message;
    }
    public PhrikeAppEntity getAppEntity() {
        return appEntity;
    }

    public String getMessage() {
        return message;
    }
}
