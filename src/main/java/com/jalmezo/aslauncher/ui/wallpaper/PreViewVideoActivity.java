/*
 * Video variant of the preview: instead of the picture strip it shows the first item's thumbnail,
 * then plays that item's video in a loop.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.dal.entity.GlobalWallpaperItemEntity;

import java.util.List;

/**
 * Previews a video wallpaper: its poster until the looping video plays.
 */
public class PreViewVideoActivity extends PreViewActivity {

    @Override
    protected void showPreview(List<GlobalWallpaperItemEntity> list) {
        GlideUtils.loadImageViewDefaultWithAppContext(list.get(0).getThumbnailUri(), imageView);
        VideoView videoView = findViewById(R.id.preview_vv);
        videoView.setVisibility(View.VISIBLE);
        // Once the player is prepared, the thumbnail is hidden so the video shows through, and
        // looping is set on that player.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            imageView.setVisibility(View.GONE);
        });
        videoView.setVideoURI(Uri.parse(list.get(0).getVideoUrl()));
        videoView.start();
    }
}
