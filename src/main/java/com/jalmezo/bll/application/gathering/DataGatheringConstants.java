/*
 * Collects the event-type strings that are passed as the type argument to
 * DataGatheringHelper.gathering, with one nested interface per event family. Fields declared in an
 * interface are implicitly public, static and final, so each value is a compile-time constant that
 * can be used as OnAppOpen.function_app_open without creating an instance.
 */
package com.jalmezo.bll.application.gathering;

public final class DataGatheringConstants {
    public interface OnAppOpen {
        String function_app_open = "app_open";
    }

    public interface OnAppDown {
        String function_app_downloaded = "app_downloaded";
    }

    public interface OnSpecialFunc {
        String function_special_func = "special_func";
    }

    public interface OnAppInstall {
        String function_app_install = "app_installed";
    }

    public interface OnAppUnInstall {
        String function_app_uninstall = "app_uninstalled";
    }

    public interface OnWallpaperFunc {
        String function_wallpaper_setting = "wallpaper_setting";
    }

    public interface OnLocalInstallApp {
        String function_local_install_app = "local_install_app";
    }

    public interface OnSysPerformance {
        String function_sys_performance = "sys_performance";
    }

    public interface OnContentClick {
        String function_content_click = "content_click";
    }

    public interface OnContentSelect {
        String function_content_select = "content_select";
    }

    public interface OnContentShow {
        String function_content_show = "content_show";
    }

    /**
     * This is the only family that holds three constants: one each for a show, an unshow and a
     * click event on the same space.
     */
    public interface OnAdvSpace {
        String function_advice_space_show = "adv_space_show";
        String function_advice_space_unshow = "adv_space_unshow";
        String function_advice_space_click = "adv_space_click";
    }

    public interface OnPageView {
        String function_page_view = "page_view";
    }

    public interface OnBootPlay {
        String function_boot_detall = "boot_detail";
    }
}
