/*
 * Shows one wallpaper category tile with its title and image, and opens the matching wallpaper
 * screen when the tile is clicked. Binding stores the source position, and the click handler reads
 * the entry at that stored position from the adapter's list. The category type picks the target
 * activity: the static and video types open their own screens, while combination and real-time
 * share one screen and differ only by an id extra. Focus scales the whole tile.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.base.BaseActivity;
import com.jalmezo.aslauncher.ui.wallpaper.multi.MultiWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.net.NetSingleWallpaperActivity;
import com.jalmezo.aslauncher.ui.wallpaper.video2.Video2WallpaperActivity;
import com.jalmezo.aslauncher.util.AnimationUtil;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.dal.entity.WallpaperCategoryEntity;
import com.jalmezo.support.util.TextUtil;

public class WallpaperTypeViewHolder extends BaseLazyViewHolder implements View.OnClickListener,View.OnFocusChangeListener{

    private WallpaperTypeAdapter seizeAdapter;
    private ZuiImageView wallpaperType_Iv;
    private ZuiTextView wallpaperType_tv;
    /**
     * Set by onInstantBindViewHolder and read by onClick; a click before any bind reads index 0.
     */
    int position;
    public WallpaperTypeViewHolder(ViewGroup parent, WallpaperTypeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wallpaper_type, parent, false));
        wallpaperType_Iv = itemView.findViewById(R.id.adapter_wallpaper_type_iv);
        wallpaperType_tv = itemView.findViewById(R.id.adapter_wallpaper_type_tv);
        seizeAdapter = adapter;
        // Click and focus listeners go on the whole itemView, so the entire tile takes focus and
        // scales as one.
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
        wallpaperType_Iv.roundCorner();
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        // Uses getSourcePosition, which is the index passed to getList(), unlike the header
        // holder, which stores the sub-source position.
        this.position = seizePosition.getSourcePosition();
        WallpaperCategoryEntity wallpaperCategoryEntity = seizeAdapter.getList().get(position);
        // A null entry leaves the views showing whatever an earlier bind put there.
        if(wallpaperCategoryEntity != null){
            // An empty title clears whatever text the view already shows. The image is loaded even
            // when the title is empty.
            if (!TextUtil.isEmpty(wallpaperCategoryEntity.getCate_title())) {
                wallpaperType_tv.setText(wallpaperCategoryEntity.getCate_title());
            } else {
                wallpaperType_tv.setText("");
            }
            GlideUtils.loadImageViewDefaultWithAppContext(wallpaperCategoryEntity.getCat_img(),wallpaperType_Iv);
        }
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
    }

    @Override
    public void onClick(View view) {
        // Looks up the entry at the position stored at bind time; a null entry, or a type matching
        // none of the four constants, does nothing and logs no event.
        WallpaperCategoryEntity wallpaperCategoryEntity = seizeAdapter.getList().get(position);
        if(wallpaperCategoryEntity != null){
            // Each branch logs its analytics event before it starts the activity.
            if (wallpaperCategoryEntity.getType() == WallpaperCategoryEntity.STATIC) {
                FlurryUtil.event("WP_Static_enter");
                //加载全部静态壁纸
                Intent intent = new Intent(view.getContext(), NetSingleWallpaperActivity.class);
                view.getContext().startActivity(intent);
                // Passing zero for both animation resources turns off the window transition; this
                // happens only when the context is a BaseActivity, and any other context keeps the
                // default transition.
                if (view.getContext() instanceof BaseActivity) {
                    ((BaseActivity)view.getContext()).overridePendingTransition(0, 0);
                }
            } else if (wallpaperCategoryEntity.getType() == WallpaperCategoryEntity.COMBINTATION) {
                FlurryUtil.event("WP_Combination_enter");
                //加载动态组合壁纸
                Intent intent =new Intent(view.getContext(), MultiWallpaperActivity.class);
                // Only the id extra, 999 here and 998 in the real-time branch, separates the two
                // launches of MultiWallpaperActivity; both launches also pass the category title.
                intent.putExtra("id", 999);
                intent.putExtra("title", wallpaperCategoryEntity.getCate_title());
                view.getContext().startActivity(intent);
                if (view.getContext() instanceof BaseActivity) {
                    ((BaseActivity)view.getContext()).overridePendingTransition(0, 0);
                }
            } else if (wallpaperCategoryEntity.getType() == WallpaperCategoryEntity.REAL_TIME) {
                FlurryUtil.event("WP_Realtime_enter");
                //加载实时壁纸
                Intent intent =new Intent(view.getContext(), MultiWallpaperActivity.class);
                intent.putExtra("id", 998);
                intent.putExtra("title", wallpaperCategoryEntity.getCate_title());
                view.getContext().startActivity(intent);
                if (view.getContext() instanceof BaseActivity) {
                    ((BaseActivity)view.getContext()).overridePendingTransition(0, 0);
                }
            } else if (wallpaperCategoryEntity.getType() == WallpaperCategoryEntity.VIDEO) {
                FlurryUtil.event("WP_Video_enter");
                //加载视频壁纸
                Intent intent = new Intent(view.getContext(), Video2WallpaperActivity.class);
                view.getContext().startActivity(intent);
                if (view.getContext() instanceof BaseActivity) {
                    ((BaseActivity)view.getContext()).overridePendingTransition(0, 0);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean findFocus) {
        // Uses the same scale as the header tiles, from 1.0 to 1.1875 on gaining focus and back to
        // 1.0 on losing it, applied to the whole itemView.
        AnimationUtil.scale(view, findFocus ? 1.0f : 1.1875f, findFocus ? 1.1875f : 1.0f);
    }
}
