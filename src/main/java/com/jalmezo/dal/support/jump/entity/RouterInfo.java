/*
 * Carries serializable routing details for one jump: how to start the target (startType, compared
 * with the START_TYPE_* constants), how to address it (intentType, compared with the ROUTER_TYPE_*
 * constants), plus package name, categories, flags and a list of arguments. ActionInfo holds the
 * action, component and URI strings, and PactData argument entries can hold further PactData
 * lists. The class only stores and prints these values; nothing here checks that the fields agree
 * with the chosen types.
 */
package com.jalmezo.dal.support.jump.entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 存放路由跳转配置
 */
public class RouterInfo implements Serializable {

    //需要内部跳转 启动方式
    public static final int START_TYPE_ACTIVITY = 0;             //使用startActivity
    public static final int START_TYPE_BROADCAST = 1;            //sendBroadcast
    public static final int START_TYPE_ACTIVITY_INTERNAL = 2;   //内部跳转,使用路由直接跳转
    public static final int START_TYPE_SERVICE = 3;              //start Server
    public static final int START_TYPE_YOUTUBE = 4;              //启动youtube直播

    //路由信息
    public static final int ROUTER_TYPE_ACTION = 1;              //action方式跳转
    public static final int ROUTER_TYPE_URI = 2;                 //URL方式跳转
    public static final int ROUTER_TYPE_COMPONENT = 3;           //ComponentName方式跳转


    //启动方式：
    private int startType; //0:startActivity 1：sendBroadcast(广播) 2:内部跳转,使用路由直接跳转 3: startService 4:启动youtube直播
    /**
     * Compared with ROUTER_TYPE_* values; an unset int reads 0, which matches none of them.
     */
    private int intentType;   //路由类型：1:action方式  2：URL方式  3：ComponentName方式
    private ActionInfo actionObject;    //根据intentType设置需要的数据，路由需要
    private String packageName;         //包名
    /**
     * The getter and setter pass this same array reference through, so edits made on either side
     * are shared.
     */
    private String[] category;     //action跳转
    /**
     * Boxed so that absent flags stay null instead of reading as 0.
     */
    private Integer flags;          //跳转的flags
    /**
     * Top-level arguments; each PactData may carry its own child list, so the arguments form a
     * tree.
     */
    private List<PactData> args;   //参数

    /**
     * An unset startType reads 0, which equals START_TYPE_ACTIVITY, so a missing value selects the
     * activity start.
     */
    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public int getIntentType() {
        return intentType;
    }

    public void setIntentType(int intentType) {
        this.intentType = intentType;
    }

    public ActionInfo getActionObject() {
        return actionObject;
    }

    public void setActionObject(ActionInfo actionObject) {
        this.actionObject = actionObject;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Integer getFlags() {
        return flags;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public List<PactData> getArgs() {
        return args;
    }

    public void setArgs(List<PactData> args) {
        this.args = args;
    }

    public String[] getCategory() {
        return category;
    }

    public void setCategory(String[] category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // Uses Arrays.toString so category prints its elements; actionObject and args print
        // through their own toString methods.
        return "RouterInfo{" +
                "intentType=" + intentType +
                ", startType=" + startType +
                ", actionObject=" + actionObject +
                ", packageName='" + packageName + '\'' +
                ", category=" + Arrays.toString(category) +
                ", flags=" + flags +
                ", args=" + args +
                '}';
    }

    /**
     * String targets for the outer RouterInfo; none is required, and toString prints null for any
     * that are unset.
     */
    public static class ActionInfo implements Serializable {

        private String actionString;
        private String componentString;
        private String actionUri;


        public String getActionString() {
            return actionString;
        }

        public void setActionString(String actionString) {
            this.actionString = actionString;
        }

        public String getComponentString() {
            return componentString;
        }

        public void setComponentString(String componentString) {
            this.componentString = componentString;
        }

        public String getActionUri() {
            return actionUri;
        }

        public void setActionUri(String actionUri) {
            this.actionUri = actionUri;
        }

        @Override
        public String toString() {
            // The printed label is ActionObjectBean, so log lines show that name rather than
            // ActionInfo.
            return "ActionObjectBean{" +
                    "actionString='" + actionString + '\'' +
                    ", componentString='" + componentString + '\'' +
                    ", actionUri='" + actionUri + '\'' +
                    '}';
        }
    }

    /**
     * One argument entry: key, value text and a vtype string, with bundleValue holding child
     * entries for a nested bundle.
     */
    public static class PactData implements Serializable {
        private String key;
        private String value;
        private String vtype;
        private List<PactData> bundleValue;  //嵌套的Bundle参数

        public List<PactData> getBundleValue() {
            return bundleValue;
        }

        public void setBundleValue(List<PactData> bundleValue) {
            this.bundleValue = bundleValue;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getVtype() {
            return vtype;
        }

        public void setVtype(String vtype) {
            this.vtype = vtype;
        }

        @Override
        public String toString() {
            // Prints bundleValue through List.toString, which calls each child's toString, so the
            // output nests as deep as the entries do.
            return "PactData{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    ", vtype='" + vtype + '\'' +
                    ", bundleValue=" + bundleValue +
                    '}';
        }
    }
}
