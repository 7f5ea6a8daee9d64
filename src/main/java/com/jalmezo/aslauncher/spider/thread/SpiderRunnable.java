/*
 * Uploads a single tracking entry straight away, without storing it locally. run URL-encodes the
 * build's toString text, wraps it in a one-element JSON array, and URL-encodes that array into a
 * cloned event's list. It then uploads the serialized event under the build's topic and logs the
 * response message.
 */
package com.jalmezo.aslauncher.spider.thread;

import com.jalmezo.aslauncher.spider.SpiderDesHelper;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.spider.modle.SpiderEvent;
import com.jalmezo.bll.interactor.impl.SpiderInteractorImpl;
import com.jalmezo.dal.http.response.SpiderResponse;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SpiderRunnable implements ISpiderRunnable, Runnable {

    private SpiderBuild spiderBuild;//埋点构建对象

    private SpiderEvent spiderEvent;

    public SpiderRunnable(SpiderEvent event, SpiderBuild spiderBuild) {
        this.spiderBuild = spiderBuild;
        // Working on the clone keeps the setList call in run off the caller's event object.
        this.spiderEvent = event.clone();
    }

    @Override
    public void run() {
        List<String> listId = new ArrayList<>();
        // The entry is encoded twice: once on its own here and again as part of the JSON array
        // below.
        listId.add(SpiderDesHelper.getInstance().urlEncode(spiderBuild.toString()));
        //list 转json
        String json = DalGsonHelper.getGson().toJson(listId);
        spiderEvent.setList(SpiderDesHelper.getInstance().urlEncode(json));
        //事件转json
        String eventJsonData = DalGsonHelper.getGson().toJson(spiderEvent);
        //异步上传埋点
        SpiderInteractorImpl.getInstance().uploadingSpiderEvent(spiderBuild.getTopic(), eventJsonData)
                .subscribe(new RxCompatObserver<SpiderResponse>() {
                    @Override
                    public void onSubscribeCompat(Disposable d) {

                    }

                    @Override
                    public void onNextCompat(SpiderResponse spiderResponse) {
                        // Only the reply's message is used, and only for logging.
                        XLog.e("SpiderInteractorImpl",spiderResponse.getMessage());
                    }
                });
    }
}
