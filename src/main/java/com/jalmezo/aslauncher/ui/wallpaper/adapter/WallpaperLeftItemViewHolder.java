/*
 * View holder for one category label in the left list. Gaining focus styles the item as active
 * (black text, a selected background stretched horizontally, marquee running) and reports the
 * position and bound category to the listener, while losing focus clears that styling. Pressing
 * Right applies a dimmer selected style and sets isRight, so the focus loss that follows skips the
 * reset and the category stays marked. onKey and onFocusChange share isRight and the adapter's
 * selectIndex, and depend on the Right key being handled before focus moves.
 */
package com.jalmezo.aslauncher.ui.wallpaper.adapter;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.control.view.ZuiView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.util.AnimationUtil;
import com.jalmezo.dal.http.response.WallpaperListResponse;
import com.jalmezo.support.xlog.XLog;

public class WallpaperLeftItemViewHolder extends BaseLazyViewHolder implements View.OnFocusChangeListener, View.OnClickListener, View.OnKeyListener {
    ZuiRelativeLayout rootView;
    int position;
    ZuiTextView textView;
    ZuiView bgView;
    public WallpaperLeftAdapter seizeAdapter;
    /**
     * Horizontal scale applied to the background while focused, making it 1.0875 times its normal
     * width.
     */
    public static final float radio = 1.0875f;
    OnWallpaperLeftItemViewHolderListener onWallpaperLeftItemViewHolderListener;
    ZuiVerticalRecyclerView recyclerView;

    public WallpaperLeftItemViewHolder(ViewGroup parent, WallpaperLeftAdapter seizeAdapter, OnWallpaperLeftItemViewHolderListener onWallpaperLeftItemViewHolderListener, ZuiVerticalRecyclerView recyclerView) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wallpaper_left_item, parent, false));
        this.seizeAdapter = seizeAdapter;
        this.onWallpaperLeftItemViewHolderListener = onWallpaperLeftItemViewHolderListener;
        rootView = (ZuiRelativeLayout) itemView;
        textView = rootView.findViewById(R.id.tv);
        bgView = rootView.findViewById(R.id.bg_view);
        this.recyclerView = recyclerView;
        rootView.setOnFocusChangeListener(this);
        rootView.setOnClickListener(this);
        rootView.setOnKeyListener(this);
    }

    /**
     * Category from the last bind, handed to the listener on focus gain.
     */
    WallpaperListResponse.CateItemEntity itemSafe;

    @Override
    public void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        this.position = position.getSubSourcePosition();
        itemSafe = seizeAdapter.getItemSafe(position.getSubSourcePosition());
        textView.setText(itemSafe.getCateName());


    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        XLog.i("onLazyBindViewHolder", "MainFragmentItemViewHolder");
    }

    /**
     * Set by a Right key-down and cleared by this item's next focus change, which it then skips.
     */
    boolean isRight;

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            // Any focus gain clears the remembered selection before the isRight check, so this
            // runs even when the styling below is skipped.
            seizeAdapter.setSelectIndex(-1);
        }

        // focus left by pressing right: keep the selected styling set in onKey
        if (isRight) {
            isRight = false;
            return;
        }
        AnimationUtil.scaleX(bgView, b ? 1f : radio, b ? radio : 1f);
        // #99ffffff is white at about 60% alpha (0x99 = 153 of 255) for unfocused labels.
        textView.setTextColor(b ? Color.parseColor("#000000") : Color.parseColor("#99ffffff"));
        if (b) {
            bgView.setBackgroundResource(R.drawable.btn_wallpaper_type_select);
        } else {
            // Zero is a fully transparent color, which removes the selected background.
            bgView.setBackgroundColor(0);
        }
        if (b) {
            textView.startMarquee();
        } else {
            textView.stopMarquee();
        }

        // The listener fires only on focus gain, and never when the isRight path returned early.
        if (onWallpaperLeftItemViewHolderListener != null && b) {

            onWallpaperLeftItemViewHolderListener.onFocusChange(position, itemSafe);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When the recycler view is not visible, the key is consumed so focus stays in this
            // list.
            if (recyclerView.getVisibility() != ZuiView.VISIBLE) {
                return true;
            }
            // All of this runs on key-down before focus moves, so the onFocusChange(false) that
            // follows sees isRight and leaves this style in place.
            isRight = true;
            seizeAdapter.setSelectIndex(position);
            textView.setTextColor(Color.parseColor("#ffffff"));
            bgView.setBackgroundColor(Color.parseColor("#33FFFFFF"));
            // Shrinks the background from the focused 1.0875 back to 1 while it keeps a dim white
            // highlight.
            AnimationUtil.scaleX(bgView, radio, 1f);
            textView.stopMarquee();
        }
        // Returning false lets default handling move focus to the right.
        return false;
    }

    public interface OnWallpaperLeftItemViewHolderListener {
        /**
         * Receives the sub-source position and the bound category when an item gains focus.
         */
        void onFocusChange(int position, WallpaperListResponse.CateItemEntity itemEntity);
    }

    @Override
    public void onClick(View view) {

    }
}
