package com.jalmezo.aslauncher.spider;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.spider.modle.SpiderEvent;
import com.jalmezo.aslauncher.spider.thread.SpiderDBRunnable;
import com.jalmezo.aslauncher.spider.thread.SpiderJobDbUpAllRunable;
import com.jalmezo.aslauncher.spider.thread.SpiderRunnable;
import com.jalmezo.aslauncher.spider.thread.SpiderThreadPool;
import com.jalmezo.aslauncher.util.SystemInfoUtil;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.application.info.ProviderApplicationInfo;
import com.jalmezo.support.util.TextUtil;

/**
 * 爬虫管理
 */
public class SpiderManager {

    private SpiderEvent spiderEvent;

    private SpiderManager() {
    }

    public static SpiderManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static SpiderManager instance = new SpiderManager();
    }

    public void init() {
        upSpiderEvent();
    }

    public synchronized void putSpiderBuild(SpiderBuild spiderBuild) {
        if (spiderBuild == null) {
            return;
        }
        if (ASApplication.IS_SCREEN_ON) {
            return;
        }
        if (spiderEvent == null) {
            upSpiderEvent();
        }
        sendEvent(spiderBuild);
    }


    public void upSpiderEvent() {
        ProviderApplicationInfo providerApplicationInfo = ProviderApplicationInfo.getInstance();
        SpiderEvent.Build spiderEventBuild = new SpiderEvent.Build();

        spiderEventBuild.setBrand(SystemInfoUtil.getBrand())  // 装机厂商
                .setAppName(AppInfoUtil.getAppName())    // 系統名稱
                .setBu(AppInfoUtil.getBu())
                .setChennel(providerApplicationInfo.getChannel())// 渠道
                .setDev_uuid(SystemInfoUtil.getDeviceId2(ASApplication.instance))
                .setDeviceId(SystemInfoUtil.getDeviceId(ASApplication.instance))
                .setMac(SystemInfoUtil.getMac(ASApplication.instance))
                .setWifiMac(SystemInfoUtil.getWifiMac(ASApplication.instance))
                .setIp(SystemInfoUtil.getIpAddress(ASApplication.instance))
                .setUUid(SystemInfoUtil.getUUID(ASApplication.instance))
                .setVname(providerApplicationInfo.getVersionName())
                .setVcode("" + providerApplicationInfo.getVersionCode())
                .setPackagename(ASApplication.getInstance().getPackageName())
                .setBluetoothmac(SystemInfoUtil.getBluetoothAddress())
                .setSn(SystemInfoUtil.getSn())
                .setOscode("" + SystemInfoUtil.getOsCode())
                .setOsversion(SystemInfoUtil.getOsVersion())
                .setRomvername(SystemInfoUtil.getRomVerName())
                .setRomverCode(SystemInfoUtil.getRomVerCode())
                .setIs_write(SystemInfoUtil.isSDCardExist() ? "0" : "1")
                .setCpuserial(SystemInfoUtil.getCPUSerial())
                .setPackageList(SystemInfoUtil.getDbPackageList(ASApplication.instance))
                .setRommodel(SystemInfoUtil.getModel())
                .setRommodelnumber(SystemInfoUtil.getProductModeNumber())
                .setApkType("1")
                .setBoxFactory(SystemInfoUtil.getBoxFactory());

        spiderEvent = spiderEventBuild.build();
    }

    private void sendEvent(SpiderBuild spiderBuild) {
        if (TextUtil.isEmpty(spiderBuild.getAction())) {// Action 为空的情况
            spiderBuild.setAction("unknown");
        }
        switch (spiderBuild.getAction()) {
            case "show":
            case "local_install_app":// 这两类场景默认先缓存到数据库
                if (spiderBuild.isInstantUp()) {
                    // 立即推送
                    SpiderThreadPool.getInstance().getNetExecutor().execute(new SpiderRunnable(spiderEvent, spiderBuild));
                } else {
                    // 數據庫緩存
                    SpiderThreadPool.getInstance().getDbExecutor().execute(new SpiderDBRunnable(spiderEvent, spiderBuild.getTopic(), spiderBuild.toString()));
                }
                break;
            default:// 剩余场景直接上送数据
                SpiderThreadPool.getInstance().getNetExecutor().execute(new SpiderRunnable(spiderEvent, spiderBuild));
                break;
        }
    }

    /**
     * 上报全部的缓存
     */
    public void upAllDbData() {
        if (spiderEvent == null) {
            upSpiderEvent();
        }
        SpiderThreadPool.getInstance().getDbExecutor().execute(new SpiderJobDbUpAllRunable(spiderEvent));
    }

}
