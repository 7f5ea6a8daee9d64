/*
 * Gives a view a press-and-release click with a shrink animation, fed by key events through
 * dispatchKeyEventPreIme and by touch events through dispatchTouchEvent. Both paths share
 * actionDown, scaleX and the two animators: an accepted down shrinks scaleView to 95% of its
 * scale, and the matching up grows it back and then fires the click listener. Unless scaling is
 * disabled, the click waits out the 80 ms grow animation. When a long-click listener is set, no
 * click is fired here, and neither dispatch method ever consumes the event.
 */
package com.jalmezo.aslauncher.control.view.fuctionclick;

import static com.jalmezo.aslauncher.control.view.fuctionclick.AppSessionConfiguration.CLICK_SCALE_DURATION;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jalmezo.aslauncher.util.KeyCodeUtil;

public class ClickDelegateImpl implements ClickDelegate, Animator.AnimatorListener {

    /**
     * 点击缩小比例
     */
    public static final float CLICK_SCALE = 0.95f;
    /**
     * The host view: it is passed to every listener and used to post the delayed click, even when
     * another view is animated.
     */
    private final View view;
    /**
     * Starts as the host view and can be redirected by setScaleView; only this view shrinks and
     * grows.
     */
    private View scaleView;
    /**
     * Scale captured at press time so the release returns to it: from 1.0 the view goes to 0.95
     * and back, and from 1.2 it goes to 1.14 and back.
     */
    private float scaleX;
    private View.OnClickListener onClickListener;
    private OnUpClickListener onUpClickListener;
    private View.OnLongClickListener onLongClickListener;
    private ObjectAnimator objectAnimatorDown;
    private ObjectAnimator objectAnimatorUp;
    /**
     * True from an accepted down until its up; it blocks a second down and stops an up without a
     * down from clicking.
     */
    private boolean actionDown;

    /**
     * When set, no animation runs, scaleX is not captured and the click runs synchronously on
     * release.
     */
    private boolean scaleDisable;

    public ClickDelegateImpl(View view) {
        this.view = view;
        scaleView = view;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        final int keyCode = event.getKeyCode();
        // Only acts when some listener is set and KeyCodeUtil.isCenter accepts the key; the result
        // is always false, so normal key dispatch still follows.
        if ((onLongClickListener != null || onClickListener != null) && KeyCodeUtil.isCenter(keyCode)) {
            enterKeyEvent(event, keyCode);
        }
        return false;
    }

    private void enterKeyEvent(KeyEvent event, int keyCode) {
        // Auto-repeat events from a held key are ignored, so only the first down and the final up
        // count.
        if (event.getRepeatCount() == 0) {
            // A down is dropped while either animation is still running, so a quick re-press
            // within the 80 ms shrink or grow is lost.
            if (event.getAction() == KeyEvent.ACTION_DOWN && !actionDown &&
                    (objectAnimatorUp == null || !objectAnimatorUp.isRunning()) && (objectAnimatorDown == null || !objectAnimatorDown.isRunning())) {
                actionDown = true;
                if (!scaleDisable) {
                    scaleX = scaleView.getScaleX();
                    clickEffectDown(scaleView, scaleX, CLICK_SCALE * scaleX, CLICK_SCALE_DURATION);
                }
            } else if (actionDown && event.getAction() == KeyEvent.ACTION_UP) {
                // Returning here leaves actionDown true, so a later up can still complete the
                // click.
                if (objectAnimatorUp != null && objectAnimatorUp.isRunning()) {
                    return;
                }
                if (!scaleDisable) {
                    clickEffectUp(scaleView, CLICK_SCALE * scaleX, scaleX, CLICK_SCALE_DURATION);
                }
                actionDown = false;
                // With a long-click listener the animation still plays, but no click is fired.
                if (onLongClickListener != null) {
                    //长按不在此处理
                } else if (onClickListener != null) {
                    // The up callback runs only when a click listener exists, and always before
                    // the click itself.
                    if (onUpClickListener != null) {
                        //抬起时回调
                        onUpClickListener.onUpClickListener(view);
                    }
                    if (scaleDisable){
                        onClickListener.onClick(view);
                    }else {
                        // Posted CLICK_SCALE_DURATION later so the click lands after the grow
                        // animation; onClickListener is re-read when the task runs because it may
                        // have been cleared meanwhile.
                        view.postDelayed(() -> {
                            if (onClickListener != null) {
                                onClickListener.onClick(view);
                            }
                        }, CLICK_SCALE_DURATION);
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Unlike the key path, a long-click listener makes touch skip the animation as well.
        if (onLongClickListener != null) {
            //长按不在此处理
            return false;
        } else if (onClickListener == null) {
            return false;
        }
        // KeyEvent.ACTION_DOWN and ACTION_UP have the same values (0 and 1) as MotionEvent's, so
        // these checks match a touch press and release.
        if (event.getAction() == KeyEvent.ACTION_DOWN && !actionDown &&
                (objectAnimatorUp == null || !objectAnimatorUp.isRunning()) && (objectAnimatorDown == null || !objectAnimatorDown.isRunning())) {
            actionDown = true;
            if (!scaleDisable) {
                scaleX = scaleView.getScaleX();
                clickEffectDown(scaleView, scaleX, CLICK_SCALE * scaleX, CLICK_SCALE_DURATION);
            }
        } else if (actionDown && event.getAction() == KeyEvent.ACTION_UP) {
            if (objectAnimatorUp != null && objectAnimatorUp.isRunning()) {
                return false;
            }
            if (!scaleDisable) {
                clickEffectUp(scaleView, CLICK_SCALE * scaleX, scaleX, CLICK_SCALE_DURATION);
            }
            actionDown = false;
            // The long-click case already returned above, so only the click branch can run here;
            // it mirrors the key path.
            if (onLongClickListener != null) {
                //长按不在此处理
            } else if (onClickListener != null) {
                if (onUpClickListener != null) {
                    onUpClickListener.onUpClickListener(view);
                }
                if (scaleDisable){
                    onClickListener.onClick(view);
                }else {
                    view.postDelayed(() -> {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                    }, CLICK_SCALE_DURATION);
                }
            }
        }
        return false;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    @Override
    public void setOnUpClickListener(OnUpClickListener listener) {
        this.onUpClickListener = listener;
    }

    /*******************************************************************
     * Description:设置哪一个控件进行动画
     * param: view
     *******************************************************************/
    public void setScaleView(View view) {
        this.scaleView = view;
    }

    public void setScaleDisable(boolean disable) {
        this.scaleDisable = disable;
    }

    /**
     * Builds a new animator on each press that moves scaleX and scaleY together; alphaStart and
     * alphaFinish carry scale values, and the field keeps the latest animator for the running
     * checks.
     */
    private void clickEffectDown(View view, float alphaStart, float alphaFinish, int duration) {
        objectAnimatorDown = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", alphaStart, alphaFinish),
                PropertyValuesHolder.ofFloat("scaleY", alphaStart, alphaFinish));
        objectAnimatorDown.setDuration(duration).start();
    }

    /**
     * Same as the press animation, in reverse; its running state makes a repeated up return early.
     */
    private void clickEffectUp(View view, float alphaStart, float alphaFinish, int duration) {
        objectAnimatorUp = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", alphaStart, alphaFinish),
                PropertyValuesHolder.ofFloat("scaleY", alphaStart, alphaFinish));

        objectAnimatorUp.setDuration(duration).start();
    }


    public void onDetach() {
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
