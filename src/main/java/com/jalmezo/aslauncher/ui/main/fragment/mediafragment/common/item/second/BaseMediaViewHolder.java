/*
 * Base holder for a row with a horizontal tile list that asks for further pages as the user
 * scrolls toward its end. When scrolling stops and the last visible tile is within 20 of the end,
 * the scroll listener calls the listener with the next page number and the row's id and type.
 * addListData takes the reply, clears the in-flight flag, records the page total and appends the
 * items. bindRow resets the paging state when the holder moves to another row. A subclass must
 * assign itemSeizeAdapter and the listener before any reply arrives.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiHorizontalRecyclerView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.dal.entity.ContentInfo;
import com.jalmezo.dal.entity.ContentRowInfo;
import com.jalmezo.dal.http.response.RecommendListResponse;
import com.jalmezo.support.xlog.XLog;

public class BaseMediaViewHolder extends BaseLazyViewHolder {
    /**
     * Next page number to request. It is post-incremented on every request, so the first request
     * asks for page 2, the next for page 3, and so on.
     */
    int page = 2;
    /**
     * Set when a request is considered and cleared only by addListData or a rebind, so no second
     * request goes out while one is pending.
     */
    boolean isLoading;
    ZuiHorizontalRecyclerView recyclerView;
    ContentRowInfo vm;
    CommonMultiSeizeAdapter<ContentInfo> itemSeizeAdapter;
    /**
     * Stays 0 until the row's first response arrives; 0 is read as "total unknown".
     */
    int totalPage;
    BaseMediaViewHolderListener baseMediaViewHolderListener;

    public BaseMediaViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.rv);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only lists laid out by a GridLayoutManager are checked; with any other layout
                // manager no load is triggered.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    if (recyclerView.getAdapter() == null) {
                        return;
                    }
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Example: with 30 tiles, the threshold is index 10. A last visible index
                        // of 10 triggers a load; an index of 9 does not.
                        if (lastVisibleItemPosition >= (totalItemCount - 20)) {
                            if (visibleItemCount > 0) {

                                if (vm != null && getBaseMediaViewHolderListener() != null) {
                                    if (isLoading) {
                                        return;
                                    }
                                    isLoading = true;
                                    XLog.i("zxh", "totalPage : " + totalPage + "---,page:" + page + ",vm.getId():" + vm.getId());
                                    // While the total is unknown (0), a request is always sent.
                                    // Once it is known, requests go out only while page ≤
                                    // totalPage. Example: with a total of 3, pages 2 and 3 are
                                    // requested and page 4 is not.
                                    if (totalPage == 0) {
                                        getBaseMediaViewHolderListener().onLoadMore(page++, vm.getId(), vm.getType());
                                    } else if (totalPage >= page) {
                                        getBaseMediaViewHolderListener().onLoadMore(page++, vm.getId(), vm.getType());
                                    }
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds the holder to a row. A holder rebound to another row starts that row's paging again.
     */
    void bindRow(ContentRowInfo row) {
        // This is a reference comparison, so binding the same row object again keeps the current
        // page and loading state.
        if (row != vm) {
            page = 2;
            totalPage = 0;
            isLoading = false;
        }
        vm = row;
    }

    public void addListData(RecommendListResponse vm) {
        // This runs before the null check, so a null reply still unblocks further requests. The
        // page counter was already advanced when the request went out, so the next request asks
        // for the following page.
        isLoading = false;
        if (null == vm) {
            return;
        }
        totalPage = vm.getData().getPage().getTotal();
        itemSeizeAdapter.addList(vm.getData().getList());
        // The start of the inserted range is the new size minus the added count. Example: 10 tiles
        // plus 5 new ones gives size 15, so the range starts at 10 with a count of 5.
        itemSeizeAdapter.notifyItemRangeInserted(itemSeizeAdapter.getList().size() - vm.getData().getList().size(), vm.getData().getList().size());
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {

    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {

    }

    public BaseMediaViewHolderListener getBaseMediaViewHolderListener() {
        return baseMediaViewHolderListener;
    }

    public void setBaseMediaViewHolderListener(BaseMediaViewHolderListener baseMediaViewHolderListener) {
        this.baseMediaViewHolderListener = baseMediaViewHolderListener;
    }

    /**
     * The callback receives the page number to fetch plus the row's id and type, taken from the
     * bound ContentRowInfo.
     */
    public interface BaseMediaViewHolderListener {
        void onLoadMore(int page, int id, int type);
    }
}
