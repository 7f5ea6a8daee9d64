package com.jalmezo.dal.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the home feed: its id (nav_id of its further pages), type, name and first items.
 */
public class ContentRowInfo implements Serializable {
    private int id;
    private int type;
    private String name;
    private List<ContentInfo> items;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<ContentInfo> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ContentRowInfo{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", items=" + items +
                '}';
    }
}
