/*
 * Holds a row's nullable Integer type code and its list of items, and is marked Serializable so
 * the whole row can be serialized with its items.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.entity;

import java.io.Serializable;
import java.util.List;

public class HomeCommonRowEntity implements Serializable {
    private Integer type;
    List<HomeCommonRowItem> items;

    public Integer getType() {
        return type;
    }

    /**
     * Returns the stored type, or defType when none was set; for example, a null type with defType
     * 0 gives 0, where unboxing getType() would throw instead.
     */
    public int getType(int defType) {

        if (type != null) {
            return type;
        } else {
            return defType;
        }
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<HomeCommonRowItem> getItems() {
        return items;
    }

    public void setItems(List<HomeCommonRowItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "HomeCommonRowEntity{" +
                "type=" + type +
                ", items=" + items +
                '}';
    }
}
