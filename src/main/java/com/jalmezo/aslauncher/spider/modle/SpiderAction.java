/*
 * Holds the action names that SpiderBuild stores in its action field, as plain string constants
 * grouped inside an annotation type.
 */
package com.jalmezo.aslauncher.spider.modle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention keeps the annotation out of class files; its String members are compile-time
 * constants inlined wherever used.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SpiderAction {
    String NOACTION = "unknown";
    String CLICK = "click";
    String SHOW = "show";
    String OPEN = "open";
    String CLOSE = "close";
    String CLEAR = "clear";
    String RECEIVE = "receive";
    String INSTALL = "installed";
    String UNINSTALL = "uninstalled";
    String PERFORMANCE = "performance";
    String EXCEPTION = "exception";
    String SELECT = "select";
    String DOUSB = "do_usb";
    String DOWN_APP = "down_app";
    String LOCAL_INSTALL_APP = "local_install_app";
    String UNINSTALL_BTN = "uninstall_btn";
    String WALLPAGER_SETTING = "wallpaper_setting";
    String UPDATE = "update";
    String UPDATED = "updated";
    /**
     * UNKNOW has the same text as NOACTION, so the two compare equal as strings.
     */
    String UNKNOW = "unknown";
    String IN = "in";
    String OUT = "out";
    String CONNECT = "connect";
}
