/*
 * Fetches recommend data and paged recommend lists through MainInteractor, moves results to the
 * main thread and hands them to the viewer. Each subscription's Disposable goes to BasePresenter
 * through attachDisposable. A successful recommend response is saved as JSON in SpUtils under
 * "RecommendResponse" and replayed from there when a later request fails.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment;

import android.text.TextUtils;

import com.jalmezo.aslauncher.application.scheduler.AppSchedulers;
import com.jalmezo.aslauncher.ui.base.presenter.BasePresenter;
import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.dal.http.response.RecommendListResponse;
import com.jalmezo.dal.http.response.RecommendResponse;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.compat.RxCompatObserver;
import com.jalmezo.support.compat.subscriber.RxCompatException;
import com.jalmezo.support.mvp.viewer.Viewer;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class MediaPresenter extends BasePresenter implements MediaContact.IMediaPresenter {

    /**
     * Held weakly so the presenter does not keep the fragment alive. get() returns null once the
     * viewer has been collected.
     */
    private WeakReference<MediaContact.IMediaViewer> viewer;
    @Inject
    MainInteractor mainInteractor;

    @Inject
    public MediaPresenter(Viewer viewer) {
        // The injected Viewer must implement IMediaViewer, or this cast throws ClassCastException
        // while the presenter is built.
        this.viewer = new WeakReference<>((MediaContact.IMediaViewer) viewer);
    }

    @Override
    public void requestDataTest() {
        mainInteractor.requestRecommend().observeOn(AppSchedulers.main()).subscribe(new RxCompatObserver<RecommendResponse>() {
            @Override
            public void onSubscribeCompat(Disposable d) {
                attachDisposable(d);
            }

            @Override
            public void onNextCompat(RecommendResponse recommendResponse) {
                // Each success is cached before the view updates, so the error path below always
                // replays the latest good response.
                SpUtils.getInstance().putString("RecommendResponse", DalGsonHelper.getGson().toJson(recommendResponse));
                viewer.get().onRequestDataTest(recommendResponse);
            }

            @Override
            public void onErrorCompat(RxCompatException compatException) {
                super.onErrorCompat(compatException);
                // fall back to the last cached response
                String recommendResponse = SpUtils.getInstance().getString("RecommendResponse");
                // If nothing has been cached yet, the viewer gets no callback and keeps its
                // current content.
                if (!TextUtils.isEmpty(recommendResponse)) {
                    RecommendResponse cachedResponse = DalGsonHelper.getGson().fromJson(recommendResponse, RecommendResponse.class);
                    viewer.get().onRequestDataTest(cachedResponse);
                }

            }
        });
    }

    @Override
    public void requestPageData(int page, int navId, int type) {
        mainInteractor.requestRecommendList(page,navId).observeOn(AppSchedulers.main()).subscribe(new RxCompatObserver<RecommendListResponse>() {
            @Override
            public void onSubscribeCompat(Disposable d) {
                attachDisposable(d);
            }

            @Override
            public void onNextCompat(RecommendListResponse recommendPageResponse) {
                // The caller's type is echoed so the fragment can pick the row the page belongs
                // to.
                viewer.get().onRequestPageData(recommendPageResponse, type);
            }

            @Override
            public void onErrorCompat(RxCompatException compatException) {
                super.onErrorCompat(compatException);
                // On failure the viewer still gets a callback, with a null response and the same
                // type.
                viewer.get().onRequestPageData(null, type);
            }
        });
    }


}
