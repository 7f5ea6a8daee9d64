/*
 * Shared base for the paged wallpaper lists: a subclass supplies the title and requestPage, and
 * calls showPage when a page arrives. Scrolling in the content view asks for further pages. Focus
 * on another left category clears the grid and asks for page 1, and a retry asks for page 1 again.
 * currentCateId ties these together by naming the category that every request and the shown grid
 * belong to.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import android.os.Bundle;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.adapter.WallpaperLeftAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.adapter.WallpaperLeftItemViewHolder;
import com.jalmezo.aslauncher.ui.wallpaper.net.adapter.NetSingleWallpaperItemViewHolderOwner;
import com.jalmezo.aslauncher.ui.wallpaper.video.view.VideoWallpaperContentView;
import com.jalmezo.dal.http.response.IPageable;
import com.jalmezo.dal.http.response.WallpaperListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories on the left and a paged grid of the focused category on the right: the static and
 * the video wallpaper screens. Focusing another category loads its first page; selecting near the
 * end of the grid loads the next page until the last.
 */
public abstract class BaseWallpaperListActivity extends BaseActivity implements WallpaperLeftItemViewHolder.OnWallpaperLeftItemViewHolderListener {
    private final int titleId;
    protected ZuiVerticalRecyclerView leftRecyclerView;
    protected VideoWallpaperContentView contentView;
    protected WallpaperLeftAdapter leftAdapter;
    /**
     * Category of the shown grid; it is 0 until a focus change or showPage sets it.
     */
    protected int currentCateId;

    protected BaseWallpaperListActivity(int titleId) {
        this.titleId = titleId;
    }

    protected abstract void requestPage(int page, int cateId);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_list);
        ((ZuiTextView) findViewById(R.id.title_tv)).setText(titleId);
        leftRecyclerView = findViewById(R.id.left_rv);
        contentView = findViewById(R.id.rv);
        leftAdapter = new WallpaperLeftAdapter(this, contentView);
        leftRecyclerView.setAdapter(CommonRecyclerAdapter.single(leftAdapter));
        // View type 1 of the content adapter is drawn by the network single-wallpaper holder.
        contentView.adapter.addSupportViewHolder(1, new NetSingleWallpaperItemViewHolderOwner(this, contentView.adapter));
        contentView.setOnVerticalListContentScrollListener(new VideoWallpaperContentView.ScrollListener() {
            @Override
            public void onLoadPage(int page) {
                // Each further page is requested for the category current at scroll time.
                requestPage(page, currentCateId);
            }

            @Override
            public void onNoMoreData() {
            }
        });
    }

    /**
     * The categories fill the left column once; page 1 replaces the grid, later pages append.
     */
    protected void showPage(int curCateID, IPageable data, List<WallpaperListResponse.CateItemEntity> cateList) {
        // The left list is filled only while empty, so later calls leave it and its focus alone. A
        // null list leaves it empty for a later call to fill.
        if (leftAdapter.getItemCount() == 0 && cateList != null) {
            leftAdapter.setList(new ArrayList<>(cateList));
            leftAdapter.notifyDataSetChanged();
        }
        // The recorded category follows the one the data was loaded for.
        currentCateId = curCateID;
        contentView.setVisibility(View.VISIBLE);
        contentView.showPage(data);
    }

    @Override
    protected void onShowRetry(String msg) {
        requestPage(1, currentCateId);
    }

    @Override
    public void onFocusChange(int position, WallpaperListResponse.CateItemEntity itemEntity) {
        // Refocusing the current category, or a null entity, does nothing. Only a real change
        // clears the grid and restarts at page 1: moving from category 5 to 7 requests page 1 of
        // category 7.
        if (itemEntity != null && itemEntity.getId() != currentCateId) {
            currentCateId = itemEntity.getId();
            onRequestClearWallpaper();
            requestPage(1, currentCateId);
        }
    }

    public void onRequestClearWallpaper() {
        contentView.clearData();
    }
}
