/*
 * Shows a titled grid of video wallpapers for the category id passed in the launching intent, with
 * a position counter above it. onCreate injects and binds the presenter, reads the id and title
 * extras, then wires up the grid, and onFirstShow requests page 1. Every request goes through
 * loadPage, which records the page number before asking the presenter, so onShowRetry can repeat
 * the same request. Pages delivered to onRequestData go to the grid, which calls back for the next
 * page when the selection nears its end.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.wallpaper.video.view.VideoWallpaperContentView;

import com.jalmezo.dal.http.response.IPageable;
import com.jalmezo.support.util.TextUtil;

import javax.inject.Inject;

public class VideoWallpaperActivity extends BaseActivity implements VideoWallpaperContract.IMultiWallpaperViewer {

    @Inject
    public VideoWallpaperPresenter presenter;
    /**
     * Category id sent with each page request; it falls back to defaultId when there is no intent
     * or no "id" extra.
     */
    public int wallpaperId;
    public final int defaultId=999;
    /**
     * 当前页数
     */
    public long currentPage;
    /**
     * 标题
     */
    public String title;
    /**
     * 标题view
     */
    public ZuiTextView titleView;
    /**
     * 数量view
     */
    public ZuiTextView countView;
    /**
     * 内容view
     */
    public VideoWallpaperContentView contentView;

    /**
     * Does nothing until injection has set the presenter; recording the page first lets a retry
     * repeat exactly the last request.
     */
    private void loadPage(long page) {
        if (presenter == null) return;
        currentPage = page;
        presenter.requestData(page,wallpaperId);
    }

    private void initView() {
        titleView = findViewById(R.id.special_wallpaper_type_tv);
        countView = findViewById(R.id.special_wallpaper_count_tv);
        if (!TextUtil.isEmpty(title)) {
            titleView.setText(title);
        }

        contentView = findViewById(R.id.special_wallpaper_rv);
        contentView.setInterceptEdge(true);
        // The grid passes currentPage + 1 here once the selection reaches its preload zone, so
        // paging is driven from the view.
        contentView.setOnVerticalListContentScrollListener(new VideoWallpaperContentView.ScrollListener() {
            @Override
            public void onLoadPage(int currentPage) {
                loadPage(currentPage);
            }

            @Override
            public void onNoMoreData() {

            }
        });
        // Every edge returns false, and handleKeyEvent passes that result back, so this screen
        // consumes no edge key.
        contentView.setEdgeListener(new VideoWallpaperContentView.EdgeListener() {

            @Override
            public boolean onRightEdge() {
                return false;
            }

            @Override
            public boolean onDownEdge() {
                return false;
            }

            @Override
            public boolean onLeftEdge() {
                return false;
            }

            @Override
            public boolean onUpEdge() {
                return false;
            }

            @Override
            public void onPositionChanged(int index) {
                // Shows the 1-based position over the total item count, e.g. index 4 with 30 items
                // gives 5/30.
                if (countView != null)
                    countView.setText(String.format("%d%s%d", (index + 1), "/",
                            (contentView == null) ? "-" : contentView.getTotal()));
            }

        });
    }

    @Override
    public void onRequestData(IPageable wallpaperPage) {
        if (contentView!= null) {
            contentView.showPage(wallpaperPage);
        }
    }

    @Override
    public void onShowRetry(String message) {
        // Re-requests the page last passed to loadPage; the message itself is not shown.
        loadPage(currentPage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_multi);
        // Injection must come before bind, since presenter is null until then.
        getViewerComponent().inject(this);
        presenter.bind(this);
        wallpaperId = getIntent() == null ? defaultId : getIntent().getIntExtra("id", defaultId);
        // Read before initView, which sets the title view only when this is non-empty.
        title = getIntent() == null ? "" : getIntent().getStringExtra("title");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        loadPage(1);
    }
}
