/*
 * Builds an app tile in code: an inner box holding an image above a reserved strip, a
 * bottom-aligned name line and a top-right update mark. setData fills these from an AppInfoVm, and
 * renderShadow picks the box's unfocused colour from the tile's position. A focus change swaps
 * between that colour and white, inverts the text colour and tells the listener. Clicks, the Menu
 * key and Up go to the two listeners, each only when one is set.
 */
package com.jalmezo.aslauncher.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.adapter.MainFragmentItemAdapter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.dal.entity.AppInfo;

/**
 * An app tile (favourites row, all-apps rows, app picker): the app's banner or icon over its name,
 * or the label of a fixed tile (add, wallpaper, system apps, about), with the update mark. OK
 * clicks, Menu opens the tile's menu, Up on the favourites row leaves it for the cards.
 */
public class AppItemView extends ZuiRelativeLayout {
    /**
     * Unfocused background colours, cycled by tile position in renderShadow.
     */
    private static final int[] SHADES = {0xFF35506E, 0xFF3E6B5A, 0xFF6B4E3E, 0xFF5A3E6B, 0xFF3E5F6B};

    public interface OnAppItemViewListener {
        void onItemClick(android.view.View view, AppInfoVm appInfoVm);

        void onItemFocus(android.view.View view, AppInfoVm appInfoVm);

        void onItemMenu(android.view.View view, AppInfoVm appInfoVm);
    }

    public ZuiRelativeLayout titleRl;
    private final ImageView iconIv;
    private final TextView nameTv, updateTv;
    private AppInfoVm appInfoVm;
    private int position;
    /**
     * Current unfocused colour, read again by the focus listener each time focus changes.
     */
    private int shade = SHADES[0];
    private OnAppItemViewListener onAppItemViewListener;
    private MainFragmentItemAdapter.OnMainFragmentItemAdapterListener onMainFragmentItemAdapterListener;

    public AppItemView(Context context) {
        this(context, null);
    }

    public AppItemView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        // Lets children draw beyond the tile's bounds.
        setClipChildren(false);
        titleRl = new ZuiRelativeLayout(context);
        addView(titleRl, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleRl.setGonSize(300, 170);
        titleRl.setGonMargin(15);
        iconIv = new ImageView(context);
        iconIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams iconLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Keeps the bottom 28 dp clear for the name line; at density 2 that is 56 px.
        iconLp.bottomMargin = (int) (28 * getResources().getDisplayMetrics().density);
        titleRl.addView(iconIv, iconLp);
        nameTv = new TextView(context);
        nameTv.setTextColor(Color.WHITE);
        nameTv.setSingleLine(true);
        nameTv.setGravity(Gravity.CENTER);
        LayoutParams nameLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titleRl.addView(nameTv, nameLp);
        updateTv = new TextView(context);
        updateTv.setText(R.string.home_update_mark);
        updateTv.setTextColor(Color.BLACK);
        updateTv.setBackgroundColor(0xFFFFCC00);
        LayoutParams updateLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        updateLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleRl.addView(updateTv, updateLp);
        setOnClickListener(v -> {
            if (onAppItemViewListener != null) {
                onAppItemViewListener.onItemClick(this, appInfoVm);
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> {
            titleRl.setBackgroundColor(hasFocus ? Color.WHITE : shade);
            nameTv.setTextColor(hasFocus ? Color.BLACK : Color.WHITE);
            if (hasFocus && onAppItemViewListener != null) {
                onAppItemViewListener.onItemFocus(this, appInfoVm);
            }
        });
        // Sets the initial unfocused colour before any data arrives.
        renderShadow(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and Up are consumed only when their listener is set; otherwise the default handling
        // runs, such as moving focus up.
        if (keyCode == KeyEvent.KEYCODE_MENU && onAppItemViewListener != null) {
            onAppItemViewListener.onItemMenu(this, appInfoVm);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && onMainFragmentItemAdapterListener != null) {
            // Passes the position stored by setPosition.
            onMainFragmentItemAdapterListener.onUpFocus(position);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setData(AppInfoVm appInfoVm) {
        this.appInfoVm = appInfoVm;
        AppInfo info = appInfoVm == null ? null : appInfoVm.getModel();
        // A null view model or model is stored, but the tile keeps showing its earlier name and
        // image.
        if (info == null) {
            return;
        }
        String name = info.getAppname();
        // The four listed types show a string resource in place of the app name; any other type
        // keeps getAppname.
        switch (info.getType()) {
            case 1:
                name = getContext().getString(R.string.wallpaper_screensaver);
                break;
            case 2:
                name = getContext().getString(R.string.activity_about_title_label);
                break;
            case 9:
                name = getContext().getString(R.string.activity_system_title_label);
                break;
            case 100:
                name = getContext().getString(R.string.home_add_app);
                break;
        }
        nameTv.setText(name);
        updateTv.setVisibility(appInfoVm.isHasUpdate() ? VISIBLE : GONE);
        // Cancels any banner load still pending for this view, so a reused tile is not later
        // overwritten by an older image.
        Glide.with(getContext()).clear(iconIv);
        // An icon drawable wins over the banner URL; with neither, the image is emptied.
        if (info.getIcon() != null) {
            iconIv.setImageDrawable(info.getIcon());
        } else if (info.getBannerUrl() != null) {
            Glide.with(getContext()).load(info.getBannerUrl()).into(iconIv);
        } else {
            iconIv.setImageDrawable(null);
        }
    }

    /**
     * Tiles take turns of shade by their position, so neighbours stand apart.
     */
    public void renderShadow(int position) {
        // The five shades repeat every five positions, so position 7 gives index 2; negative
        // positions are folded by Math.abs.
        shade = SHADES[Math.abs(position) % SHADES.length];
        titleRl.setBackgroundColor(hasFocus() ? Color.WHITE : shade);
    }

    /**
     * Only stores the value that Up reports; the shade is set separately through renderShadow.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setOnAppItemViewListener(OnAppItemViewListener onAppItemViewListener) {
        this.onAppItemViewListener = onAppItemViewListener;
    }

    public void setOnMainFragmentItemAdapterListener(MainFragmentItemAdapter.OnMainFragmentItemAdapterListener listener) {
        this.onMainFragmentItemAdapterListener = listener;
    }
}
