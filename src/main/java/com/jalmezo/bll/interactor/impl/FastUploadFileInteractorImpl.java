/*
 * Wraps FastUploadFileInfoDao to store, list and remove fast-upload file records. The constructor
 * injects the DAO through the user interactor component, so the field is set before any other
 * method can run. Insert and both queries catch failures and print the stack trace, and the
 * queries then return null instead of a list. Both delete methods call the DAO without a catch, so
 * its exceptions reach the caller.
 */
package com.jalmezo.bll.interactor.impl;

import com.jalmezo.bll.interactor.base.BaseInteractor;
import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;
import com.jalmezo.dal.db.dao.contract.FastUploadFileInfoDao;
import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class FastUploadFileInteractorImpl extends BaseInteractor implements FastUploadFileInteractor {

    /**
     * Assigned by the members injector during construction; nothing else in this class writes it.
     */
    @Inject
    FastUploadFileInfoDao fastUploadFileInfoDao;


    @Override
    public void insertOrUpdate(FastUploadFileInfo fastUploadFileInfo) {
        // Catches Throwable, so Errors are printed and dropped too, and the caller gets no sign
        // that the record was not saved.
        try {
            fastUploadFileInfoDao.insertOrUpdate(fastUploadFileInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public FastUploadFileInteractorImpl() {
        getProviderUserInteractorComponent().inject(this);
    }

    @Override
    public Observable<String> requestOpenAppTouse() {
        return null;
    }

    @Override
    public List<FastUploadFileInfo> queryFastUploadFileInfoList() {
        try {
            return fastUploadFileInfoDao.queryAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after the DAO threw, so callers must check for null as well as for an empty
        // list.
        return null;
    }

    @Override
    public List<FastUploadFileInfo> queryFastUploadFileInfoByType(int uploadType) {
        try {
            return fastUploadFileInfoDao.queryFastUploadFileInfoByType(uploadType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same null-on-failure rule as queryFastUploadFileInfoList.
        return null;
    }

    @Override
    public void delete(FastUploadFileInfo fastUploadFileInfo) {
        // Only the file path of the argument is used for matching; its other fields are ignored.
        fastUploadFileInfoDao.deleteByFilePath(fastUploadFileInfo.getFilePath());
    }

    @Override
    public void delete(String fastUploadFileInfos) {
        XLog.i("zxh", "fastUploadFileInfos:" + fastUploadFileInfos);
        // The argument is treated as one file path and passed unchanged to deleteByFilePath after
        // logging.
        fastUploadFileInfoDao.deleteByFilePath(fastUploadFileInfos);
    }

}
