/*
 * Lists video wallpapers through BaseWallpaperListActivity. The presenter is injected and bound on
 * creation, and then page 1 of category 0 is requested. requestPage forwards each page request to
 * the presenter. The presenter's answer comes back through onRequestWallpaperItemData, which
 * passes it unchanged to showPage.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video2;

import android.os.Bundle;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.wallpaper.BaseWallpaperListActivity;
import com.jalmezo.dal.http.response.IPageable;
import com.jalmezo.dal.http.response.WallpaperListResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Video wallpapers from the backend, by category.
 */
public class Video2WallpaperActivity extends BaseWallpaperListActivity implements Video2WallpaperContract.IWallpaperSettingViewer {
    @Inject
    Video2WallpaperPresenter presenter;

    public Video2WallpaperActivity() {
        super(R.string.video_wallpaper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before bind, since presenter is null until then.
        getViewerComponent().inject(this);
        presenter.bind(this);
        // The first load: page 1, category id 0.
        requestPage(1, 0);
    }

    @Override
    protected void requestPage(int page, int cateId) {
        presenter.requestWallpaperListInfo(page, cateId);
    }

    @Override
    public void onRequestWallpaperItemData(int from, IPageable iPageable, List<WallpaperListResponse.CateItemEntity> extData) {
        showPage(from, iPageable, extData);
    }
}
