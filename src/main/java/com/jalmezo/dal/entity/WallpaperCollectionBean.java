/*
 * A row of an ORM table keyed by id, with a category. Only setters exist, so this class is
 * written, not read.
 */
package com.jalmezo.dal.entity;

import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

@Table
public class WallpaperCollectionBean {
    @Column(primaryKey = true)
    String id;
    @Column
    String category;

    public void setId(String id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
