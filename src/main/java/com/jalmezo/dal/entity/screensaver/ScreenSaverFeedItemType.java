/*
 * Lists screensaver item kinds, each with an int code, and maps a code back to its constant.
 */
package com.jalmezo.dal.entity.screensaver;

/**
 * 屏幕保护内容展示type
 */

public enum ScreenSaverFeedItemType {
    TYPE_MEDIA(0),
    TYPE_APP(1),
    TYPE_NEWS(2),
    TYPE_PIC(3),
    TYPE_VIDEO(4),
    TYPE_LOCAL(100),
    TYPE_QUARTZ_CLOCK(101),
    TYPE_DIGITAL_CLOCK(102),
    TYPE_CUSTOM(103),
    TYPE_UNKNOWN(-1);

    int code;

    ScreenSaverFeedItemType(int code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first match; an unlisted code such as 5
     * yields TYPE_UNKNOWN, never null.
     */
    public static ScreenSaverFeedItemType convert(int code) {
        for (ScreenSaverFeedItemType particleType : values()) {
            if (particleType.getCode() == code) {
                return particleType;
            }
        }
        return TYPE_UNKNOWN;
    }

    public int getCode() {
        return code;
    }
}
