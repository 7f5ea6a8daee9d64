/*
 * Loads the stored fast-upload file records of type 2 from FastUploadFileInteractor on the
 * database scheduler and delivers them to the viewer on the main thread. requestFastUploadInfo and
 * requestDelete both end by pushing the full list to onRequestFastUploadInfo, with the flag false
 * for a reload and true after a deletion. requestInsert stores nothing itself; a non-null record
 * only triggers a reload. Each subscription is passed to the base presenter through
 * attachDisposable.
 */
package com.jalmezo.aslauncher.ui.filefast;

import android.content.Context;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.aslauncher.util.FilesUtil;
import com.jalmezo.bll.application.configuration.scheduler.ProviderSchedulers;
import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;
import com.jalmezo.dal.entity.FastUploadFileInfo;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.mvp.viewer.Viewer;
import com.jalmezo.support.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class FileFastTransmissionPresenter extends BasePresenter implements FileFastTransmissionContract.IFileFastTransmissionPresenter {

    /**
     * Weak reference to the screen; every callback reads it again with get().
     */
    private WeakReference<FileFastTransmissionContract.IFileFastTransmissionViewer> viewer;

    private Context context;

    @Inject
    FastUploadFileInteractor fastUploadFileInteractor;

    @Inject
    public FileFastTransmissionPresenter(Viewer viewer) {
        // The cast requires the injected Viewer to be an IFileFastTransmissionViewer, and the
        // context is read from that same viewer.
        this.viewer = new WeakReference<>((FileFastTransmissionContract.IFileFastTransmissionViewer) viewer);
        this.context = viewer.context();
    }

    @Override
    public void requestOpen(FastUploadFileInfo fastUploadFileInfo) {
    }

    @Override
    public void requestFastUploadInfo() {
        Observable.<List<FastUploadFileInfo>>create((emitter -> {
            // The query runs on the ProviderSchedulers.db() thread chosen by subscribeOn below and
            // asks for records of type 2.
            List<FastUploadFileInfo> fastUploadFileInfos = fastUploadFileInteractor.queryFastUploadFileInfoByType(2);
            XLog.i("zxh","fastUploadFileInfos:"+fastUploadFileInfos.toString());
            // Emits a single list per subscription; the emitter is not completed here.
            emitter.onNext(fastUploadFileInfos);
        })).subscribeOn(ProviderSchedulers.db())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<FastUploadFileInfo>>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(List<FastUploadFileInfo> fastUploadFileInfos) {
                        XLog.i("zxh", "fastUploadFileInfos:" + fastUploadFileInfos.size());
                        viewer.get().onRequestFastUploadInfo(fastUploadFileInfos, false);
                    }
                });
    }

    @Override
    public void requestInsert(FastUploadFileInfo fastUploadFileInfo) {
        if (fastUploadFileInfo != null) {
            // The record itself is not read; the screen is refreshed by reading the whole list
            // from the database again.
            requestFastUploadInfo();
        }
    }

    @Override
    public void requestDelete(FastUploadFileInfo fastUploadFileInfo) {
        Observable.<List<FastUploadFileInfo>>create(emitter -> {
            // Order matters: the files on disk are removed first, then the database row, and the
            // list is read again afterwards so the viewer sees the state after deletion. A null
            // record throws inside create and reaches the observer's error path rather than the
            // caller.
            FilesUtil.deleteDir(new File(fastUploadFileInfo.getFilePath()));
            fastUploadFileInteractor.delete(fastUploadFileInfo);
            emitter.onNext(fastUploadFileInteractor.queryFastUploadFileInfoByType(2));
        }).subscribeOn(ProviderSchedulers.db())
                .observeOn(AppSchedulers.main())
                .subscribe(new RxCompatObserver<List<FastUploadFileInfo>>() {
                    @Override
                    public void onSubscribeCompat(Disposable disposable) {
                        attachDisposable(disposable);
                    }

                    @Override
                    public void onNextCompat(List<FastUploadFileInfo> fastUploadFileInfos) {

                        // true tells the viewer that this refresh follows a deletion.
                        viewer.get().onRequestFastUploadInfo(fastUploadFileInfos, true);
                    }

                    @Override
                    public void onCompleteCompat() {
                    }
                });
    }
}
