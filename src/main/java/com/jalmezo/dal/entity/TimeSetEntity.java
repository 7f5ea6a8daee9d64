/*
 * Pairs a display string for a time option with an integer value and a selection flag, as a
 * serializable item.
 */
package com.jalmezo.dal.entity;

import java.io.Serializable;

public class TimeSetEntity implements Serializable {
    private String time;
    private int realTime;
    /**
     * Not set by the constructor, so every new item starts at 0, which means unselected.
     */
    int isSelect;// 1选中,0未选中

    public TimeSetEntity(String time, int realTime){
        this.time = time;
        this.realTime = realTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRealTime() {
        return realTime;
    }

    public void setRealTime(int realTime) {
        this.realTime = realTime;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
