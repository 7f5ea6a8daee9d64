/*
 * Contract for a floating window: showing a view at a size and vertical offset, optionally in a
 * parent, bounding it by edges, sliding it, and reporting positions.
 */
package com.jalmezo.aslauncher.ui.base.floatwindow;

import android.view.View;
import android.view.ViewGroup;

/**
 * 浮窗类
 */
public interface IFloatWindow {
    public void show(View view, int width, int height, int yOffset);
    public void show(ViewGroup parentView,View view, int width, int height, int yOffset);
    public void setOnPositionWindowListener(OnPositionWindowListener listener);
    public void updateEdge(int left,int top,int right,int bottom);
    public void startAnimationOffsetMarginHorziol(boolean toLeft, int width);
    public void startAnimationOffsetMarginVertical(boolean toTop, int width);
}
