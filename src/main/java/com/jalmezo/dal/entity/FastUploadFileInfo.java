/*
 * Describes one received file as a row of the ORM table that is generated from the @Table and
 * @Column annotations. Callers fill it through the setters before storing it.
 */
package com.jalmezo.dal.entity;

import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

/**
 * A file received by the LAN upload, stored through FastUploadFileInfo_RORM.
 */
@Table
public class FastUploadFileInfo {
    /**
     * id is the primary key, so storing a file with an id that already exists addresses the same
     * row. It has no accessor here; only the ORM or classes in this package set it.
     */
    @Column(primaryKey = true)
    String id;
    @Column
    int fType;
    @Column
    String name;
    @Column
    String filePath;
    @Column
    long time;
    /**
     * size is stored as text, not as a byte count, so it keeps whatever form the caller wrote.
     */
    @Column
    String size;

    public int getfType() {
        return fType;
    }

    public void setfType(int fType) {
        this.fType = fType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
