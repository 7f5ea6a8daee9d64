package com.jalmezo.aslauncher.spider;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.util.SystemInfoUtil;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.util.MD5Util;

public class SpiderBootPlayUtils {

    public static SpiderBootPlayUtils getInstance() {
        return Holder.instance;
    }

    private static long lastUpTime = 0;
    private static String devbootId = null;

    /**
     * 获取上一次上报的时间
     */
    public long getLastUpTime() {
        return lastUpTime;
    }

    /**
     * 每次进行上报都会刷新时间
     */
    public void initLastUpTime() {
        lastUpTime = System.currentTimeMillis();
    }

    /**
     * 获取设备开机运行标识
     */
    public String getDevBootId() {
        devbootId = SpUtils.getInstance().getString("BOOT_ID");
        return devbootId;
    }

    /**
     * 生成一个唯一设备开机运行标识
     */
    public void initDevbootId() {
        String puuid = SystemInfoUtil.getUUID(ASApplication.instance);
        StringBuilder sb = new StringBuilder();
        sb.append(puuid).append(MD5Util.md5(System.currentTimeMillis() + ""));
        SpUtils.getInstance().putString("BOOT_ID", sb.toString());
    }

    private static class Holder {
        private static SpiderBootPlayUtils instance = new SpiderBootPlayUtils();
    }
}
