/*
 * Declares the per-model contract that callers reach through BllApplication.getFavoriteOperate.
 * Action methods open device screens or switch inputs. Query methods return filter lists, input
 * ids, widget flags, a background resource and a channel name. DefaultFavorite implements all of
 * it, and model classes override parts.
 */
package com.jalmezo.bll.application.favorite;

import android.content.Context;

import com.jalmezo.dal.entity.AppInfo;

import java.util.List;

/**
 * The input id strings returned here are what the H1 and M1 implementations of openInputSource
 * expect as inputSourceId; DefaultFavorite returns an empty id for each.
 */
public interface IFavorite {
    /**
     * 获取推荐app信息
     */
    List<AppInfo> getRecommendAppInfo();

    /**
     * 获取需要过滤的系统app包名
     */
    List<String> getFilterPackageName();

    /**
     * 启动自动梯形校正
     */
    void openAutomaticCorrectionSetting(Context context);

    /**
     * 打开总设置界面
     */
    void openSettings(Context context);

    /**
     * 打开网络设置界面
     */
    void openNetSetting(Context context);

    /**
     * 打开自动调节设置界面
     */
    void openAutomaticSetting(Context context);


    /**
     * 打开手动调节设置界面
     */
    void openCorrectionSetting(Context context);


    /**
     * 打开画面调节设置界面
     */
    void openCorrectionScreenSetting(Context context);

    /**
     * 打开焦距调节设置界面
     */
    void openFocusSetting(Context context);

    /**
     * 打开时间日期设置
     */
    void openTimeSettings(Context context);

    /**
     * 打开信号源设置界面
     */
    void openInputSource(Context context, String inputSourceId);

    /**
     * 判断系统是否有更新
     */
    boolean isSystemOsUpdate(Context context);

    /**
     * 获取vga信号源id
     */
    String inputSourceVgaID();

    /**
     * 获取av2信号源id
     */
    String inputSourceAvIDBack();

    /**
     * 获取av1信号源id
     */
    String inputSourceAvID();

    /**
     * 获取hdmi2信号源id
     */
    String inputSourceHdmi2ID();

    /**
     * 获取hdmi1信号源id
     */
    String inputSourceHdmi1ID();

    /**
     * 判断是否需要隐藏天气widget
     */
    boolean needHideWeatherWidget();


    /**
     * 判断是否需要隐藏清理widget
     */
    boolean needHideCleanWidget();

    /**
     * 默认背景图片id
     */
    int defaultBackgroundResID();

    /**
     * app黑名单
     */
    List<String> blackListInMyAppList();


    /**
     * 获取默认渠道，默认为google_play
     */
    String defaultChannelWhenGetGail();


    /**
     * 是否显示时间设置
     */
    boolean exposeTimeSettings();
}
