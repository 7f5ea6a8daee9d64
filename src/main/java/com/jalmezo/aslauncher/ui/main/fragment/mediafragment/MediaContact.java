/*
 * Pairs the presenter and viewer contracts of the media screen. The presenter takes the recommend
 * request and the paged-list request, and the viewer receives each result, with the paged call's
 * type handed back for routing.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment;

import com.jalmezo.dal.http.response.RecommendListResponse;
import com.jalmezo.dal.http.response.RecommendResponse;
import com.jalmezo.support.mvp.presenter.Presenter;
import com.jalmezo.support.mvp.viewer.Viewer;

public class MediaContact {

    interface IMediaPresenter extends Presenter {
        void requestDataTest();

        void requestPageData(int page, int navId, int type);
    }

    interface IMediaViewer extends Viewer {
        void onRequestDataTest(RecommendResponse recommendResponse);

        void onRequestPageData(RecommendListResponse recommendPageResponse, int type);
    }

}
