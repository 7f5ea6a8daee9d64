/*
 * DAO contract for SpiderRecord rows grouped by a topic string: list, count and delete one topic's
 * records, and list the distinct topics.
 */
package com.jalmezo.dal.db.dao.contract;

import com.jalmezo.dal.db.dao.XBaseDao;
import com.jalmezo.dal.db.model.SpiderRecord;

import java.util.List;

public interface SpiderEventDao extends XBaseDao<SpiderRecord> {

    List<SpiderRecord> queryAllByTopic(String topic) throws Exception;

    int queryCountByTopic(String topic) throws Exception;

    void delAllByTopic(String topic) throws Exception;

    List<String> queryAllTopicList() throws Exception;
}
