/*
 * Maps integer jump codes to named kinds, falling back to UNKNOWN for any unmatched code.
 */
package com.jalmezo.dal.support.jump.entity;

public enum JumpType {
    LAUNCHER_INNER(0),  //内部跳转
    THIRD_OUTER(1), // 需要param 中启动浏览器
    H5(2),
    IMG(3),
    EDUCATION(7),
    UNKNOWN(-1);

    int code;

    JumpType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans every constant in order, so convert(4) returns UNKNOWN, as does convert(-1).
     */
    public static JumpType convert(int code) {
        for (JumpType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }

}
