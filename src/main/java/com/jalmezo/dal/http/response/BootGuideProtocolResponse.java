/*
 * Carries the user and privacy protocol record returned by the boot guide step. It does not extend
 * BaseHttpResponse, so it has no code or message, and every one of its ten fields is a String.
 */
package com.jalmezo.dal.http.response;

import java.io.Serializable;

public class BootGuideProtocolResponse implements Serializable {

    /**
     * The id is a String, so comparisons must use equals rather than numeric order.
     */
    private String id;
    private String name;
    private String channel;
    private String userpro_html;
    private String userpro_page;
    /**
     * A version held as text. Plain string comparison puts "10" before "9", so ordering versions
     * needs parsing.
     */
    private String privacypro_ver;
    /**
     * The html and page fields each come in user and privacy pairs. Which one a caller reads
     * decides how the protocol is shown.
     */
    private String privacypro_html;
    private String privacypro_page;
    /**
     * created_at and updated_at are plain strings. No date format is enforced here, so parsing
     * them is up to the caller.
     */
    private String created_at;
    private String updated_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUserpro_html() {
        return userpro_html;
    }

    public void setUserpro_html(String userpro_html) {
        this.userpro_html = userpro_html;
    }

    public String getUserpro_page() {
        return userpro_page;
    }

    public void setUserpro_page(String userpro_page) {
        this.userpro_page = userpro_page;
    }

    public String getPrivacypro_ver() {
        return privacypro_ver;
    }

    public void setPrivacypro_ver(String privacypro_ver) {
        this.privacypro_ver = privacypro_ver;
    }

    public String getPrivacypro_html() {
        return privacypro_html;
    }

    public void setPrivacypro_html(String privacypro_html) {
        this.privacypro_html = privacypro_html;
    }

    public String getPrivacypro_page() {
        return privacypro_page;
    }

    public void setPrivacypro_page(String privacypro_page) {
        this.privacypro_page = privacypro_page;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Prints all ten fields in quotes, including the full protocol html, so the output can be
     * long.
     */
    @Override
    public String toString() {
        return "BootGuideProtocolResponse{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", channel='" + channel + '\'' +
                ", userpro_html='" + userpro_html + '\'' +
                ", userpro_page='" + userpro_page + '\'' +
                ", privacypro_ver='" + privacypro_ver + '\'' +
                ", privacypro_html='" + privacypro_html + '\'' +
                ", privacypro_page='" + privacypro_page + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }
}
