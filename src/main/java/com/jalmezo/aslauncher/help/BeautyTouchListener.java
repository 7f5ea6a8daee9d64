/*
 * Turns the raw touch stream of one view into gesture events for an OnBeautyTouchLisener: down,
 * single click, long click, an optional extended hold, and release types that depend on whether
 * the finger ends inside the view. ACTION_DOWN posts a delayed LongPressedThread to the view. A
 * quick ACTION_UP removes it and posts a delayed ClickPressedThread instead, while a slow
 * ACTION_UP reports one of the long-release types. onTouch and the three runnables share mutable
 * fields (click count, inside and outside flags, long-hold start time), all read and written on
 * the view's UI thread through postDelayed. release must be given the same view so pending
 * runnables can be removed.
 */
package com.jalmezo.aslauncher.help;

import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IntDef;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class BeautyTouchListener implements View.OnTouchListener {

    private static final String TAG = "SHF";
    private boolean touchOutside = false;
    private boolean touchInSide = false;
    /**
     * Set by LongTimePressThread once the hold has lasted longPressTipTime beyond LONG_CLICK; it
     * selects the MUCH release types and enables LONG_MUCH_OUT_MOVE.
     */
    private boolean longClickThreeMuch = false;
    /**
     * Keeps LONG_MUCH_OUT_MOVE to at most one notice per gesture; cleared on ACTION_DOWN and in
     * resetTouchEvent.
     */
    private boolean haveTip = false;
    private OnBeautyTouchLisener mOnBeautyTouchLisener;
    private static final long LONG_PRESS_TIME = 500; //长按时间
    private static final long CLICK_SPACING_TIME = 300; //单击时间
    /**
     * Extra hold time in ms after LONG_CLICK before LONG_TOUCH_MUCH_TIME fires; the default 0, or
     * any negative value, disables that stage. For example, 1000 gives LONG_TOUCH_MUCH_TIME about
     * 1500 ms after the press.
     */
    private long longPressTipTime;
    public long getLongPressTipTime() {
        return longPressTipTime;
    }

    public void setLongPressTipTime(long longPressTipTime) {
        this.longPressTipTime = longPressTipTime;
    }

    /**
     * The pending runnables are kept so they can be removed from the view by a new press, a
     * release, a cancel or release().
     */
    private LongPressedThread mLongPressedThread;
    private LongTimePressThread mLongTimePressThread;
    private ClickPressedThread mPrevClickThread; //单击线程
    /**
     * 最后一次按下的时间
     */
    private long mCurrentClickTime;

    /**
     * Current raw position, refreshed at the start of every onTouch call.
     */
    private int mCurrentInScreenX;
    private int mDownInScreenY;
    private int mDownInScreenX;
    private int mCurrentInScreenY;
    /**
     * Counts presses since the last click dispatch; ClickPressedThread sends CLICK only when it is
     * exactly 1, so a second press within CLICK_SPACING_TIME raises it to 2 and no CLICK is sent.
     */
    private int mClickCount = 0;
    /**
     * -1 means no long click is active; it is set when LONG_CLICK fires and put back to -1 on
     * ACTION_DOWN and in resetTouchEvent, so a stale LongTimePressThread does nothing.
     */
    private long mLongClickStartTime = -1;


    private float xClick;

    private float yClick;

    public void setOnBeautyTouchLisener(OnBeautyTouchLisener mOnBeautyTouchLisener) {
        this.mOnBeautyTouchLisener = mOnBeautyTouchLisener;
    }

    public BeautyTouchListener(OnBeautyTouchLisener mOnBeautyTouchLisener) {
        this.mOnBeautyTouchLisener = mOnBeautyTouchLisener;
    }

    public BeautyTouchListener() {
    }

    /**
     * 按钮接口回调
     */
    public interface OnBeautyTouchLisener {
        int CLICK = 0;//单击
        int LONG_CLICK = 1; //长按click
        int LONG_MUCH_OUT_MOVE = 2;//长按超出按钮之后移动
        int LONG_MUCH_OUT_UP = 3;//长按超出抬起
        int LONG_MUCH_IN_UP = 4;//长按内部超过连续长按时间
        int LONG_FEW_IN_UP = 5;//长按内部
        int LONG_FEW_OUT_UP = 6;//长按外部
        int LONG_CLICK_UP = 7;//长按抬起
        int TOUCH_UP_COMPLETE = 8;//抬起结束
        int LONG_TOUCH_MUCH_TIME = 9;//超过连续长按时间
        int DOWN = 10;//与抬起相对标记

        void onBeautyTouchLisener(View v, @onTouchType int type);

        @IntDef(value = {CLICK, LONG_CLICK,
                LONG_MUCH_OUT_MOVE, LONG_MUCH_OUT_UP,
                LONG_MUCH_IN_UP, LONG_FEW_IN_UP, LONG_FEW_OUT_UP, LONG_CLICK_UP, TOUCH_UP_COMPLETE, LONG_TOUCH_MUCH_TIME, DOWN
        })
        @interface onTouchType {
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because isInside compares them with the view's location
        // on screen.
        mCurrentInScreenX = (int) event.getRawX();
        mCurrentInScreenY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //返回开始点击 每次点击需要重置一遍
                if (mOnBeautyTouchLisener != null) {
                    mOnBeautyTouchLisener.onBeautyTouchLisener(v, OnBeautyTouchLisener.DOWN);
                }

                // A new gesture first clears extended-hold state, because a long release leaves
                // the switch without calling resetTouchEvent.
                haveTip = false;
                longClickThreeMuch = false;

                xClick = event.getRawX();
                yClick = event.getRawY();
                if (isInside(v, xClick, yClick)) {
                    touchInSide = true;
                    touchOutside = false;
                } else {
                    touchInSide = false;
                    touchOutside = true;
                }

                Log.i(TAG, "SHF--onTouch---> ACTION_DOWN");
                //将按下点记录下来
                mDownInScreenX = (int) event.getRawX();
                mDownInScreenY = (int) event.getRawY();

                //记录最后一次按下的时间
                mCurrentClickTime = Calendar.getInstance().getTimeInMillis();

                mLongClickStartTime = -1;

                //单击事件参数加入
                mClickCount++;

                //清除prev单击事件
                if (mPrevClickThread != null)
                    v.removeCallbacks(mPrevClickThread);

                //设置长按线程，并发送消息
                mLongPressedThread = new LongPressedThread(v);
                // The long-press stage fires LONG_PRESS_TIME (500 ms) after the press unless
                // ACTION_UP or ACTION_CANCEL removes it first.
                v.postDelayed(mLongPressedThread, LONG_PRESS_TIME);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isInside(v, event.getRawX(), event.getRawY())) {
                    touchInSide = true;
                    touchOutside = false;
                } else {
                    touchInSide = false;
                    touchOutside = true;
                }
                // The outside-move notice is possible only after the extended hold; haveTip is set
                // only when a listener exists.
                if (longClickThreeMuch && touchOutside && !haveTip) {
                    //此处虽然通知了，但结束时候还是要走自己的流程
                    if (mOnBeautyTouchLisener != null) {
                        mOnBeautyTouchLisener.onBeautyTouchLisener(v, OnBeautyTouchLisener.LONG_MUCH_OUT_MOVE);
                        haveTip = true;
                    }
                }
                //移动后不再算作单击
                mClickCount = 0;
                break;
            case MotionEvent.ACTION_UP:
                // A release at most LONG_PRESS_TIME (500 ms) after ACTION_DOWN, measured in
                // wall-clock millis, takes the tap path; a later one takes the long-release path.
                Log.i(TAG, "onTouch: ACTION_UP");
                //按下时间未超过长按时间则按单击处理
                if (Calendar.getInstance().getTimeInMillis() - mCurrentClickTime <= LONG_PRESS_TIME) {
                    Log.i(TAG, "onTouch: 取消长按事件  触发click");
                    //移除长按，延迟触发单击事件
                    v.removeCallbacks(mLongPressedThread);
                    mLongPressedThread = null;

                    mPrevClickThread = new ClickPressedThread(v);
                    // A move zeroes mClickCount, but a release inside the view brings it back to
                    // 1, so a dragged tap released inside still clicks; released outside after
                    // moving, the count stays 0 and no CLICK follows.
                    if (isInside(v, event.getRawX(), event.getRawY())) {
                        if (mClickCount == 0) {
                            mClickCount = 1;
                        }
                    }
                    // CLICK is delayed by CLICK_SPACING_TIME (300 ms) so that a following press
                    // can cancel it. For example, press at 0, up at 100, press at 250: the
                    // runnable is removed, the count becomes 2, and the second release sends no
                    // CLICK.
                    v.postDelayed(mPrevClickThread, CLICK_SPACING_TIME);
                } else {
                    Log.i(TAG, "onTouch: 长按抬起");
                    // Removes a LONG_TOUCH_MUCH_TIME that is still pending when the finger lifts
                    // before the extended hold ends.
                    if (mLongTimePressThread != null) {
                        //移除长按时间连续发送event，会出现释放误点击情况
                        v.removeCallbacks(mLongTimePressThread);
                    }
                    if (mOnBeautyTouchLisener != null) {
                        mOnBeautyTouchLisener.onBeautyTouchLisener(v, OnBeautyTouchLisener.LONG_CLICK_UP);
                    }
                    if (isInside(v, event.getRawX(), event.getRawY())) {
                        touchInSide = true;
                        touchOutside = false;
                    } else {
                        touchInSide = false;
                        touchOutside = true;
                    }

                    Log.i(TAG, "onTouch: TOUCH_UP--touchInSide--" + touchInSide + "---longClickThreeMuch-" + longClickThreeMuch);

                    // These four checks cover every combination of inside or outside with extended
                    // hold or not, and each one breaks out of the switch even without a listener.
                    // So a long release never reaches TOUCH_UP_COMPLETE or resetTouchEvent.
                    if (touchOutside && longClickThreeMuch) {
                        if (mOnBeautyTouchLisener != null) {
                            mOnBeautyTouchLisener.onBeautyTouchLisener(v, OnBeautyTouchLisener.LONG_MUCH_OUT_UP);
                        }
                        break;
                    }
                    if (touchOutside && !longClickThreeMuch) {
                        if (mOnBeautyTouchLisener != null) {
                            mOnBeautyTouchLisener.onBeautyTouchLisener(v, OnBeautyTouchLisener.LONG_FEW_OUT_UP);
                        }
                        break;
                    }
                    if (touchInSide && longClickThreeMuch) {
                        if (mOnBeautyTouchLisener != null) {
                            mOnBeautyTouchLisener.onBeautyTouchLisener(v, OnBeautyTouchLisener.LONG_MUCH_IN_UP);
                        }
                        break;
                    }
                    if (touchInSide && !longClickThreeMuch) {
                        if (mOnBeautyTouchLisener != null) {
                            mOnBeautyTouchLisener.onBeautyTouchLisener(v, OnBeautyTouchLisener.LONG_FEW_IN_UP);
                        }
                        break;
                    }

                }

                // Reached only from the tap path, right after the click runnable is posted, so
                // TOUCH_UP_COMPLETE arrives before the delayed CLICK.
                if (mOnBeautyTouchLisener != null) {
                    mOnBeautyTouchLisener.onBeautyTouchLisener(v, OnBeautyTouchLisener.TOUCH_UP_COMPLETE);
                }
                resetTouchEvent();

                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel removes both long-press stages but not an already posted click runnable;
                // zeroing mClickCount makes that runnable skip CLICK.
                if (mLongPressedThread != null) {
                    v.removeCallbacks(mLongPressedThread);
                    mLongPressedThread = null;
                }
                if (mLongTimePressThread != null) {
                    v.removeCallbacks(mLongTimePressThread);
                }
                mClickCount = 0;
                resetTouchEvent();
                break;
        }
        // Every event is consumed, so the view's own click and long-click handling does not run
        // for touches.
        return true;
    }

    /**
     * Clears only gesture flags and the long-hold start; mClickCount and the down position are
     * left for onTouch to manage.
     */
    private void resetTouchEvent() {
        touchOutside = false;
        touchInSide = false;
        longClickThreeMuch = false;
        mLongClickStartTime = -1;
        haveTip = false;
    }

    private boolean isMoved() {
        Log.i(TAG, "isMoved: mDownInScreenX---" + mDownInScreenX + "---mCurrentInScreenX---" + mCurrentInScreenX);
        return Math.abs(mDownInScreenX - mCurrentInScreenX) > 5 ||
                Math.abs(mDownInScreenY - mCurrentInScreenY) > 5;
    }

    /**
     * 以给定点为中心、按钮尺寸（最多50像素）为偏移构建容错区域，判断触摸点是否落在其中
     *
     * @param view    点击的按钮
     * @param centerX 区域中心X
     * @param centerY 区域中心Y
     * @param touchX  触摸点X
     * @param touchY  触摸点Y
     * @return 是否在容错区域内
     */
    private boolean isClickFaultToleranceRate(View view, float centerX, float centerY, float touchX, float touchY) {
        if (view == null)
            return false;
        int[] reserve = new int[2];
        view.getLocationOnScreen(reserve);

        int screen_x = reserve[0];
        int screen_y = reserve[1];

        int dw;
        int dh;
        if (view.getWidth() > 50)
            dw = 50;
        else
            dw = view.getWidth();
        if (view.getHeight() < 50)
            dh = view.getHeight();
        else
            dh = 50;
        Rect rect = new Rect((int) (centerX - dw),
                (int) centerY - dh,
                (int) centerX + dw,
                (int) centerY + dw);
        return rect.contains((int) touchX, (int) touchY);
    }

    /**
     * Compares raw screen coordinates with the view's bounds on screen; Rect.contains includes the
     * left and top edges but not the right and bottom ones. For a 50x40 view at (100,200), the
     * point (149,239) is inside and (150,239) is not.
     */
    private boolean isInside(View view, float touchx, float touchy) {
        if (view == null)
            return false;
        int[] reserve = new int[2];
        view.getLocationOnScreen(reserve);

        int screen_x = reserve[0];
        int screen_y = reserve[1];

        //判断触摸点是否在view范围内
        Rect rect = new Rect(screen_x,
                screen_y,
                screen_x + view.getWidth(),
                screen_y + view.getHeight());
        return rect.contains((int) touchx, (int) touchy);
    }

    /**
     * 移除所有待执行的回调
     */
    public void release(View view) {
        // Only removes callbacks from this view; the touch state fields are not reset.
        if (mLongPressedThread != null) {
            view.removeCallbacks(mLongPressedThread);
        }
        if (mLongTimePressThread != null) {
            view.removeCallbacks(mLongTimePressThread);
        }
        if (mPrevClickThread != null) {
            view.removeCallbacks(mPrevClickThread);
        }
    }


    /**
     * 长按触发，需要时再延迟发送连续长按事件
     */
    private class LongPressedThread implements Runnable {
        private WeakReference<View> viewWeakReference;

        public LongPressedThread(View v) {
            this.viewWeakReference = new WeakReference<>(v);
        }

        @Override
        public void run() {
            // Without a listener nothing is scheduled or sent, but mClickCount is still zeroed
            // below.
            if (mOnBeautyTouchLisener != null) {

                if (getLongPressTipTime() > 0) {
                    // Posted before mLongClickStartTime is set, which still works because the
                    // runnable can only run later on the same thread, after this run() returns.
                    mLongTimePressThread = new LongTimePressThread(viewWeakReference.get());
                    viewWeakReference.get().postDelayed(mLongTimePressThread, getLongPressTipTime());
                }

                mOnBeautyTouchLisener.onBeautyTouchLisener(viewWeakReference.get(), OnBeautyTouchLisener.LONG_CLICK);
                mLongClickStartTime = Calendar.getInstance().getTimeInMillis();
            }
            // Zeroing the count ensures that no CLICK follows once the long-press stage has run.
            mClickCount = 0;
        }
    }

    /**
     * 长按超过提示时间后触发
     */
    private class LongTimePressThread implements Runnable {

        private WeakReference<View> weakReference;

        public LongTimePressThread(View view) {
            this.weakReference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            // Skips the notice when a newer press or a reset has cleared the long-click start.
            if (mLongClickStartTime != -1) {
                longClickThreeMuch = true;
                mOnBeautyTouchLisener.onBeautyTouchLisener(weakReference.get(), OnBeautyTouchLisener.LONG_TOUCH_MUCH_TIME);
            }
        }
    }

    /**
     * 单击事件分发
     */
    private class ClickPressedThread implements Runnable {

        private WeakReference<View> weakReference;

        public ClickPressedThread(View v) {
            this.weakReference = new WeakReference<>(v);
        }

        @Override
        public void run() {
            // Exactly one press qualifies: a double press leaves 2 and a release outside after a
            // move leaves 0. Either way the count is zeroed for the next gesture.
            if (mClickCount == 1 && mOnBeautyTouchLisener != null) {
                //单击事件分发
                mOnBeautyTouchLisener.onBeautyTouchLisener(weakReference.get(), OnBeautyTouchLisener.CLICK);
            }
            mClickCount = 0;
        }
    }

}//end
