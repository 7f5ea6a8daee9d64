/*
 * Callback that hands a SpiderBuild to whoever implements it.
 */
package com.jalmezo.aslauncher.ui.main.interfaces;

import com.jalmezo.aslauncher.spider.modle.SpiderBuild;

public interface ContentSpiderListener {
    void OnSpiderBuildCallBack(SpiderBuild baseSpiderBuild);
}
