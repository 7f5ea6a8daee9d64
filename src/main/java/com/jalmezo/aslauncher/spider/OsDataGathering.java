package com.jalmezo.aslauncher.spider;

import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.bll.application.gathering.DefaultDataGathering;

import java.util.HashMap;

public class OsDataGathering extends DefaultDataGathering {

    {
        SpiderManager.getInstance().init();
    }

    @Override
    public void gathering(HashMap<String, String> paramsMap, String showName) {
        super.gathering(paramsMap,showName);
        SpiderManager.getInstance().putSpiderBuild(SpiderBuild.builder()
                .param(paramsMap)
                .setAction(showName)
                .sendDb());
    }


}
