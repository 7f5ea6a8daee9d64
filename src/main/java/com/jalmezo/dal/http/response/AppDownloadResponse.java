/*
 * Response whose data holds the download metadata for one app. code and message come from
 * BaseHttpResponse. DataBean keeps snake_case names such as tag_desc in both fields and accessors,
 * so the field names and the payload keys match one to one.
 */
package com.jalmezo.dal.http.response;

import java.io.Serializable;

public class AppDownloadResponse extends BaseHttpResponse {

    /**
     * Holds the single app record. It is null until setData runs or a parser fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reads code and message from the superclass fields directly, so those fields must stay
     * visible to subclasses.
     */
    @Override
    public String toString() {
        return "AppDownloadResponse{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Implements Serializable on its own, so the app record can be stored or passed without the
     * outer response.
     */
    public static class DataBean implements Serializable{
        private int appid;
        private String apptitle;
        private String appico;
        /**
         * A string, not a number. Comparing sizes needs parsing first, and parsing fails on any
         * value with a unit suffix.
         */
        private String appsize;
        private String packname;
        private String banben;
        /**
         * An int, while banben above is a String. Numeric comparison of two records must use
         * appcode.
         */
        private int appcode;
        /**
         * Stored as text, so sorting by it compares strings. For example "9" sorts after "10".
         */
        private String downnum;
        /**
         * A float, which defaults to 0.0 when the payload has no score; an absent score cannot be
         * told apart from a real zero.
         */
        private float score;
        private String tag;
        private String tag_desc;
        /**
         * Kept as the raw string from the payload. Turning it into a color is left to the caller.
         */
        private String tag_color;
        private String downurl;
        private String reurl;
        private String reurl2;
        /**
         * An int, so the largest value it can hold is 2,147,483,647 bytes, about 2 GiB.
         */
        private int content_length;
        /**
         * Kept as given. Nothing in this class checks its format or length.
         */
        private String md5v;
        private String dburl;

        public int getAppid() {
            return appid;
        }

        public void setAppid(int appid) {
            this.appid = appid;
        }

        public String getApptitle() {
            return apptitle;
        }

        public void setApptitle(String apptitle) {
            this.apptitle = apptitle;
        }

        public String getAppico() {
            return appico;
        }

        public void setAppico(String appico) {
            this.appico = appico;
        }

        public String getAppsize() {
            return appsize;
        }

        public void setAppsize(String appsize) {
            this.appsize = appsize;
        }

        public String getPackname() {
            return packname;
        }

        public void setPackname(String packname) {
            this.packname = packname;
        }

        public String getBanben() {
            return banben;
        }

        public void setBanben(String banben) {
            this.banben = banben;
        }

        public int getAppcode() {
            return appcode;
        }

        public void setAppcode(int appcode) {
            this.appcode = appcode;
        }

        public String getDownnum() {
            return downnum;
        }

        public void setDownnum(String downnum) {
            this.downnum = downnum;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag_desc() {
            return tag_desc;
        }

        public void setTag_desc(String tag_desc) {
            this.tag_desc = tag_desc;
        }

        public String getTag_color() {
            return tag_color;
        }

        public void setTag_color(String tag_color) {
            this.tag_color = tag_color;
        }

        public String getDownurl() {
            return downurl;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }

        public String getReurl() {
            return reurl;
        }

        public void setReurl(String reurl) {
            this.reurl = reurl;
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

        public String getMd5v() {
            return md5v;
        }

        public void setMd5v(String md5v) {
            this.md5v = md5v;
        }

        public String getDburl() {
            return dburl;
        }

        public void setDburl(String dburl) {
            this.dburl = dburl;
        }

        /**
         * Lists all 18 fields in declaration order. String fields are quoted, so an empty string
         * shows as '' and a missing one as 'null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "appid=" + appid +
                    ", apptitle='" + apptitle + '\'' +
                    ", appico='" + appico + '\'' +
                    ", appsize='" + appsize + '\'' +
                    ", packname='" + packname + '\'' +
                    ", banben='" + banben + '\'' +
                    ", appcode=" + appcode +
                    ", downnum='" + downnum + '\'' +
                    ", score=" + score +
                    ", tag='" + tag + '\'' +
                    ", tag_desc='" + tag_desc + '\'' +
                    ", tag_color='" + tag_color + '\'' +
                    ", downurl='" + downurl + '\'' +
                    ", reurl='" + reurl + '\'' +
                    ", reurl2='" + reurl2 + '\'' +
                    ", content_length=" + content_length +
                    ", md5v='" + md5v + '\'' +
                    ", dburl='" + dburl + '\'' +
                    '}';
        }
    }
}
