/*
 * Wallpaper home page. It shows the category row, the current screen saver with its first picture
 * and a SnapshotFragment home preview, and offers buttons to open local wallpapers or restore the
 * defaults. The injected presenter is bound in onCreate and answers through the on... callbacks.
 * The screen saver is requested again in onRestart, so a change made on another screen shows on
 * return. Restoring runs from the dialog to onOk, then the presenter, then
 * onRestoreWallpaperScreenSaver, which broadcasts the new entity.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiHorizontalRecyclerView;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.adapter.WallpaperTypeAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.dialog.RestoreDefaultDialog;
import com.jalmezo.aslauncher.ui.wallpaper.local.MyLocalSingleWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view.SnapshotFragment;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.bll.rxevents.ScreenSaverUpdateEvent;
import com.jalmezo.bll.rxevents.WallpaperBeanUpdateEvent;
import com.jalmezo.dal.entity.WallpaperCategoryEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Wallpaper home: the wallpaper categories, the current screen saver, the mini home preview, the
 * local wallpapers and restoring the defaults.
 */
public class MyWallpaperActivity extends BaseActivity implements MyWallpaperContract.IMyWallpaperViewer, View.OnClickListener, RestoreDefaultDialog.OnSelectDialogListener {
    @Inject
    MyWallpaperPresenter presenter;
    WallpaperTypeAdapter typeAdapter;
    ZuiImageView screenSaverIv;
    ZuiTextView screenSaverTv;
    ZuiTextView localTv;
    ZuiTextView restoreTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallpaper);
        screenSaverIv = findViewById(R.id.my_wallpaper_screensaver_iv);
        screenSaverTv = findViewById(R.id.my_wallpaper_screensaver_tv);
        localTv = findViewById(R.id.my_wallpaper_local_tv);
        restoreTv = findViewById(R.id.my_wallpaper_restore_tv);
        localTv.setOnClickListener(this);
        restoreTv.setOnClickListener(this);
        typeAdapter = new WallpaperTypeAdapter();
        ((ZuiHorizontalRecyclerView) findViewById(R.id.rv)).setAdapter(CommonRecyclerAdapter.single(typeAdapter));
        // replace rather than add leaves a single preview even when the activity is recreated.
        // commit attaches it asynchronously after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.my_wallpaper_snapshot_fl, new SnapshotFragment()).commit();
        // Injection and bind must come before the two requests, which deliver their results to
        // this viewer.
        getViewerComponent().inject(this);
        presenter.bind(this);
        presenter.requestWallpaperCategoryList();
        presenter.requestScreenSaverLocal();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.requestScreenSaverLocal();
    }

    @Override
    public void onRequestCategoryList(List<WallpaperCategoryEntity> list) {
        // The list is copied into a new ArrayList, so the adapter does not share the presenter's
        // list.
        typeAdapter.setList(new ArrayList<>(list));
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestScreenSaver(GlobalWallpaperEntity entity) {
        screenSaverTv.setText(getString(R.string.wallpaper_current_screensaver, entity.getTypeName()));
        // With no pictures only the type name changes, and the previous picture stays.
        if (!CollectionUtil.isEmpty(entity.getImageList())) {
            GlideUtils.loadImageViewDefaultWithAppContext(entity.getImageList().get(0).getImageUri(), screenSaverIv);
        }
    }

    /**
     * Both the wallpaper and the screen saver are back to the default entity.
     */
    @Override
    public void onRestoreWallpaperScreenSaver(GlobalWallpaperEntity entity) {
        // The same entity is posted as both a wallpaper and a screen-saver update, so listeners of
        // either event redraw. The screen-saver views here are then refreshed directly.
        RxBus2.get().post(new WallpaperBeanUpdateEvent(entity));
        RxBus2.get().post(new ScreenSaverUpdateEvent(entity));
        onRequestScreenSaver(entity);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity against the stored views.
        if (v == localTv) {
            startActivity(new Intent(this, MyLocalSingleWallpaperActivity.class));
        } else if (v == restoreTv) {
            new RestoreDefaultDialog(this, this).show();
        }
    }

    @Override
    public void onOk() {
        // Only confirming the dialog restores; onCancel leaves everything as it is.
        presenter.restoreWallpaperScreenSaver();
    }

    @Override
    public void onCancel() {
    }
}
