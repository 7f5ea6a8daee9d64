/*
 * Implements SpiderEventDao over SpiderRecord rows, filtering on the topic column with the
 * inherited builders. Exceptions pass through to the caller. Topic listing reads a distinct
 * projection of the topic column and copies the topic strings into a new list.
 */
package com.jalmezo.dal.db.dao.impl;

import com.jalmezo.dal.db.dao.XBaseDaoImpl;
import com.jalmezo.dal.db.dao.contract.SpiderEventDao;
import com.jalmezo.dal.db.model.SpiderRecord;
import com.jalmezo.support.usage.XFunc1;
import com.jalmezo.support.util.CollectionUtil;
import com.wangjie.rapidorm.core.generate.builder.Where;

import java.util.ArrayList;
import java.util.List;

public class SpiderEventDaoImpl extends XBaseDaoImpl<SpiderRecord> implements SpiderEventDao {

    public SpiderEventDaoImpl() {
        super(SpiderRecord.class);
    }

    @Override
    public List<SpiderRecord> queryAllByTopic(String topic) throws Exception {
        // Selects only mTime, topic and strJson for one topic, ordered by mTime.
        return queryBuilder()
                .addOrder("mTime", true)
                .addSelectColumn("mTime", "topic", "strJson")
                .setWhere(Where.eq("topic", topic))
                .query();
    }

    @Override
    public int queryCountByTopic(String topic) throws Exception {
        // Counts by loading each matching row with only mTime selected and taking the list size.
        // When CollectionUtil.isEmpty reports the list empty, the count is 0.
        List<SpiderRecord> list = queryBuilder()
                .addSelectColumn("mTime")
                .setWhere(Where.eq("topic", topic)).query();
        return CollectionUtil.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public void delAllByTopic(String topic) throws Exception {
        deleteBuilder().setWhere(Where.eq("topic", topic)).delete();
    }

    @Override
    public List<String> queryAllTopicList() throws Exception {
        List<SpiderRecord> list = queryBuilder()
                .setDistinct(true)
                .addSelectColumn("topic").query();
        // Returns a new list, which is empty when no records came back.
        final List<String> topicList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(list)) {
            CollectionUtil._forEach(list, new XFunc1<SpiderRecord>() {
                @Override
                public void call(SpiderRecord spiderRecord) {
                    topicList.add(spiderRecord.getTopic());
                }
            });
        }
        return topicList;
    }

}
