/*
 * Previews a wallpaper entity passed in the intent and applies it on request. onCreate reads the
 * entity and shows its first picture; for sets it also shows a strip whose focus calls
 * onSelectWallpaper. The two buttons serialize the entity to JSON, store it under the wallpaper or
 * screen-saver key, and post the matching bus event. PreViewVideoActivity overrides showPreview to
 * play a video instead.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import android.os.Bundle;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiHorizontalRecyclerView;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.adapter.WallpaperCombAdapter;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.bll.rxevents.ScreenSaverUpdateEvent;
import com.jalmezo.bll.rxevents.WallpaperBeanUpdateEvent;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews the "preview_entity" (a set shows a strip of its pictures) and applies it as the
 * wallpaper (wallpaper_data) or the screen saver (screensaver_data).
 */
public class PreViewActivity extends BaseActivity implements View.OnClickListener, WallpaperCombAdapter.SelectWallpaperByFocusListener {
    /**
     * Null when the extra is missing; onClick then does nothing.
     */
    protected GlobalWallpaperEntity entity;
    protected ZuiImageView imageView;
    ZuiTextView wallpaperTv;
    ZuiTextView screenSaverTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_preview);
        entity = (GlobalWallpaperEntity) getIntent().getSerializableExtra("preview_entity");
        imageView = findViewById(R.id.preview_iv);
        wallpaperTv = findViewById(R.id.preview_wallpaper_tv);
        screenSaverTv = findViewById(R.id.preview_screensaver_tv);
        wallpaperTv.setOnClickListener(this);
        screenSaverTv.setOnClickListener(this);
        // With a null entity or no pictures the preview stays empty, so onSelectWallpaper, which
        // indexes the image list, is never called from here.
        if (entity != null && !CollectionUtil.isEmpty(entity.getImageList())) {
            showPreview(entity.getImageList());
        }
        wallpaperTv.requestFocus();
    }

    protected void showPreview(List<GlobalWallpaperItemEntity> list) {
        onSelectWallpaper(0);
        // A single picture needs no strip. Two or more fill it, and focusing an item shows that
        // picture.
        if (list.size() > 1) {
            WallpaperCombAdapter combAdapter = new WallpaperCombAdapter(this);
            combAdapter.setList(new ArrayList<>(list));
            ZuiHorizontalRecyclerView combRv = findViewById(R.id.preview_comb_rv);
            combRv.setAdapter(CommonRecyclerAdapter.single(combAdapter));
            combRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelectWallpaper(int position) {
        // The position must lie within the image list; the strip reports positions in its own copy
        // of that list.
        GlideUtils.loadImageViewDefaultWithAppContext(entity.getImageList().get(position).getImageUri(), imageView);
    }

    @Override
    public void onClick(View v) {
        if (entity == null) {
            return;
        }
        // Serialized for whichever button was pressed; a click on any other view stores nothing.
        String json = DalGsonHelper.getGson().toJson(entity);
        if (v == wallpaperTv) {
            SpUtils.getInstance().putString("wallpaper_data", json);
            RxBus2.get().post(new WallpaperBeanUpdateEvent(entity));
            showToast(R.string.wallpaper_wallpaper_applied);
        } else if (v == screenSaverTv) {
            SpUtils.getInstance().putString("screensaver_data", json);
            RxBus2.get().post(new ScreenSaverUpdateEvent(entity));
            showToast(R.string.wallpaper_screensaver_applied);
        }
    }
}
