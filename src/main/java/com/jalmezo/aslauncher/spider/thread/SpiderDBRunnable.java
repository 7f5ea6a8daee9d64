/*
 * Stores one tracking payload locally and, when the store hands back records, uploads them
 * together with the new payload. The constructor takes a clone of the event, and run URL-encodes
 * the payload and passes it to SpiderInteractorImpl.storeInLocal along with an empty list to fill.
 * It then builds a JSON array of the returned records plus the new payload, URL-encodes that into
 * the event's list, and uploads the serialized event under the same topic.
 */
package com.jalmezo.aslauncher.spider.thread;

import com.jalmezo.aslauncher.spider.SpiderDesHelper;
import com.jalmezo.aslauncher.spider.modle.SpiderEvent;
import com.jalmezo.bll.interactor.impl.SpiderInteractorImpl;
import com.jalmezo.dal.db.model.SpiderRecord;
import com.jalmezo.dal.http.response.SpiderResponse;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.util.CollectionUtil;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SpiderDBRunnable implements ISpiderRunnable, Runnable {

    private SpiderEvent spiderEvent;

    private String spiderBuildTopic;//埋点日志类型

    private String buildData;

    public SpiderDBRunnable(SpiderEvent event, String spiderBuildTopic, String buildData) {
        // run calls setList on this clone, not on the caller's event object.
        this.spiderEvent = event.clone();
        this.spiderBuildTopic = spiderBuildTopic;//埋点日志类型
        this.buildData = buildData;
    }

    @Override
    public void run() {
        XLog.e("buildData", spiderBuildTopic + "   " + buildData);
        List<SpiderRecord> spiderRecords = new ArrayList<>();
        List<String> listId = new ArrayList<>();
        //加密
        String encodedData = SpiderDesHelper.getInstance().urlEncode(buildData);
        // spiderRecords goes in empty and is read afterwards; if storeInLocal leaves it empty,
        // nothing is uploaded on this run.
        SpiderInteractorImpl.getInstance().storeInLocal(spiderBuildTopic, encodedData, spiderRecords);

        if (!CollectionUtil.isEmpty(spiderRecords)) {
            for (SpiderRecord record : spiderRecords) {
                listId.add(record.getStrJson());
            }
            // The new payload goes last: records with strJson "a" and "b" plus payload "c" give
            // the array ["a","b","c"].
            listId.add(encodedData);
            //list 转json
            String json = DalGsonHelper.getGson().toJson(listId);
            spiderEvent.setList(SpiderDesHelper.getInstance().urlEncode(json));
            //事件转json
            String eventJsonData = DalGsonHelper.getGson().toJson(spiderEvent);
            try {
                spiderRecords.clear();
                listId.clear();
            } catch (Exception e) {
            }
            // The response is ignored, since both callbacks are empty.
            SpiderInteractorImpl.getInstance().uploadingSpiderEvent(spiderBuildTopic, eventJsonData)
                    .subscribe(new RxCompatObserver<SpiderResponse>() {
                        @Override
                        public void onSubscribeCompat(Disposable d) {

                        }

                        @Override
                        public void onNextCompat(SpiderResponse spiderResponse) {

                        }
                    });
        }
    }
}
