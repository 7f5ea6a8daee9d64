/*
 * Lists static wallpapers through BaseWallpaperListActivity. The presenter is injected and bound
 * on creation, and then page 1 of category 0 is requested. requestPage forwards each page request
 * to the presenter. The presenter answers through onRequestWallpaperItemData, which hands the
 * category, page data and categories to showPage.
 */
package com.jalmezo.aslauncher.ui.wallpaper.net;

import android.os.Bundle;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.wallpaper.BaseWallpaperListActivity;
import com.jalmezo.dal.http.response.IPageable;
import com.jalmezo.dal.http.response.WallpaperListResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Static wallpapers from the backend, by category.
 */
public class NetSingleWallpaperActivity extends BaseWallpaperListActivity implements NetSingleWallpaperContract.IWallpaperSettingViewer {
    @Inject
    NetSingleWallpaperPresenter presenter;

    public NetSingleWallpaperActivity() {
        super(R.string.static_wallpaper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because presenter stays null until it runs and bind would
        // fail on it.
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
    public void onRequestWallpaperItemData(int curCateID, IPageable data, List<WallpaperListResponse.CateItemEntity> entities) {
        showPage(curCateID, data, entities);
    }
}
