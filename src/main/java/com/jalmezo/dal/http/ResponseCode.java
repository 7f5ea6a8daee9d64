/*
 * Holds numeric codes that are compared with a response's code field.
 */
package com.jalmezo.dal.http;

public class ResponseCode {
    /**
     * 成功登录 并且 app选择过主题
     */
    public static final int SUCCEED_LOGIN_SELECT_CATE = 6214;

    public static final int ERROR_TOKEN_EXPIRES = 104;
}
