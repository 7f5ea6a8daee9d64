/*
 * Declares storage for FastUploadFileInfo records through synchronous insert, delete and query
 * calls, plus one request returned as an Observable.
 */
package com.jalmezo.bll.interactor.contract;

import com.jalmezo.dal.entity.FastUploadFileInfo;

import io.reactivex.Observable;

import java.util.List;

public interface FastUploadFileInteractor {

    void insertOrUpdate(FastUploadFileInfo fastUploadFileInfo);

    /**
     * Two delete overloads: one takes the file key, the other the record itself.
     */
    void delete(String fileKey);

    void delete(FastUploadFileInfo fastUploadFileInfo);

    /**
     * 查询快速投屏
     */
    List<FastUploadFileInfo> queryFastUploadFileInfoList();

    List<FastUploadFileInfo> queryFastUploadFileInfoByType(int fileType);

    Observable<String> requestOpenAppTouse();
}
