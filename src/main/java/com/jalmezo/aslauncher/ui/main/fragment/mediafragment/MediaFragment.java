/*
 * Shows a vertical list of recommended content rows and reports how long it stays on screen.
 * onCreate injects a MediaPresenter and binds this fragment to it. The first time the fragment
 * becomes visible, and on each refreshData, it asks for recommend data, which returns through
 * onRequestDataTest and replaces the adapter's list. Row holders request more pages through
 * onLoadMore. The paged result returns through onRequestPageData, routed by row type. Visibility
 * callbacks record a start time and send the stay time as a page_view event when the user leaves.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.base.BaseFragment;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.adapter.MediaCommonAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.HomeCommonRowType;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second.BaseMediaViewHolder;
import com.jalmezo.dal.http.response.RecommendListResponse;
import com.jalmezo.dal.http.response.RecommendResponse;
import com.jalmezo.support.xlog.XLog;

import javax.inject.Inject;

@Deprecated
public class MediaFragment extends BaseFragment implements MediaContact.IMediaViewer, BaseMediaViewHolder.BaseMediaViewHolderListener {

    ZuiVerticalRecyclerView recyclerView;
    MediaCommonAdapter adapter;
    private View view;

    @Inject
    MediaPresenter presenter;

    /**
     * Set by onFirstUserVisible and onUserVisible. onUserInvisible unboxes it, so one of those
     * must run first.
     */
    Long startTime;
    RecommendResponse recommendResponse;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before bind, because presenter stays null until the injector sets
        // it.
        getViewerComponent().inject(this);//注入
        presenter.bind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so initView, and with it the
        // adapter setup, runs only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragmnet_media, container, false);
            initView();
            XLog.i("mlog", "网络变化了44444");
        }
        return view;
    }


    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Only the first visit loads data. Later visits reuse the current list unless refreshData
        // asks again.
        presenter.requestDataTest();
        startTime = SystemClock.elapsedRealtime();
        XLog.e("MediaFragment_startTime", startTime + "");
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        startTime = SystemClock.elapsedRealtime();
        XLog.e("MediaFragment_startTime", startTime + "");
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        Long endTime = SystemClock.elapsedRealtime();
        // Elapsed milliseconds on the monotonic clock, unaffected by wall-clock changes. For
        // example, start 10000 and end 25000 report stay_time "15000".
        Long temp = endTime - startTime;
        SpiderManager.getInstance().putSpiderBuild(
                SpiderBuild.builder().param("page_type", String.valueOf(1))
                        .param("page_name", "推荐内容")
                        .param("stay_time", String.valueOf(temp))
                        .setTopic("page_view").setAction("out")
        );
    }

    @Override
    public void refreshData() {
        super.refreshData();
        XLog.i("mlog", "网络变化了33333");
        presenter.requestDataTest();
    }


    @Override
    public void findLastFocusView(boolean isUpOrDown) {
        // Focus is taken only when an adapter is set and at least one child exists. Passing true
        // also moves the selection to row 0; passing false leaves the selection untouched here.
        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getChildCount() > 0) {
            recyclerView.requestFocus();
            if (isUpOrDown) {
                recyclerView.setSelectedPosition(0);
            }

        }
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.rv);
        // Turning off both clips lets items draw outside their own bounds and into the list's
        // padding.
        recyclerView.setClipChildren(false);
        recyclerView.setClipToPadding(false);
        CommonRecyclerAdapter wrapAdapter;
        adapter = new MediaCommonAdapter(this);
        // The list shows the wrapper, but the field keeps the inner adapter, which is the one
        // later calls update.
        wrapAdapter = CommonRecyclerAdapter.single(adapter);
        recyclerView.setAdapter(wrapAdapter);
    }


    @Override
    public void onRequestDataTest(RecommendResponse recommendResponse) {
        // The presenter calls this with a fresh or cached response. The whole list is replaced and
        // redrawn.
        adapter.setList(recommendResponse.getData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPageData(RecommendListResponse recommendPageResponse, int type) {
        XLog.i("mlog", "onRequestPageData recommendPageResponse:" + recommendPageResponse + ",type:" + type);
        // Routes the page by row type code. If the matching holder is null, or the type matches
        // none of the five codes, the page is dropped. On a failed request the presenter passes
        // null, and that null goes to addListData as is.
        if (HomeCommonRowType.FIVE_APP.getCode() == type) {
            if (adapter.getHomeFiveAppViewHolder() != null) {
                adapter.getHomeFiveAppViewHolder().addListData(recommendPageResponse);
            }
        } else if (HomeCommonRowType.FIVE_MOVIE.getCode() == type) {
            if (adapter.getHomeFiveMovieViewHolder() != null) {
                adapter.getHomeFiveMovieViewHolder().addListData(recommendPageResponse);
            }
        } else if (HomeCommonRowType.FIVE_MUSIC.getCode() == type) {
            if (adapter.getHomeFiveMusicViewHolder() != null) {
                adapter.getHomeFiveMusicViewHolder().addListData(recommendPageResponse);
            }
        } else if (HomeCommonRowType.THREE_NEWS.getCode() == type) {
            if (adapter.getHomeThreeNewsViewHolder() != null) {
                adapter.getHomeThreeNewsViewHolder().addListData(recommendPageResponse);
            }
        } else if (HomeCommonRowType.THREE_LIVE.getCode() == type) {
            if (adapter.getHomeThreeLiveViewHolder() != null) {
                adapter.getHomeThreeLiveViewHolder().addListData(recommendPageResponse);
            }
        }
    }

    @Override
    public void onLoadMore(int page, int navId, int type) {
        XLog.i("mlog", "onLoadMore page:" + page + ",navId:" + navId + ",type:" + type);
        // The type is passed through so that the reply in onRequestPageData reaches the same row.
        presenter.requestPageData(page, navId, type);
    }

}
