/*
 * One focusable, round-cornered thumbnail that acts as its own focus, click and key listener.
 * renderUI stores the entity and loads its thumbnail through Glide. The click and menu-key
 * handlers both read that stored entity, so until renderUI has run they do nothing. Focus changes
 * scale the view between 1 and 1.1875.
 */
package com.jalmezo.aslauncher.ui.wallpaper.net.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.ui.wallpaper.PreViewActivity;
import com.jalmezo.aslauncher.ui.wallpaper.PreViewVideoActivity;
import com.jalmezo.aslauncher.util.AnimationUtil;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.bll.rxevents.WallpaperDeleteEvent;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;
import com.jalmezo.dal.entity.wallpaper.GlobalWallpaperEntity;
import com.jalmezo.support.rxbus.RxBus2;
import com.jalmezo.support.util.TextUtil;

import java.util.ArrayList;

/**
 * One wallpaper thumbnail. A click previews it (a video one in PreViewVideoActivity); the menu key on
 * a local picture asks to delete it (WallpaperDeleteEvent).
 */
public class NetSingleWallpaperItemView extends ZuiRelativeLayout implements View.OnFocusChangeListener, View.OnClickListener, View.OnKeyListener {
    ZuiImageView imageView;
    /**
     * Null until renderUI; onClick and onKey check this before using it.
     */
    GlobalWallpaperItemEntity entity;

    public NetSingleWallpaperItemView(Context context) {
        super(context);
        initView();
    }

    public NetSingleWallpaperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_net_single_wallpaper_item, this);
        imageView = findViewById(R.id.iv);
        setFocusable(true);
        roundCorner();
        setOnFocusChangeListener(this);
        setOnClickListener(this);
        setOnKeyListener(this);
    }

    public void renderUI(GlobalWallpaperItemEntity entity) {
        this.entity = entity;
        GlideUtils.loadImageViewDefaultWithAppContext(entity.getThumbnailUri(), imageView);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The two factors swap with focus: gaining focus passes 1f then 1.1875f, and losing focus
        // passes them reversed.
        AnimationUtil.scale(v, hasFocus ? 1f : 1.1875f, hasFocus ? 1.1875f : 1f);
    }

    @Override
    public void onClick(View v) {
        if (entity == null) {
            return;
        }
        // A non-empty video URL makes the item a video whatever its img holds.
        boolean video = !TextUtil.isEmpty(entity.getVideoUrl());
        GlobalWallpaperEntity preview = new GlobalWallpaperEntity();
        preview.setType(video ? GlobalWallpaperEntity.TYPE_VIDEO : entity.getImg().startsWith("file://")
                ? GlobalWallpaperEntity.TYPE_LOCAL_SINGLE_USB : GlobalWallpaperEntity.TYPE_SERVER_SINGLE);
        // The preview gets a one-element list holding only this wallpaper.
        ArrayList<GlobalWallpaperItemEntity> list = new ArrayList<>();
        list.add(entity);
        preview.setImageList(list);
        Intent intent = new Intent(getContext(), video ? PreViewVideoActivity.class : PreViewActivity.class);
        intent.putExtra("preview_entity", preview);
        getContext().startActivity(intent);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN
                && entity != null && entity.getImg().startsWith("file://")) {
            RxBus2.get().post(new WallpaperDeleteEvent(entity));
            return true;
        }
        // Other keys are not consumed, so D-pad movement and the click on OK still reach the view.
        return false;
    }
}
