/*
 * Stores a view's size, paddings and margins in design pixels, with UNSET marking values the view
 * keeps. It turns them into device pixels through GonScreenAdapter, scaling horizontal values by
 * width and vertical ones by height. Padding is pushed to the view as soon as it changes. Size and
 * margins go into the view's layout params: right away when the view has them, otherwise on a
 * later setLayoutParams call. Values come from layout XML through initAttributes or from the
 * setters, and the getters return the stored design values with UNSET read as 0.
 */
package com.jalmezo.support.gonzalez.delegate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.support.gonzalez.GonScreenAdapter;

/**
 * Keeps a view's Gon size, paddings and margins (design pixels) and applies them scaled to the
 * screen: paddings at once, size and margins to the view's layout params whenever it gets them.
 */
public class GonViewDelegate {

    /**
     * A value not given: the view keeps its own.
     */
    public static final int UNSET = Integer.MIN_VALUE;

    /**
     * Indices into the padding and margin arrays, one slot per side in this order.
     */
    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;

    private final View view;
    private int gonWidth = UNSET;
    private int gonHeight = UNSET;
    /**
     * A slot stays UNSET until given, and applyPadding then keeps that side's current padding on
     * the view.
     */
    private final int[] padding = {UNSET, UNSET, UNSET, UNSET};
    private final int[] margin = {UNSET, UNSET, UNSET, UNSET};

    public GonViewDelegate(View view) {
        this.view = view;
    }

