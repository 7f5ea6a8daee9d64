/*
 * Maps the integer row type codes used by the media adapter to named row kinds. convert scans
 * every value in turn and returns UNKNOWN for a code it doesn't list, so convert(7) gives UNKNOWN.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common;

public enum HomeCommonRowType {
    FIVE_APP(1),
    FIVE_MOVIE(2),
    FIVE_MUSIC(3),
    THREE_NEWS(4),
    THREE_LIVE(5),

    TITLE(100),
    UNKNOWN(-1);

    int code;

    HomeCommonRowType(int code) {
        this.code = code;
    }

    public static HomeCommonRowType convert(int code) {
        for (HomeCommonRowType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }
}
