package com.jalmezo.dal.entity;

import java.io.Serializable;

/**
 * Paging of a feed: total is the number of pages.
 */
public class PageBeanInfo implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "PageBeanInfo{total=" + total + '}';
    }
}
