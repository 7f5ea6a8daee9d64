/*
 * Carries an event for either a positioned item or a data change. The two constructors fill
 * separate fields, and any field a constructor leaves unset keeps its default of false or zero.
 */
package com.jalmezo.bll.rxevents;

import java.io.Serializable;

public class AppItemAlphaViewEvent implements Serializable {

    //if true position is deep
    boolean isDeep;
    int position;

    boolean isDataChange;

    /**
     * Leaves isDataChange false, so this form reads as a position event.
     */
    public AppItemAlphaViewEvent(boolean isDeep, int position) {
        this.position = position;
        this.isDeep = isDeep;
    }

    /**
     * Leaves isDeep false and position zero, so isDataChange is the only field that tells this
     * form apart from a shallow event at position zero.
     */
    public AppItemAlphaViewEvent(boolean isDataChange) {
        this.isDataChange = isDataChange;
    }

    public boolean isDataChange() {
        return isDataChange;
    }

    public void setDataChange(boolean dataChange) {
        isDataChange = dataChange;
    }

    public boolean isDeep() {
        return isDeep;
    }

    public void setDeep(boolean deep) {
        isDeep = deep;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "AppItemAlphaViewEvent{" +
                "position=" + position +
                ", isDeep=" + isDeep +
                ", isDataChange=" + isDataChange +
                '}';
    }
}
