/*
 * Uploads every locally stored tracking record, one request per topic. run loads the records
 * grouped by topic through getAllLocalData. For each group it builds a JSON array of the records'
 * strJson values, URL-encodes it into the shared event's list, serializes the event and uploads it
 * under that group's topic.
 */
package com.jalmezo.aslauncher.spider.thread;

import com.jalmezo.aslauncher.spider.SpiderDesHelper;
import com.jalmezo.aslauncher.spider.modle.SpiderEvent;
import com.jalmezo.bll.interactor.impl.SpiderInteractorImpl;
import com.jalmezo.dal.db.model.SpiderRecord;
import com.jalmezo.dal.db.model.SpiderRecordByTopic;
import com.jalmezo.dal.http.response.SpiderResponse;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SpiderJobDbUpAllRunable implements ISpiderRunnable,Runnable {

    /**
     * Not cloned: run changes the caller's own event, which keeps the list of the last group
     * processed.
     */
    SpiderEvent spiderEvent;

    public SpiderJobDbUpAllRunable(SpiderEvent spiderEvent){
        this.spiderEvent=spiderEvent;
    }

    @Override
    public void run() {
        List<SpiderRecordByTopic> dataList = new ArrayList<>();
        // getAllLocalData fills dataList; if it stays empty, no upload is made.
        SpiderInteractorImpl.getInstance().getAllLocalData(dataList);
        if (!CollectionUtil.isEmpty(dataList)) {
            //按 topic 分组上传本地记录
            CollectionUtil._forEach(dataList, spiderRecordByTopic -> {
                List<String> listId = new ArrayList<>();
                for (SpiderRecord record : spiderRecordByTopic.getData()) {
                    listId.add(record.getStrJson());
                }
                //list 转json
                String json = DalGsonHelper.getGson().toJson(listId);
                XLog.e("SpiderJobDbUpAllRunable_listJson",json+"       "+listId.size());
                // setList overwrites the previous group's list, and the event is serialized right
                // after, so each upload carries only its own group's records.
                spiderEvent.setList(SpiderDesHelper.getInstance().urlEncode(json));
                //事件转json
                String eventJsonData = DalGsonHelper.getGson().toJson(spiderEvent);
                listId.clear();
                // Sent under the group's own topic; the response is ignored.
                SpiderInteractorImpl.getInstance().uploadingSpiderEvent(spiderRecordByTopic.getTopic(), eventJsonData)
                        .subscribe(new RxCompatObserver<SpiderResponse>() {
                            @Override
                            public void onSubscribeCompat(Disposable d) {

                            }

                            @Override
                            public void onNextCompat(SpiderResponse spiderResponse) {

                            }
                        });
            });
        }
        try{
            dataList.clear();
        }catch (Exception e){}

    }
}
