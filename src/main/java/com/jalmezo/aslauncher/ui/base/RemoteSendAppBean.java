/*
 * Serializable holder for one app entry sent remotely, with fields read and written through plain
 * getters and setters.
 */
package com.jalmezo.aslauncher.ui.base;

import java.io.Serializable;

/**
 * Because it is Serializable, every field must stay a serializable type. With no serialVersionUID
 * declared, the JVM derives one from the class shape, so adding, removing or renaming fields
 * changes it and breaks reading older serialized forms.
 */
public class RemoteSendAppBean implements Serializable {


    private String reurl;
    /**
     * A primitive int, so it reads 0 when never set, while the String fields stay null.
     */
    private int content_length;


    private String url;
    private String appico;
    private String title;
    private String packname;
    private String md5v;
    private String banben;
    private String appid;
    private String reurl2;

    public String getReurl() {
        return reurl;
    }

    public void setReurl(String reurl) {
        this.reurl = reurl;
    }

    public int getContent_length() {
        return content_length;
    }

    public void setContent_length(int content_length) {
        this.content_length = content_length;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppico() {
        return appico;
    }

    public void setAppico(String appico) {
        this.appico = appico;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getBanben() {
        return banben;
    }

    public void setBanben(String banben) {
        this.banben = banben;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getReurl2() {
        return reurl2;
    }

    public void setReurl2(String reurl2) {
        this.reurl2 = reurl2;
    }

    @Override
    public String toString() {
        // Lists only seven fields: reurl, reurl2 and content_length are left out. String
        // concatenation prints an unset field as null inside the quotes, and the label text
        // differs from the class name, so search logs for that label.
        return "RemoteSentAppBean{" +
                "url='" + url + '\'' +
                ", appico='" + appico + '\'' +
                ", title='" + title + '\'' +
                ", packname='" + packname + '\'' +
                ", md5v='" + md5v + '\'' +
                ", banben='" + banben + '\'' +
                ", appid='" + appid + '\'' +
                '}';
    }
}
