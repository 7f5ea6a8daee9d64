/*
 * Base screensaver item that Gson fills from a numeric "type" code and a "jumpConfig" object. It
 * implements IScreenSaverProtocol with no image and with its jump configuration taken from the
 * field. Subclasses such as ScreenSaverLocal override the image source.
 */
package com.jalmezo.dal.entity.screensaver;

import com.google.gson.annotations.SerializedName;
import com.jalmezo.dal.support.jump.entity.JumpConfig;

import java.io.Serializable;

public class ScreenSaverFeedItem implements Serializable, IScreenSaverProtocol {

    /**
     * 内容类型
     */
    @SerializedName("type")
    private Integer type;
    /**
     * 通用跳转配置
     */
    @SerializedName("jumpConfig")
    private JumpConfig jumpConfig;

    /**
     * Returns null in the base class; only subclasses that override it supply an image source.
     */
    @Override
    public Object getScreenSaverImageUrl() {
        return null;
    }

    @Override
    public JumpConfig getScreenSaverJumpConfig() {
        return getJumpConfig();
    }

    /**
     * type is a boxed Integer and is null when the JSON omits it; unboxing null into
     * ScreenSaverFeedItemType.convert(int) would throw a NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public JumpConfig getJumpConfig() {
        return jumpConfig;
    }

    public void setJumpConfig(JumpConfig jumpConfig) {
        this.jumpConfig = jumpConfig;
    }

    @Override
    public String toString() {
        return "ScreenSaverFeedItem{" +
                "type=" + type +
                ", jumpConfig=" + jumpConfig +
                '}';
    }
}
