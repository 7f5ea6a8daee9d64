/*
 * Carries one public integer, addNum, set in the constructor and writable afterwards.
 */
package com.jalmezo.bll.rxevents;

import java.io.Serializable;

public class UpdataChangeDataEvent implements Serializable {

    public int addNum;

    public UpdataChangeDataEvent(int addNum){
        this.addNum = addNum;
    }


}
