/*
 * Shows one wallpaper tile that wires focus, click and key handling to its inner root layout.
 * bindData stores a WallpaperBean, sets the badge text and loads the thumbnail. Focus scales the
 * tile and toggles the preview overlay, a click opens PreViewActivity with the bean, and a
 * menu-key press opens a WallpaperDialog whose confirm posts a WallpaperEvent. bindData must run
 * before a click or a confirm, since both read the wallpaper field.
 */
package com.jalmezo.aslauncher.ui.wallpaper.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import common.launcher.app.ui.wallpaper.dialog.WallpaperDialog;
import common.launcher.app.ui.wallpaper.bean.WallpaperBean;
import common.launcher.app.util.AnimUtils;
import common.launcher.app.util.ImageLoadUtils;
import common.launcher.support.event.WallpaperEvent;
import common.launcher.data.entity.WallpaperData;
import common.launcher.base.config.DisplayConfig;
import common.launcher.base.bus.EventDispatcher;
import common.launcher.base.util.StringUtils;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.wallpaper.PreViewActivity;

public class WallpaperItemView extends ZuiRelativeLayout implements View.OnFocusChangeListener,View.OnClickListener, View.OnKeyListener, WallpaperDialog.OnDialogListener {
    public ZuiRelativeLayout rootLayout;
    public View previewLayout;
    public ZuiTextView updateText;
    public ZuiImageView imageView;

    public WallpaperBean wallpaper;

    public WallpaperItemView(Context context) {
        super(context);
        initView();
    }

    public WallpaperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WallpaperItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Turning off clipping lets the scaled root layout draw past this view's bounds.
        setClipChildren(false);
        LayoutInflater.from(getContext()).inflate(R.layout.view_wallpaper, this);
        rootLayout = (ZuiRelativeLayout) findViewById(R.id.rootView);
        previewLayout = findViewById(R.id.layout_wallpapoer_item_yulan);
        updateText = (ZuiTextView) findViewById(R.id.update_tv);
        imageView = (ZuiImageView) rootLayout.findViewById(R.id.iv);
        // Listeners go on rootLayout, so the View passed to each callback is rootLayout, not this
        // view.
        rootLayout.t();
        rootLayout.setOnFocusChangeListener(this);
            rootLayout.setOnClickListener(this);
            rootLayout.setOnKeyListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), PreViewActivity.class);
        intent.putExtra("bean", wallpaper);
        v.getContext().startActivity(intent);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus animates the scale from 1 to 1.125, and losing focus animates it back from
        // 1.125 to 1.
        AnimUtils.setScale(v, hasFocus ? 1F : 1.125F, hasFocus ? 1.125F : 1F);
        previewLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(updateText.getVisibility() == View.VISIBLE){
                //显示角标时不弹出菜单
                return false;
            }
            // The dialog is built once on the first menu press and reused for later presses.
            if (dialog == null)
                dialog = new WallpaperDialog(getContext(), this);
            dialog.show();
        }
        // Returning false even after showing the dialog leaves the key event unconsumed.
        return false;
    }

    public void bindData(WallpaperBean wallpaper) {
        this.wallpaper = wallpaper;
        // The cast assumes getData() holds WallpaperData. An empty badge text hides the badge,
        // which also lets the menu key open the dialog.
        if (!StringUtils.isEmpty(((WallpaperData) wallpaper.getData()).localSubscriptText)) {
            updateText.setVisibility(View.VISIBLE);
            updateText.setText(((WallpaperData) wallpaper.getData()).localSubscriptText);
        } else
            updateText.setVisibility(View.GONE);
        // Requests a thumbnail of 410 by 230 design units, scaled to the screen by DisplayConfig.
        ImageLoadUtils.load(wallpaper.getData().getImageUrl(), imageView, DisplayConfig.getInstance().scaleWidth(410), DisplayConfig.getInstance().scaleHeight(230));
    }

    public WallpaperDialog dialog;

    @Override
    public void onConfirm() {
        // Posts the bound bean's data, so the wallpaper field must be set.
        EventDispatcher.getDefault().post(new WallpaperEvent(wallpaper.getData()));
    }

    /**
     * Cancelling leaves the state unchanged.
     */
    @Override
    public void onCancel() {

    }

}
