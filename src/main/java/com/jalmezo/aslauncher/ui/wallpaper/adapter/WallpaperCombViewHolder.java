/*
 * View holder for one wallpaper thumbnail tile. Binding loads the item's thumbnail into the image
 * view, and gaining focus enlarges the tile and reports its position to the adapter's listener.
 * The position field is written at each bind and read in the focus callback, so focus always
 * reports the item most recently bound to this holder. Clicks and keys are left to default
 * handling.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.util.AnimationUtil;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.dal.entity.wallpaper.IWallpaper;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.xlog.XLog;

public class WallpaperCombViewHolder extends BaseLazyViewHolder implements View.OnFocusChangeListener, View.OnClickListener, View.OnKeyListener {
    int position;
    private WallpaperCombAdapter seizeAdapter;
    public WallpaperCombAdapter.SelectWallpaperByFocusListener selectWallpaperByFocusListener;
    ZuiImageView combWallpaperIv;

    public WallpaperCombViewHolder(ViewGroup parent, WallpaperCombAdapter seizeAdapter, WallpaperCombAdapter.SelectWallpaperByFocusListener selectWallpaperByFocusListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comb_wallpaper, parent, false));
        this.seizeAdapter = seizeAdapter;
        this.selectWallpaperByFocusListener = selectWallpaperByFocusListener;
        combWallpaperIv = itemView.findViewById(R.id.combWallpaper_iv);
        // Listeners go on the inflated root, so the whole tile is the focus and click target.
        itemView.setOnFocusChangeListener(this);
        itemView.setOnClickListener(this);
        itemView.setOnKeyListener(this);
    }


    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        // Stored so onFocusChange can report which item this recycled holder currently shows.
        this.position = position.getSubSourcePosition();
        IWallpaper itemSafe = seizeAdapter.getItem(position.getSubSourcePosition());
        XLog.d("getThumbnailUri", itemSafe.getThumbnailUri() + "");
        // Requests the image at 308 by 173 design units, each axis passed through
        // GonScreenAdapter's own scaling.
        GlideUtils.loadImageViewDefaultWithAppContext(itemSafe.getThumbnailUri(),combWallpaperIv, GonScreenAdapter.getInstance().scaleX(308),GonScreenAdapter.getInstance().scaleY(173));


    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition position) {
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus passes 1 then 1.1875 and losing focus the reverse, so the tile grows by
        // 3/16 while focused and returns afterwards.
        AnimationUtil.scale(itemView, b ? 1f : 1.1875f, b ? 1.1875f : 1f);
        if (b) {
            // Only a focus gain notifies; a focus loss just reverses the scale.
            if (selectWallpaperByFocusListener != null) {
                selectWallpaperByFocusListener.onSelectWallpaper(position);
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key, including directional moves, to the view's default
        // handling.
        return false;
    }

}
