/*
 * Constants for the launcher's click and home-row animations, plus a lazy accessor for the default
 * locale.
 */
package com.jalmezo.aslauncher.control.view.fuctionclick;

import dagger.Lazy;

import java.util.Locale;

public final class AppSessionConfiguration {
    private AppSessionConfiguration() {
    }

    /**
     * 单点域控制
     */
    public static final boolean IS_CUSTOM_BLOCK = true;

    /**
     * 主页焦点背景
     */
    public static final int DURATION_FOCUSED_BG_ALPHA = 0;

    /**
     * Duration value kept beside the other animation timings.
     */
    public static final int ACTIVITY_TRANSITION_DURATION = 400;

    /**
     * 点击缩放动画时长
     */
    public static final int CLICK_SCALE_DURATION = 80;
    /**
     * 首页大卡片正常状态的上、下间距
     */
    public static final int SPACE_HOME_ROW_CLOSED = 60;

    /**
     * 首页大卡片放大后的上、下间距
     */
    public static final int SPACE_HOME_ROW_EXPANDED = 56;

    /**
     * 首页大卡片放大后的悬浮卡片实际高度
     */
    public static final int HEIGHT_HOME_ROW_EXPANDED_HOVE_RCARD = 290;

    /**
     * 延迟获取地区
     */
    public static final Lazy<Locale> LOCALE_LAZY = () -> Locale.getDefault();
}
