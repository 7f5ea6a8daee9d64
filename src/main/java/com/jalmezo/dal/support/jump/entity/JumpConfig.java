/*
 * Holds one serializable jump setting: a nullable integer type code, meant to match JumpType
 * codes, and an optional RouterInfo with the routing details.
 */
package com.jalmezo.dal.support.jump.entity;

import java.io.Serializable;

/**
 * 存放跳转配置
 */
public class JumpConfig implements Serializable {

    /**
     * 跳转类型，表示用哪种方式进行跳转，取值见JumpType
     */
    private Integer type;    //0 内部跳转 1 打开浏览器或路由等等 2启动webView 等H5 打开传递
    private RouterInfo param;   //需要内部跳转 param 可为空

    /**
     * Falls back to defVal only when type is null; a stored 0 comes back as 0.
     */
    public int getType(int defVal) {
        if (type != null) {
            return type;
        }
        return defVal;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public RouterInfo getParam() {
        return param;
    }

    public void setParam(RouterInfo param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "JumpConfig{" +
                "type=" + type +
                ", param=" + param +
                '}';
    }

}
