/*
 * Sends tracking events as topic and message pairs to a web endpoint and buffers them per topic in
 * a local database through SpiderEventDao. storeInLocal inserts messages until a topic holds
 * MAX_DB_SIZE rows, then moves that topic's rows into the caller's list and deletes them.
 * getAllLocalData drains every topic into grouped entries the same way. Both DAO methods report
 * only through the list passed in, and they print exceptions rather than rethrow them.
 */
package com.jalmezo.bll.interactor.impl;

import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.interactor.base.BaseInteractor;
import com.jalmezo.bll.interactor.contract.SpiderInteractor;
import com.jalmezo.dal.db.dao.contract.SpiderEventDao;
import com.jalmezo.dal.db.dao.impl.SpiderEventDaoImpl;
import com.jalmezo.dal.db.model.SpiderRecord;
import com.jalmezo.dal.db.model.SpiderRecordByTopic;
import com.jalmezo.dal.http.XRequestCreator;
import com.jalmezo.dal.http.response.SpiderResponse;
import com.jalmezo.dal.http.webapi.WebApi;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;

import java.util.List;

public class SpiderInteractorImpl implements SpiderInteractor {

    /**
     * Static, so each constructor call replaces the creator that every instance uses.
     */
    static XRequestCreator xRequestCreator;
    public static final int MAX_DB_SIZE = 10;
    private SpiderEventDao spiderEventDao;

    public static SpiderInteractorImpl getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Class initialisation creates the singleton lazily, on the first getInstance call.
     */
    private static class Holder {
        static SpiderInteractorImpl INSTANCE = new SpiderInteractorImpl();

    }

    public SpiderInteractorImpl() {
        xRequestCreator = new XRequestCreator();
        spiderEventDao=new SpiderEventDaoImpl();
    }

    @Override
    public Observable<SpiderResponse> uploadingSpiderEvent(String topicName, String jsonMessage) {
        // Nothing is sent until subscription; the request runs on the network scheduler and goes
        // through the shared default response check.
        return xRequestCreator.createRequest(WebApi.createSpiderUrl(""))
                .post()
                .setSkipEncrypt(true)
                .setDefaultContentType(false)
                .addParameter("topic", topicName)
                .addParameter("message", jsonMessage)
                .observable(SpiderResponse.class)
                .subscribeOn(ProviderSchedulers.net())
                .compose(BaseInteractor.checkResponseDefault());

    }

    @Override
    public void storeInLocal(String topicName, String jsonMessage, List<SpiderRecord> records) {
        try {
            int currentSize=spiderEventDao.queryCountByTopic(topicName);
            // With 9 rows stored, 1+9=10 is not over the limit, so the message is inserted. With
            // 10 stored, 1+10=11 is over it, so all 10 rows move to records and are deleted.
            if(1+currentSize>MAX_DB_SIZE){
                records.addAll(spiderEventDao.queryAllByTopic(topicName));
                spiderEventDao.delAllByTopic(topicName);
            }else{
                XLog.e("storeInLocal_strJson", jsonMessage + "  ");
                SpiderRecord record=new SpiderRecord(topicName,jsonMessage);
                spiderEventDao.insertOrUpdate(record);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void getAllLocalData(List<SpiderRecordByTopic> dataSource) {
        try {
            List<String> topics = spiderEventDao.queryAllTopicList();
            XLog.e("getAllLocalData", topics.toString());
            if (!CollectionUtil.isEmpty(topics)) {
                CollectionUtil._forEach(topics, top -> {
                    try {
                        SpiderRecordByTopic buff = new SpiderRecordByTopic();
                        buff.setTopic(top);
                        buff.setData(spiderEventDao.queryAllByTopic(top));
                        spiderEventDao.delAllByTopic(top);
                        // Added only after the delete returns, so a topic whose delete throws is
                        // left out of dataSource; the inner catch lets the other topics carry on.
                        dataSource.add(buff);
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
