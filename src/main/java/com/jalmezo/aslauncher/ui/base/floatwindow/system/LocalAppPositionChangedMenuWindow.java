/*
 * Draws a focusable frame over a tile in its own overlay window and turns D-pad keys into moves of
 * the tile's slot. createFrame records the tile's screen rectangle and slot and builds the frame;
 * show opens a window of that size at that point. Left and Right step the slot within minX..maxX
 * and report each step, while OK, Enter or Back report the final slot and close the window. The
 * offset calls need show to have run, since they update its window layout parameters.
 */
package com.jalmezo.aslauncher.ui.base.floatwindow.system;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.floatwindow.IFloatWindow;
import com.jalmezo.aslauncher.ui.base.floatwindow.OnPositionWindowListener;

/**
 * The favourite "move" frame as a system overlay window over the moved tile: Left/Right move the
 * tile within the edges (reported through onHorizontalKeyClick with the old and new position),
 * OK or Back ends the move (onWindowMoveStop) and closes the frame.
 */
public class LocalAppPositionChangedMenuWindow implements IFloatWindow {
    protected final Context context;
    protected View frameView;
    protected OnPositionWindowListener listener;
    protected int position, minX, maxX, minY, maxY;
    /**
     * Screen position and on-screen size of the anchor in pixels, taken when the frame is created.
     */
    protected int x, y, width, height;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;

    public LocalAppPositionChangedMenuWindow(Context context) {
        this.context = context;
    }

    /**
     * ItemDelDialog passes the moved tile's position as width.
     */
    @Override
    public void show(View view, int width, int height, int yOffset) {
        createFrame(view, width);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Flags 0 leave the window focusable, so it receives D-pad keys; API 26 and later need the
        // application overlay type, older releases use the phone type.
        params = new WindowManager.LayoutParams(this.width, this.height,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                0, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = x;
        params.y = y;
        windowManager.addView(frameView, params);
        frameView.requestFocus();
    }

    @Override
    public void show(ViewGroup parentView, View view, int width, int height, int yOffset) {
        show(view, width, height, yOffset);
    }

    protected void createFrame(View anchor, int position) {
        this.position = position;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        x = location[0];
        y = location[1];
        // getWidth ignores scale, so the size is multiplied by it: a 300 px tile scaled to 1.1
        // gives a 330 px frame.
        width = (int) (anchor.getWidth() * anchor.getScaleX());
        height = (int) (anchor.getHeight() * anchor.getScaleY());
        frameView = new View(context);
        frameView.setBackgroundResource(R.drawable.home_move_frame);
        frameView.setFocusable(true);
        frameView.setFocusableInTouchMode(true);
        frameView.setOnKeyListener((v, keyCode, event) -> onKey(keyCode, event));
    }

    private boolean onKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Steps act on key down, and a step outside minX..maxX is dropped while the key is
                // still consumed. With position 3 and bounds 0..5, Right reports (false, 3, 4); at
                // 5, Right does nothing.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    boolean left = keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
                    int next = left ? position - 1 : position + 1;
                    if (next >= minX && next <= maxX) {
                        int old = position;
                        position = next;
                        if (listener != null) {
                            listener.onHorizontalKeyClick(left, old, position);
                        }
                    }
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Up and Down are swallowed so focus stays on the frame during a move.
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BACK:
                // Ending acts only on key up, so one press reports the position once, and the
                // listener hears it before the frame goes away.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onWindowMoveStop(position);
                    }
                    dismiss();
                }
                return true;
            default:
                return false;
        }
    }

    protected void dismiss() {
        // Removal is skipped before show or once the frame is already detached, so a repeated
        // dismiss does nothing.
        if (windowManager != null && frameView.getParent() != null) {
            windowManager.removeView(frameView);
        }
    }

    protected void offset(int dx, int dy) {
        params.x += dx;
        params.y += dy;
        windowManager.updateViewLayout(frameView, params);
    }

    @Override
    public void setOnPositionWindowListener(OnPositionWindowListener listener) {
        this.listener = listener;
    }

    /**
     * ItemDelDialog passes the row's bounds first (minX, maxX), then the column's (minY, maxY).
     */
    @Override
    public void updateEdge(int left, int top, int right, int bottom) {
        minX = left;
        maxX = top;
        minY = right;
        maxY = bottom;
    }

    @Override
    public void startAnimationOffsetMarginHorziol(boolean toLeft, int width) {
        // Direction comes only from the sign of width: 200 moves the frame 200 px left, and -200
        // moves it 200 px right.
        offset(-width, 0);
    }

    @Override
    public void startAnimationOffsetMarginVertical(boolean toTop, int width) {
        // Likewise, a positive value moves the frame up and a negative one moves it down.
        offset(0, -width);
    }
}
