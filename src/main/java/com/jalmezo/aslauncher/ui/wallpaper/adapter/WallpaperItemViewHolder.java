/*
 * View holder for one wallpaper tile backed by a WallpaperBeanVm. Binding loads the model's
 * download URL into a rounded-corner image tile, and focus changes scale the tile up or back down.
 * The adapter is kept only to look up the bound item.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;
import com.jalmezo.aslauncher.util.AnimationUtil;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.xlog.XLog;

public class WallpaperItemViewHolder extends BaseLazyViewHolder implements View.OnFocusChangeListener, View.OnClickListener {
    ZuiRelativeLayout rootView;
    int position;
    ZuiImageView imageView;
    public WallpaperAdapter seizeAdapter;

    public WallpaperItemViewHolder(ViewGroup parent, WallpaperAdapter seizeAdapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wallpaper_item, parent, false));
        imageView = itemView.findViewById(R.id.iv);
        rootView = (ZuiRelativeLayout) itemView;
        // Corners are rounded once at creation; the root layout is reused unchanged across items.
        rootView.roundCorner();
        this.seizeAdapter = seizeAdapter;

        // Focus and click listeners sit on the root layout, so the whole tile takes focus.
        rootView.setOnFocusChangeListener(this);
        rootView.setOnClickListener(this);
    }


    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        this.position = position.getSubSourcePosition();
        // The item is looked up by sub-source position, the same index stored in the position
        // field.
        WallpaperBeanVm itemSafe = seizeAdapter.getItemSafe(position.getSubSourcePosition());
        String url = itemSafe.getModel().getDownloadUrl();
        // Loads the full download URL rather than a thumbnail, at 410 by 230 design units scaled
        // per axis by GonScreenAdapter.
        GlideUtils.loadImageViewDefaultWithAppContext(url, imageView, GonScreenAdapter.getInstance().scaleX(410), GonScreenAdapter.getInstance().scaleY(230));


    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        XLog.i("onLazyBindViewHolder", "MainFragmentItemViewHolder");
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // The view passed in is the root, the only view given this listener; the scale runs 1 to
        // 1.1875 on focus gain and back on loss.
        AnimationUtil.scale(view, b ? 1f : 1.1875f, b ? 1.1875f : 1f);


    }

    @Override
    public void onClick(View view) {
    }

}
