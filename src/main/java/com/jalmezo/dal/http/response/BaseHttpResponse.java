package com.jalmezo.dal.http.response;

/**
 * The envelope of every API answer: code (0 = OK, see ResponseCode) and message.
 */
public class BaseHttpResponse {
    protected int code;
    protected String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
