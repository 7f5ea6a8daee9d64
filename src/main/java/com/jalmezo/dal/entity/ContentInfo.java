/*
 * Holds one feed item as Gson fills it from JSON: its picture, its source, what a click jumps to,
 * and its place by block, row and column ids. Its fields are read only through getters.
 */
package com.jalmezo.dal.entity;

import com.google.gson.annotations.SerializedName;
import com.jalmezo.dal.support.jump.entity.JumpConfig;

import java.io.Serializable;

/**
 * One item of a home feed row.
 */
public class ContentInfo implements Serializable {
    private int id;
    private String name;
    private String img;
    private int block_id;
    private int row_id;
    private int col_id;
    private int source;
    /**
     * The JSON key is the Java keyword package, which cannot be a field name, so this maps the key
     * onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private JumpConfig jump;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getBlock_id() {
        return block_id;
    }

    public int getRow_id() {
        return row_id;
    }

    public int getCol_id() {
        return col_id;
    }

    public int getSource() {
        return source;
    }

    public String getPackageX() {
        return packageX;
    }

    public JumpConfig getJump() {
        return jump;
    }

    /**
     * Leaves out the picture, the block, row and column ids and the source, so a log line shows
     * only the item and its target.
     */
    @Override
    public String toString() {
        return "ContentInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", packageX='" + packageX + '\'' +
                ", jump=" + jump +
                '}';
    }
}
