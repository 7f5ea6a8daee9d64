package com.jalmezo.dal.db.model;

import java.util.List;

/**
 * The stored records of one topic, as SpiderInteractorImpl.getAllLocalData hands them back.
 */
public class SpiderRecordByTopic {
    private String topic;
    private List<SpiderRecord> data;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public List<SpiderRecord> getData() {
        return data;
    }

    public void setData(List<SpiderRecord> data) {
        this.data = data;
    }
}
