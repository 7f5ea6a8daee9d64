/*
 * Shows one set category page by page in the shared video-wallpaper content view. The category id
 * comes from the intent. Page 1 is requested in onCreate and on retry, and scrolling asks the
 * presenter for later pages of the same id. Each reply goes to showPage, and the count label shows
 * the content view's total.
 */
package com.jalmezo.aslauncher.ui.wallpaper.multi;

import android.os.Bundle;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.wallpaper.multi.adapter.MultiWallpaperItemViewHolderOwner;
import com.jalmezo.aslauncher.ui.wallpaper.video.view.VideoWallpaperContentView;
import com.jalmezo.dal.entity.wallpaper.MultiWallpaperEntity;
import com.jalmezo.dal.http.response.IPageable;

import javax.inject.Inject;

/**
 * Combination (extra "id" 999) or real-time (998) wallpaper sets, page by page, titled by the
 * extra "title".
 */
public class MultiWallpaperActivity extends BaseActivity implements MultiWallpaperContract.IMultiWallpaperViewer {
    @Inject
    MultiWallpaperPresenter presenter;
    int cateId;
    ZuiTextView countView;
    VideoWallpaperContentView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_multi);
        // A missing id falls back to COMBITATION_ID.
        cateId = getIntent().getIntExtra("id", MultiWallpaperEntity.COMBITATION_ID);
        ((ZuiTextView) findViewById(R.id.special_wallpaper_type_tv)).setText(getIntent().getStringExtra("title"));
        countView = findViewById(R.id.special_wallpaper_count_tv);
        contentView = findViewById(R.id.special_wallpaper_rv);
        // View type 1 is drawn by the multi-wallpaper holder.
        contentView.adapter.addSupportViewHolder(1, new MultiWallpaperItemViewHolderOwner(this, contentView.adapter));
        contentView.setOnVerticalListContentScrollListener(new VideoWallpaperContentView.ScrollListener() {
            @Override
            public void onLoadPage(int page) {
                presenter.requestData(page, cateId);
            }

            @Override
            public void onNoMoreData() {
            }
        });
        getViewerComponent().inject(this);
        presenter.bind(this);
        presenter.requestData(1, cateId);
    }

    @Override
    protected void onShowRetry(String msg) {
        // A retry restarts from page 1 of the same category.
        presenter.requestData(1, cateId);
    }

    @Override
    public void onRequestData(IPageable response) {
        contentView.showPage(response);
        // Read after showPage, so the count includes the page just shown.
        countView.setText(String.valueOf(contentView.getTotal()));
    }
}
