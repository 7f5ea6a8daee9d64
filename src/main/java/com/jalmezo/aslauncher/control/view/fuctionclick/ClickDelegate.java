package com.jalmezo.aslauncher.control.view.fuctionclick;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a view pass its key and touch events to a delegate that plays the press animation and fires
 * the click, long-click and on-up listeners.
 */
public interface ClickDelegate {
    /**
     * 设置点击事件
     *
     * @param listener
     */
    void setOnClickListener(View.OnClickListener listener);

    /**
     * 设置长按事件
     *
     * @param listener
     */
    void setOnLongClickListener(View.OnLongClickListener listener);

    /**
     * 设置支持onUp点击事件
     *
     * @param listener
     */
    void setOnUpClickListener(OnUpClickListener listener);


    /**
     * 执行按键
     *
     * @param event
     * @return 消费事件返回true, 否则返回false
     */
    boolean dispatchKeyEventPreIme(final KeyEvent event);

    /**
     * dispatchTouchEvent
     *
     * @param event
     * @return boolean
     */
    boolean dispatchTouchEvent(final MotionEvent event);
}
