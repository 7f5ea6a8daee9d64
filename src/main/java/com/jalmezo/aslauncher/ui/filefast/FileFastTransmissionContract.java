/*
 * Defines the contract between the fast-transfer file screen and its presenter: the presenter
 * loads, inserts, deletes and opens uploaded file records, and the viewer receives the resulting
 * list.
 */
package com.jalmezo.aslauncher.ui.filefast;

import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

import java.util.List;

public interface FileFastTransmissionContract {
    interface IFileFastTransmissionViewer extends Viewer{
        /**
         * deleteInfo is true when the list follows a deletion and false for a plain reload.
         */
        void onRequestFastUploadInfo(List<FastUploadFileInfo> fastUploadFileInfos, boolean deleteInfo);
        void onRequestPath(String path);
    }
    interface IFileFastTransmissionPresenter extends Presenter{
        void requestFastUploadInfo();//获取已经上传的文件信息
        void requestInsert(FastUploadFileInfo fastUploadFileInfo);//插入上传信息
        void requestDelete(FastUploadFileInfo fastUploadFileInfo);//删除信息以及对应的文件
        void requestOpen(FastUploadFileInfo fastUploadFileInfo);//打开相应文件
    }
}
