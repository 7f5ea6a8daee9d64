/*
 * Collects one analytics record through chained calls: a topic prefixed with the value from
 * AppInfoUtil.getBu(), an action name from SpiderAction, string key/value params, and a flag
 * saying whether it is uploaded at once or held back. Each setter returns the same instance, so a
 * record is built in one chain starting from builder(). toString turns only the params map into
 * JSON and logs it.
 */
package com.jalmezo.aslauncher.spider.modle;

import android.text.TextUtils;

import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.xlog.XLog;

import java.util.HashMap;

public class SpiderBuild {
    public HashMap<String, String> params = null;

    public String topic;

    public String action = SpiderAction.NOACTION;

    public boolean isInstantUp = true;

    public SpiderBuild() {
        params = new HashMap<>();
    }

    public SpiderBuild setTopic(String topic) {
        // The prefix is read on each call, so topic "home" with bu "tv" becomes "tv_home"; a
        // second call prefixes its raw argument again, not the stored topic.
        this.topic = AppInfoUtil.getBu() + "_" + topic;
        return this;
    }

    public HashMap<String, String> getParams() {
        // Callers get null rather than an empty map, so they must check for null before iterating.
        if (params == null || params.isEmpty()) {
            return null;
        } else {
            return params;
        }
    }

    public SpiderBuild param(String key, String value) {
        // A pair whose key or value is null or empty is dropped silently; a repeated key
        // overwrites the earlier value.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }
        params.put(key, value);
        return this;
    }

    public SpiderBuild param(HashMap<String, String> hashMap) {
        if (hashMap == null || hashMap.isEmpty()) {
            return this;
        }
        params.putAll(hashMap);
        return this;
    }

    /**
     * 是否即时上传
     */
    public boolean isInstantUp() {
        return isInstantUp;
    }

    public SpiderBuild setInstantUp(boolean instantUp) {
        isInstantUp = instantUp;
        return this;
    }

    /**
     * 关闭即时上传
     */
    public SpiderBuild sendDb() {
        this.isInstantUp = false;
        return this;
    }

    public SpiderBuild setAction(String action) {
        this.action = action;
        return this;
    }

    public SpiderBuild click() {
        setAction(SpiderAction.CLICK);
        return this;
    }

    public SpiderBuild show() {
        setAction(SpiderAction.SHOW);
        return this;
    }

    public SpiderBuild select() {
        setAction(SpiderAction.SELECT);
        return this;
    }

    public String getTopic() {
        return topic;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        // Topic, action and the instant flag are not part of this JSON; an empty map serializes as
        // {}.
        String strJson = DalGsonHelper.getGson().toJson(params);
        XLog.d("yzg_spider_strJson", strJson);
        return strJson;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static SpiderBuild builder() {
        return new SpiderBuild();
    }
}
