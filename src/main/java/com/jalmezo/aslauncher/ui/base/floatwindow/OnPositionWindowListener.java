/*
 * Receives left or right key presses and the position where the window stopped.
 */
package com.jalmezo.aslauncher.ui.base.floatwindow;

/**
 * Description 选择键按下后光标位置Listener
 */
public interface OnPositionWindowListener {
    void onHorizontalKeyClick(boolean isLeftKey,int keyCount,int framePositoin);
    void onWindowMoveStop(int position);
}
