/*
 * Holds string constants for the prefs package, grouped into wallpaper and basic-config nested
 * classes, with deprecated wallpaper entries kept alongside the current ones. The class is final
 * and its constructor private, so it serves only as a namespace for these values.
 */
package com.jalmezo.dal.prefs;

public final class PrefsConstants {

    public static final String HOME_UPDATE_IGNORE_VERSION = "home_update_ignore_version";

    public static final String PREFS_CHANNEL_CODE = "PREFS_CHANNEL_CODE"; // 渠道code

    public static final String PREFS_SPLASH_URL = "PREFS_SPLASH_URL"; // 开屏图片url

    public static final String PREFS_COLUMNS = "PREFS_COLUMNS"; // 栏目

    public static final String PREFS_SELECT_PLAYER = "PREFS_SELECT_PLAYER"; // 首选播放器

    public static final String PREFS_CHANNEL_BEAN = "PREFS_CHANNEL_BEAN"; // 渠道

    /**
     * PREFS_GLOBAL and the constants below it share one prefix, and each value equals its constant
     * name.
     */
    public static final String PREFS_GLOBAL = "PREFS_GLOBAL";
    public static final String PREFS_GLOBAL_UNIQUE_CODE = "PREFS_GLOBAL_UNIQUE_CODE";
    public static final String PREFS_GLOBAL_USER_TOKEN = "PREFS_GLOBAL_USER_TOKEN";
    public static final String PREFS_GLOBAL_STAR_COURSE_EXPIRED_TIP_DAYS = "PREFS_GLOBAL_STAR_COURSE_EXPIRED_TIP_DAYS";
    public static final String PREFS_GLOBAL_STAR_COURSE_EXPIRED_TIP_TOGGLE = "PREFS_GLOBAL_STAR_COURSE_EXPIRED_TIP_TOGGLE";
    public static final String PREFS_GLOBAL_INDEX_TIP = "PREFS_GLOBAL_INDEX_TIP";

    public static final String PREFS_USER = "PREFS_USER";

    public static final String USB_PATH = "USB_PATH";

    // 数据
    public static final String DATA_VIDEO_WALLPAPER_SINGLE_SERVER = "data_video_wallpaper_single_server";
    public static final String DATA_WALLPAPER_SINGLE_SERVER = "data_wallpaper_single_server";
    public static final String DATA_MULTI_WALLPAPER = "data_multi_wallpaper";
    public static final String DATA_WEATHER = "data_weather";
    public static final String DATA_WALLPAPER_CATEGORY = "data_wallpaper_category";

    public static final String CITY = "city_local";
    public static final String CITY_LV_1 = "city_level1_local";
    public static final String CITY_LV_2 = "city_level2_local";
    public static final String CITY_LV_3 = "city_level3_local";

    /**
     * The value differs from the constant name; any lookup goes by the value text exactly as
     * written.
     */
    public static final String PRIVACY_SHOW = "privacy_argee";

    /**
     * 默认壁纸的名称
     */
    public static final String DEFAULT_WALLPAPER_NAME = "R.drawable.bg_launcher_default";

    /**
     * Private constructor: no instances, only static access.
     */
    private PrefsConstants() {
    }

    // 壁纸模块相关数据
    public static class WallpaperConstants {
        // 弃用
        @Deprecated
        public static final String CURRENT_WALLPAPER = "current_wallpaper";
        /**
         * Both deprecated keys raise compiler warnings wherever they are referenced.
         */
        @Deprecated
        public static final String CURRENT_WALLPAPER_CATEGORY = "current_wallpaper_category";

        /**
         * The _SEC suffix appears only in the constant name; the stored value is
         * current_start_up_time.
         */
        public static final String CURRENT_START_UP_TIME_SEC = "current_start_up_time";
        public static final String WALLPAPER_DATA = "wallpaper_data";
        public static final String SCREENSAVER_DATA = "screensaver_data";
        /**
         * Unlike its neighbours, this value is upper case and matches its constant name.
         */
        public static final String AUTO_REPLACE_WALLPAPER_TOGGLE = "AUTO_REPLACE_WALLPAPER_TOGGLE";
        /*智能切换 时间记录  sp_ :sharedpreference*/
        public static final String SP_IV_SWITCH_TIME = "sp_iv_switch_time";

    }

    /**
     * 基础配置
     */
    public static class Config {
        /**
         * Weather keys share the config_weather_ prefix; the timezone key below has no config_
         * prefix at all.
         */
        public static final String CONFIG_WEATHER_TEMP_UNIT = "config_weather_temp_unit";
        public static final String CONFIG_WEATHER_LOCAL_AUTO = "config_weather_local_auto";
        public static final String CONFIG_TIMEZONE = "timezone";

        /**
         * One key per card, weather, ad and clean, each prefixed config_card_.
         */
        public static final String CONFIG_CARD_WEATHER = "config_card_weather";
        public static final String CONFIG_CARD_AD = "config_card_ad";
        public static final String CONFIG_CARD_CLEAN = "config_card_clean";

        /**
         * DATA_CITY sits in Config but uses the data_ prefix of the top-level data keys.
         */
        public static final String DATA_CITY = "data_city";
    }

}
