/*
 * Maps stored integer codes to ad read states; convert scans every constant and falls back to
 * UNKNOWN for any code with no match.
 */
package com.jalmezo.dal.db.model;

public enum AdInfoStatus {
    UNREAD(0),//未阅读
    READED(1),//阅读
    HIDE(2),//屏蔽
    UNKNOWN(-1);//未知

    int code;

    AdInfoStatus(int code) {
        this.code = code;
    }

    public static AdInfoStatus convert(int code){
        for(AdInfoStatus status : values()){
            if(status.code == code){
                return status;
            }
        }
        return UNKNOWN;
    }
}