    /**
     * Reads the gon* attributes of a layout (attrs GonView).
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GonView);
        // A missing attribute yields UNSET, so the width already in the layout params is left
        // alone.
        gonWidth = a.getInt(R.styleable.GonView_gonWidth, UNSET);
        gonHeight = a.getInt(R.styleable.GonView_gonHeight, UNSET);
        // The all-sides value is read first and serves as each side's fallback, so a side
        // attribute wins. For example, gonPadding 20 with gonPaddingLeft 40 gives left 40 and the
        // other three sides 20.
        int p = a.getInt(R.styleable.GonView_gonPadding, UNSET);
        padding[LEFT] = a.getInt(R.styleable.GonView_gonPaddingLeft, p);
        padding[TOP] = a.getInt(R.styleable.GonView_gonPaddingTop, p);
        padding[RIGHT] = a.getInt(R.styleable.GonView_gonPaddingRight, p);
        padding[BOTTOM] = a.getInt(R.styleable.GonView_gonPaddingBottom, p);
        int m = a.getInt(R.styleable.GonView_gonMargin, UNSET);
        margin[LEFT] = a.getInt(R.styleable.GonView_gonMarginLeft, m);
        margin[TOP] = a.getInt(R.styleable.GonView_gonMarginTop, m);
        margin[RIGHT] = a.getInt(R.styleable.GonView_gonMarginRight, m);
        margin[BOTTOM] = a.getInt(R.styleable.GonView_gonMarginBottom, m);
        a.recycle();
        // Only padding is applied here; size and margins wait for setLayoutParams because the view
        // may not have layout params yet.
        applyPadding();
    }

    /**
     * Call after the view's layout params were set: writes the Gon size and margins into them.
     */
    public void setLayoutParams() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // With no params there is nothing to write, but the stored values remain for a later call.
        if (lp == null) {
            return;
        }
        if (gonWidth != UNSET) {
            // Negative values pass through unscaled, so MATCH_PARENT (-1) and WRAP_CONTENT (-2)
            // keep their meaning. Positive values are scaled: 960 on a 1280-wide display becomes
            // 640.
            lp.width = gonWidth < 0 ? gonWidth : x(gonWidth);
        }
        if (gonHeight != UNSET) {
            lp.height = gonHeight < 0 ? gonHeight : y(gonHeight);
        }
        // Margins exist only on MarginLayoutParams; other params receive the size alone.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // Unset sides keep the margin already in the params, so setting one side does not
            // clear the others.
            mlp.setMargins(margin[LEFT] == UNSET ? mlp.leftMargin : x(margin[LEFT]),
                    margin[TOP] == UNSET ? mlp.topMargin : y(margin[TOP]),
                    margin[RIGHT] == UNSET ? mlp.rightMargin : x(margin[RIGHT]),
                    margin[BOTTOM] == UNSET ? mlp.bottomMargin : y(margin[BOTTOM]));
        }
    }

    /**
     * When the view has no params yet, the change waits for an explicit setLayoutParams call.
     * requestLayout is needed because editing the params object in place does not by itself start
     * a new layout pass.
     */
    private void applyLayoutParams() {
        if (view.getLayoutParams() != null) {
            setLayoutParams();
            view.requestLayout();
        }
    }

    private void applyPadding() {
        // setPadding rewrites all four sides, so unset sides are read back from the view to keep
        // them unchanged.
        view.setPadding(padding[LEFT] == UNSET ? view.getPaddingLeft() : x(padding[LEFT]),
                padding[TOP] == UNSET ? view.getPaddingTop() : y(padding[TOP]),
                padding[RIGHT] == UNSET ? view.getPaddingRight() : x(padding[RIGHT]),
                padding[BOTTOM] == UNSET ? view.getPaddingBottom() : y(padding[BOTTOM]));
    }

    private static int x(int px) {
        return GonScreenAdapter.getInstance().scaleX(px);
    }

    private static int y(int px) {
        return GonScreenAdapter.getInstance().scaleY(px);
    }

    /**
     * Maps UNSET to 0 for the getters, so a getter cannot tell an unset value from an explicit 0.
     */
    private static int get(int value) {
        return value == UNSET ? 0 : value;
    }

    /**
     * Either dimension may be UNSET, which leaves the value already in the params, or a negative
     * layout constant, which is passed through unscaled.
     */
    public void setGonSize(int gonWidth, int gonHeight) {
        this.gonWidth = gonWidth;
        this.gonHeight = gonHeight;
        applyLayoutParams();
    }

    public void setGonPadding(int padding) {
        setGonPadding(padding, padding, padding, padding);
    }

    public void setGonPadding(int left, int top, int right, int bottom) {
        padding[LEFT] = left;
        padding[TOP] = top;
        padding[RIGHT] = right;
        padding[BOTTOM] = bottom;
        applyPadding();
    }

    public void setGonMargin(int margin) {
        setGonMargin(margin, margin, margin, margin);
    }

    /**
     * Passing UNSET for a side keeps that side's current margin in the layout params.
     */
    public void setGonMargin(int left, int top, int right, int bottom) {
        margin[LEFT] = left;
        margin[TOP] = top;
        margin[RIGHT] = right;
        margin[BOTTOM] = bottom;
        applyLayoutParams();
    }

    public int getGonWidth() {
        return get(gonWidth);
    }

    public void setGonWidth(int width) {
        gonWidth = width;
        applyLayoutParams();
    }

    public int getGonHeight() {
        return get(gonHeight);
    }

    public void setGonHeight(int height) {
        gonHeight = height;
        applyLayoutParams();
    }

    public int getGonPaddingLeft() {
        return get(padding[LEFT]);
    }

    public void setGonPaddingLeft(int paddingLeft) {
        padding[LEFT] = paddingLeft;
        applyPadding();
    }

    public int getGonPaddingTop() {
        return get(padding[TOP]);
    }

    public void setGonPaddingTop(int paddingTop) {
        padding[TOP] = paddingTop;
        applyPadding();
    }

    public int getGonPaddingRight() {
        return get(padding[RIGHT]);
    }

    public void setGonPaddingRight(int paddingRight) {
        padding[RIGHT] = paddingRight;
        applyPadding();
    }

    public int getGonPaddingBottom() {
        return get(padding[BOTTOM]);
    }

    public void setGonPaddingBottom(int paddingBottom) {
        padding[BOTTOM] = paddingBottom;
        applyPadding();
    }

    public int getGonMarginLeft() {
        return get(margin[LEFT]);
    }

    public void setGonMarginLeft(int marginLeft) {
        margin[LEFT] = marginLeft;
        applyLayoutParams();
    }

    public int getGonMarginTop() {
        return get(margin[TOP]);
    }

    public void setGonMarginTop(int marginTop) {
        margin[TOP] = marginTop;
        applyLayoutParams();
    }

    public int getGonMarginRight() {
        return get(margin[RIGHT]);
    }

    public void setGonMarginRight(int marginRight) {
        margin[RIGHT] = marginRight;
        applyLayoutParams();
    }

    public int getGonMarginBottom() {
        return get(margin[BOTTOM]);
    }

    public void setGonMarginBottom(int marginBottom) {
        margin[BOTTOM] = marginBottom;
        applyLayoutParams();
    }
}
