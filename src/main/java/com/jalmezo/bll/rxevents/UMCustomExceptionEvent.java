/*
 * Describes an error by its type, message and package name, all final and set once in the
 * constructor.
 */
package com.jalmezo.bll.rxevents;

import java.io.Serializable;

public class UMCustomExceptionEvent implements Serializable {

    //download type
    public static final String TYPE_DOWNLOAD = "download_error";

    //install type
    public static final String TYPE_INSTALL = "install_error";

    //network type
    public static final String TYPE_NETWORK = "network_error";

    //other type
    public static final String TYPE_OTHER = "other_error";

    //the error type
    private final String type;

    //the errorMessage
    private final String errorMsg;

    //the packagename
    private final String packagename;

    /**
     * type is not checked against the four TYPE_ constants, so any string, null included, is
     * accepted.
     */
    public UMCustomExceptionEvent(String type, String errorMsg, String packagename) {
        this.type = type;
        this.errorMsg = errorMsg;
        this.packagename = packagename;
    }

    public String getType() {
        return type;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getPackagename() {
        return packagename;
    }
}
