/*
 * Grid cell for one video wallpaper: it inflates its layout into itself, shows a cover image and a
 * count, and enlarges while focused. The view listens to its own focus changes, scaling up and
 * updating its focus state. It takes focus before its children, so the cell rather than an inner
 * view is selected.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;

import com.jalmezo.aslauncher.util.AnimationUtil;
import com.jalmezo.aslauncher.util.FocusUtil;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.support.util.TextUtil;

public class VideoWallpaperItemView extends ZuiRelativeLayout implements View.OnFocusChangeListener {
    /**
     * 封面
     */
    public ZuiImageView coverImage;
    /**
     * 数量
     */
    public ZuiTextView countText;

    public VideoWallpaperItemView(Context context) {
        super(context);
        initView();
    }

    public VideoWallpaperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoWallpaperItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_item_wallpaper_multi, this);
        setFocusable(true);
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Calls super directly to register this view as its own focus listener.
        super.setOnFocusChangeListener(this);
        // Clipping is turned off so enlarged content can draw past the padding and the bounds.
        setClipToPadding(false);
        setClipChildren(false);

        coverImage = findViewById(R.id.view_item_comment_img);

        countText = findViewById(R.id.view_item_count_tv);

        roundCorner();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Scales from 1.0 to 1.1875 on gaining focus and back on losing it.
        AnimationUtil.scale(v,hasFocus ? 1.0f : 1.1875f,hasFocus ? 1.1875f : 1.0f);
        FocusUtil.updateFocus(v,hasFocus);
    }

    /**
     * 设置数量
     */
    public void renderCount(long count) {
        try {
            // The count is shown as plain decimal text, e.g. 12 becomes "12".
            if (countText != null)
                countText.setText(count + "");
        } catch (Exception e) {
        }
    }

    public void renderImg(String cover) {
        // An empty cover leaves the image view unchanged.
        if (!TextUtil.isEmpty(cover) && coverImage != null) {
            GlideUtils.loadImageViewDefaultWithAppContext(cover, coverImage);
        }
    }
}
