/*
 * Row of table spider_event_record holding a topic and a JSON string; SpiderRecord_RORM reads and
 * writes its package-private fields directly.
 */
package com.jalmezo.dal.db.model;

import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

import java.io.Serializable;

@Table(name = "spider_event_record")
public class SpiderRecord implements Serializable {

    public SpiderRecord(String topic, String strJson) {
        this.topic = topic;
        this.strJson = strJson;
    }

    public SpiderRecord() {

    }

    /**
     * SQLite assigns this on insert; in a newly constructed object it stays 0 until the row is
     * read back through parseFromCursor.
     */
    @Column(primaryKey = true, autoincrement = true)
    int mId;

    /**
     * No accessor here and neither constructor sets it.
     */
    @Column
    String mTime;

    @Column
    String topic;

    @Column
    String strJson;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getStrJson() {
        return strJson;
    }

    public void setStrJson(String strJson) {
        this.strJson = strJson;
    }
}
