/*
 * A CirclePageIndicator from the viewpagerindicator library that also implements IGonView, so that
 * interface's size, padding and margin accessors can be used on it. Every IGonView method forwards
 * unchanged to a GonViewDelegate. Each constructor creates the delegate and then passes it the XML
 * attributes, or null when the view is built in code. setLayoutParams is also overridden so that
 * the delegate is told once new layout params are in place.
 */
package com.jalmezo.aslauncher.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.jalmezo.support.gonzalez.core.IGonView;
import com.jalmezo.support.gonzalez.delegate.GonViewDelegate;
import com.viewpagerindicator.CirclePageIndicator;

class GonPageIndicator extends CirclePageIndicator implements IGonView{

    /**
     * Receives every IGonView call. Each constructor assigns it through init, so it is non-null
     * once construction finishes.
     */
    private GonViewDelegate delegate;

    public GonPageIndicator(Context context) {
        super(context);
        init();
        // No AttributeSet exists when the view is built in code, so null is passed. init must run
        // first, or delegate would still be null on this line.
        delegate.initAttributes(context, null);
    }

    public GonPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        delegate.initAttributes(context, attrs);
    }

    public GonPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        delegate.initAttributes(context, attrs);
    }

    /**
     * Shared by all three constructors so that each builds the delegate the same way, with this
     * view as its target.
     */
    private void init() {
        delegate = new GonViewDelegate(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The super call comes first, so the new params are already set on the view when the
        // delegate's no-argument setLayoutParams is called.
        super.setLayoutParams(params);
        delegate.setLayoutParams();
    }

    @Override
    public void setGonSize(int gonWidth, int gonHeight) {
        // Both dimensions go to the delegate in a single call. The single-dimension setters below
        // forward one value at a time.
        delegate.setGonSize(gonWidth, gonHeight);
    }

    @Override
    public void setGonPadding(int padding) {
        // One value for all four sides. The four-argument overload below takes each side
        // separately.
        delegate.setGonPadding(padding);
    }

    @Override
    public void setGonPadding(int left, int top, int right, int bottom) {
        delegate.setGonPadding(left, top, right, bottom);
    }

    @Override
    public void setGonMargin(int margin) {
        delegate.setGonMargin(margin);
    }

    @Override
    public int getGonPaddingTop() {
        return delegate.getGonPaddingTop();
    }

    @Override
    public void setGonPaddingTop(int paddingTop) {
        delegate.setGonPaddingTop(paddingTop);
    }

    @Override
    public int getGonMarginBottom() {
        return delegate.getGonMarginBottom();
    }

    @Override
    public void setGonMarginBottom(int marginBottom) {
        delegate.setGonMarginBottom(marginBottom);
    }

    @Override
    public int getGonWidth() {
        return delegate.getGonWidth();
    }

    @Override
    public void setGonWidth(int width) {
        delegate.setGonWidth(width);
    }

    @Override
    public int getGonHeight() {
        return delegate.getGonHeight();
    }

    @Override
    public void setGonHeight(int height) {
        delegate.setGonHeight(height);
    }

    @Override
    public int getGonPaddingLeft() {
        return delegate.getGonPaddingLeft();
    }

    @Override
    public void setGonPaddingLeft(int paddingLeft) {
        delegate.setGonPaddingLeft(paddingLeft);
    }

    @Override
    public int getGonPaddingRight() {
        return delegate.getGonPaddingRight();
    }

    @Override
    public void setGonPaddingRight(int paddingRight) {
        delegate.setGonPaddingRight(paddingRight);
    }

    @Override
    public int getGonPaddingBottom() {
        return delegate.getGonPaddingBottom();
    }

    @Override
    public void setGonPaddingBottom(int paddingBottom) {
        delegate.setGonPaddingBottom(paddingBottom);
    }

    @Override
    public int getGonMarginLeft() {
        return delegate.getGonMarginLeft();
    }

    @Override
    public void setGonMarginLeft(int marginLeft) {
        delegate.setGonMarginLeft(marginLeft);
    }

    @Override
    public int getGonMarginTop() {
        return delegate.getGonMarginTop();
    }

    @Override
    public void setGonMarginTop(int marginTop) {
        delegate.setGonMarginTop(marginTop);
    }

    @Override
    public int getGonMarginRight() {
        return delegate.getGonMarginRight();
    }

    @Override
    public void setGonMarginRight(int marginRight) {
        delegate.setGonMarginRight(marginRight);
    }

    /**
     * Four-side counterpart of setGonMargin(int). The per-side margin setters above forward the
     * same way, one side at a time.
     */
    @Override
    public void setGonMargin(int left, int top, int right, int bottom) {
        delegate.setGonMargin(left, top, right, bottom);
    }
}
