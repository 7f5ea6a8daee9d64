/*
 * Reports an app-open event. It builds a SpiderBuild with topic "app_open", action "open" and
 * source "1", adds the package, app name and install flag as string parameters, and hands it to
 * the SpiderManager singleton.
 */
package com.jalmezo.aslauncher.util;

import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;

public class SpiderOpenEventUtil {

    public static void openEvent(String packagename, String appName, int isInstall) {
        SpiderBuild spiderBuild = new SpiderBuild();
        spiderBuild.setTopic("app_open").
                setAction("open").
                param("source", "1");
        spiderBuild.param("packagename", packagename);
        spiderBuild.param("app_name", appName);
        spiderBuild.param("is_install", String.valueOf(isInstall));
        SpiderManager.getInstance().putSpiderBuild(spiderBuild);
    }
}
