/*
 * Declares the spider record contract: storing records locally under a title and type, reading all
 * local data, and uploading an event as an Observable.
 */
package com.jalmezo.bll.interactor.contract;

import com.jalmezo.dal.db.model.SpiderRecord;
import com.jalmezo.dal.db.model.SpiderRecordByTopic;
import com.jalmezo.dal.http.response.SpiderResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * app 爬虫 数据交互类的基础接口
 */

public interface SpiderInteractor {

    void storeInLocal(String title, String type, List<SpiderRecord> spiderRecords);

    /**
     * Returns void, so any data read can reach the caller only through the passed list or other
     * side effects.
     */
    void getAllLocalData(final List<SpiderRecordByTopic> groupedData);

    Observable<SpiderResponse> uploadingSpiderEvent(String title, String contents);

}
