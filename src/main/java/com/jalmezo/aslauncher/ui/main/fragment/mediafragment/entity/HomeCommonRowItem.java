package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.entity;

import java.io.Serializable;

/**
 * One item of a home row; the row's type is copied onto it when its VM is built.
 */
public class HomeCommonRowItem implements Serializable {
    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
