/*
 * Serializable bean holding one nullable Integer id, three int fields and eleven String fields,
 * each paired with a get and set method. toString lists all fifteen fields.
 */
package com.jalmezo.dal.entity;

import java.io.Serializable;

public class HomeUpdateEntity implements Serializable {
    /**
     * Boxed, so unlike the int fields it can be null, and toString then prints it as null.
     */
    private Integer id;
    /**
     * Like the other int fields, it reads 0 when it has never been set.
     */
    private int vcode;
    private String vname;
    private String update_des;
    private String update_mdl;
    private int isforce;//强制升级
    private String downurl;
    private String reurl1;
    private String reurl2;
    /**
     * An int, so it cannot hold values above 2147483647.
     */
    private int content_length;
    private String packname;
    private String md5v;
    private String icon;
    private String title;
    private String size;

    public Integer getId() {
        return id;
    }

    /**
     * Accepts null, since id is an Integer.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public int getVcode() {
        return vcode;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getUpdate_des() {
        return update_des;
    }

    public void setUpdate_des(String update_des) {
        this.update_des = update_des;
    }

    public String getUpdate_mdl() {
        return update_mdl;
    }

    public void setUpdate_mdl(String update_mdl) {
        this.update_mdl = update_mdl;
    }

    public int getIsforce() {
        return Integer.parseInt(update_mdl);
    }

    public void setIsforce(int isforce) {
        this.isforce = isforce;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getReurl1() {
        return reurl1;
    }

    public void setReurl1(String reurl1) {
        this.reurl1 = reurl1;
    }

    public String getReurl2() {
        return reurl2;
    }

    public void setReurl2(String reurl2) {
        this.reurl2 = reurl2;
    }

    public int getContent_length() {
        return content_length;
    }

    public void setContent_length(int content_length) {
        this.content_length = content_length;
    }

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public String getMd5v() {
        return md5v;
    }

    public void setMd5v(String md5v) {
        this.md5v = md5v;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "HomeUpdateEntity{" +
                "id=" + id +
                ", vcode=" + vcode +
                ", vname='" + vname + '\'' +
                ", update_des='" + update_des + '\'' +
                ", update_mdl='" + update_mdl + '\'' +
                ", isforce=" + isforce +
                ", downurl='" + downurl + '\'' +
                ", reurl1='" + reurl1 + '\'' +
                ", reurl2='" + reurl2 + '\'' +
                ", content_length=" + content_length +
                ", packname='" + packname + '\'' +
                ", md5v='" + md5v + '\'' +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
