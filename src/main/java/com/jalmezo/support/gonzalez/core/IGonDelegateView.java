/*
 * Lets a view satisfy all of IGonView by implementing only getGonViewDelegate. Each default method
 * forwards its arguments, and for getters the return value, unchanged to that delegate. The
 * delegate stores the design-pixel values and applies them to the view. Because the values live in
 * the delegate, the view has to return the same instance on every call; returning a new one would
 * lose earlier settings.
 */
package com.jalmezo.support.gonzalez.core;

import com.jalmezo.support.gonzalez.delegate.GonViewDelegate;

/**
 * IGonView whose calls all go to the view's GonViewDelegate.
 */
public interface IGonDelegateView extends IGonView {

    /**
     * Called by every Gon method, so returning null here makes any of them throw
     * NullPointerException.
     */
    GonViewDelegate getGonViewDelegate();

    @Override
    default void setGonSize(int gonWidth, int gonHeight) {
        // Size is written into the view's layout params. Before the view has params, the size is
        // only stored, and it takes effect when the delegate's setLayoutParams runs.
        getGonViewDelegate().setGonSize(gonWidth, gonHeight);
    }

    @Override
    default void setGonPadding(int padding) {
        // Padding reaches the view at once, with left and right scaled by display width and top
        // and bottom by display height.
        getGonViewDelegate().setGonPadding(padding);
    }

    @Override
    default void setGonPadding(int left, int top, int right, int bottom) {
        getGonViewDelegate().setGonPadding(left, top, right, bottom);
    }

    @Override
    default void setGonMargin(int margin) {
        // Like size, margins go into the layout params, and only into params of the
        // MarginLayoutParams kind.
        getGonViewDelegate().setGonMargin(margin);
    }

    @Override
    default void setGonMargin(int left, int top, int right, int bottom) {
        getGonViewDelegate().setGonMargin(left, top, right, bottom);
    }

    @Override
    default int getGonWidth() {
        // Reports the stored design value, not device pixels, and 0 when nothing was set.
        return getGonViewDelegate().getGonWidth();
    }

    @Override
    default void setGonWidth(int width) {
        // Setting one dimension leaves the other one as stored.
        getGonViewDelegate().setGonWidth(width);
    }

    @Override
    default int getGonHeight() {
        return getGonViewDelegate().getGonHeight();
    }

    @Override
    default void setGonHeight(int height) {
        getGonViewDelegate().setGonHeight(height);
    }

    @Override
    default int getGonPaddingLeft() {
        return getGonViewDelegate().getGonPaddingLeft();
    }

    @Override
    default void setGonPaddingLeft(int paddingLeft) {
        getGonViewDelegate().setGonPaddingLeft(paddingLeft);
    }

    @Override
    default int getGonPaddingTop() {
        return getGonViewDelegate().getGonPaddingTop();
    }

    @Override
    default void setGonPaddingTop(int paddingTop) {
        getGonViewDelegate().setGonPaddingTop(paddingTop);
    }

    @Override
    default int getGonPaddingRight() {
        return getGonViewDelegate().getGonPaddingRight();
    }

    @Override
    default void setGonPaddingRight(int paddingRight) {
        getGonViewDelegate().setGonPaddingRight(paddingRight);
    }

    @Override
    default int getGonPaddingBottom() {
        return getGonViewDelegate().getGonPaddingBottom();
    }

    @Override
    default void setGonPaddingBottom(int paddingBottom) {
        getGonViewDelegate().setGonPaddingBottom(paddingBottom);
    }

    @Override
    default int getGonMarginLeft() {
        return getGonViewDelegate().getGonMarginLeft();
    }

    @Override
    default void setGonMarginLeft(int marginLeft) {
        getGonViewDelegate().setGonMarginLeft(marginLeft);
    }

    @Override
    default int getGonMarginTop() {
        return getGonViewDelegate().getGonMarginTop();
    }

    @Override
    default void setGonMarginTop(int marginTop) {
        getGonViewDelegate().setGonMarginTop(marginTop);
    }

    @Override
    default int getGonMarginRight() {
        return getGonViewDelegate().getGonMarginRight();
    }

    @Override
    default void setGonMarginRight(int marginRight) {
        getGonViewDelegate().setGonMarginRight(marginRight);
    }

    @Override
    default int getGonMarginBottom() {
        return getGonViewDelegate().getGonMarginBottom();
    }

    @Override
    default void setGonMarginBottom(int marginBottom) {
        getGonViewDelegate().setGonMarginBottom(marginBottom);
    }
}
