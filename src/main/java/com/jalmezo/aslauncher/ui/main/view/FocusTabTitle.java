/*
 * A focusable title-bar button whose look follows focus: unfocused it shows only the plain icon on
 * a faint background, and focused it shows the focus icon and the title on white. initView builds
 * the icon and title once and starts in the unfocused look. init or setIconByFocus supply the icon
 * ids and title, and onFocusChanged calls show on every focus change. show is the one place that
 * maps the focused flag to the icon, title visibility and background, so any new focus-dependent
 * styling belongs there.
 */
package com.jalmezo.aslauncher.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;

/**
 * A focusable title-bar button: its icon alone, or, while focused, the focused icon and its title
 * on a white background.
 */
public class FocusTabTitle extends ZuiRelativeLayout {

    private static final int UNFOCUSED_BG = 0x1ae0e0e0;

    private ZuiImageView iconIv;
    private ZuiTextView titleTv;
    private int iconRes;
    private int iconFocusRes;

    public FocusTabTitle(Context context) {
        super(context);
        initView();
    }

    public FocusTabTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FocusTabTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setFocusable(true);
        setGravity(Gravity.CENTER_VERTICAL);
        iconIv = new ZuiImageView(getContext());
        // The icon needs an id because the title's RIGHT_OF rule below refers to it.
        iconIv.setId(generateViewId());
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(0, 0);
        iconLp.addRule(CENTER_VERTICAL);
        addView(iconIv, iconLp);
        iconIv.setGonSize(40, 40);
        iconIv.setGonMargin(15, 0, 15, 0);
        titleTv = new ZuiTextView(getContext());
        titleTv.setTextColor(Color.BLACK);
        titleTv.setSingleLine(true);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RIGHT_OF, iconIv.getId());
        titleLp.addRule(CENTER_VERTICAL);
        addView(titleTv, titleLp);
        titleTv.setGonMarginRight(25);
        // Starts unfocused; the icon ids stay 0 until init or setIconByFocus sets them.
        show(false);
    }

    public void init(int iconRes, int iconFocusRes, String title) {
        this.iconRes = iconRes;
        this.iconFocusRes = iconFocusRes;
        titleTv.setText(title);
        // Applies the look for the current focus, so a button set up while already focused shows
        // its focused state at once.
        setIconUpdate();
    }

    /**
     * Shows the state for the current focus again.
     */
    public void setIconUpdate() {
        show(hasFocus());
    }

    /**
     * Replaces the icons (an id of 0 keeps the one before) and the title, and shows the state for
     * isFocus.
     */
    public void setIconByFocus(int iconRes, int iconFocusRes, String title, boolean isFocus) {
        if (iconRes != 0) {
            this.iconRes = iconRes;
        }
        if (iconFocusRes != 0) {
            this.iconFocusRes = iconFocusRes;
        }
        titleTv.setText(title);
        show(isFocus);
    }

    public void setRoundRadius(int px) {
        // roundCorner comes from the parent layout; invalidateOutline makes the view rebuild its
        // outline so the new radius shows.
        roundCorner(px);
        invalidateOutline();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The look is switched before the parent's own focus handling runs.
        show(gainFocus);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    private void show(boolean focused) {
        iconIv.setImageResource(focused ? iconFocusRes : iconRes);
        // GONE takes the title out of layout, so unfocused the button holds only the icon;
        // focused, the title appears to the icon's right.
        titleTv.setVisibility(focused ? VISIBLE : GONE);
        setBackgroundColor(focused ? Color.WHITE : UNFOCUSED_BG);
    }
}
