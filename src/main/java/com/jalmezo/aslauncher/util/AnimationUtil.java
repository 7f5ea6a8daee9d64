/*
 * Static helpers that start one-shot property animations on a view. Most fill an XAnimator.Builder
 * with a target, one or two properties (scale, translation or alpha), start and end values, and an
 * optional duration, interpolator or listener, then build it and start the animator it makes.
 * Overloads that call duration with no caller-supplied value use animationDuration (200 ms); those
 * that skip duration get XAnimator's own default. The two shake helpers instead use a plain
 * ObjectAnimator kept in one static field they share. The playTogether overloads group animators
 * the caller has already made into an AnimatorSet with default timing.
 */
package com.jalmezo.aslauncher.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.jalmezo.aslauncher.util.animator.XAnimator;

/**
 * 部分动画和Focus动画进行了封装；
 * builder模式，调用有点lengthy
 */
public class AnimationUtil {
    //common interpolator
    public static final Interpolator EASE_OUT = new LinearOutSlowInInterpolator();
    public static final Interpolator EASE_IN = new FastOutLinearInInterpolator();
    /**
     * Quintic ease-out, f(t) = (t - 1)^5 + 1: f(0) = 0, f(1) = 1 and f(0.5) = 1 - 0.03125 =
     * 0.96875, so almost all of the motion happens in the first half.
     */
    public static final Interpolator INTERPOLATOR_RECYCLER_VIEW = (input) -> {
        input -= 1.0f;
        return input * input * input * input * input + 1;
    };

    /**
     * Scales both axes from the default 1 up to value over animationDuration; the start value is
     * given as 1, not read from the view.
     */
    public static void enlarge(View view, float value) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.SCALE_X).propertyY(View.SCALE_Y).
                originValueX(DEFAULT_PROPERTY_VALUE).originValueY(DEFAULT_PROPERTY_VALUE).
                endValueX(value).endValueY(value).
                duration(animationDuration).
                build().
                maker().start();
    }

    /**
     * Same as enlarge, but the caller gives the start scale, e.g. enlargeXY(v, 0.9f, 1.1f) runs
     * from 90% to 110%.
     */
    public static void enlargeXY(View view, float origin, float value) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.SCALE_X).propertyY(View.SCALE_Y).
                originValueX(origin).originValueY(origin).
                endValueX(value).endValueY(value).
                duration(animationDuration).
                build().
                maker().start();
    }

    /**
     * Uses COMMON_RATION, so this runs 1.15 back to 1, the reverse of enlarge(view).
     */
    public static void shrink(View view) {
        shrink(view, COMMON_RATION);
    }

    /**
     * Runs 1 to 1.15 on both axes.
     */
    public static void enlarge(View view) {
        enlarge(view, COMMON_RATION);
    }

    /**
     * Separate end factors per axis, e.g. enlarge(v, 1.2f, 1.1f) widens by 20% but grows taller by
     * only 10%.
     */
    public static void enlarge(View view, float x, float y) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.SCALE_X).propertyY(View.SCALE_Y).
                originValueX(DEFAULT_PROPERTY_VALUE).originValueY(DEFAULT_PROPERTY_VALUE).
                endValueX(x).endValueY(y).
                duration(animationDuration).
                build().
                maker().start();
    }

    /**
     * No duration call here, so the length comes from XAnimator's default rather than
     * animationDuration.
     */
    public static void enlarge(View view, float x, float y, Interpolator interpolator) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.SCALE_X).propertyY(View.SCALE_Y).
                originValueX(DEFAULT_PROPERTY_VALUE).originValueY(DEFAULT_PROPERTY_VALUE).
                endValueX(x).endValueY(y).
                interpolator(interpolator).
                build().
                maker().start();
    }

    /**
     * Same as the overload above, with the caller's duration.
     */
    public static void enlarge(View view, float x, float y, long duration, Interpolator interpolator) {
        new XAnimator.Builder().
                target(view).
                duration(duration).
                propertyX(View.SCALE_X).propertyY(View.SCALE_Y).
                originValueX(DEFAULT_PROPERTY_VALUE).originValueY(DEFAULT_PROPERTY_VALUE).
                endValueX(x).endValueY(y).
                interpolator(interpolator).
                build().
                maker().start();
    }

    /**
     * Scale 1 is the identity; several scale helpers use it as their start or end value.
     */
    private static final float DEFAULT_PROPERTY_VALUE = 1f;
    /**
     * 依赖尺寸测量比较准确，
     * 无特殊情况不要使用起始属性值非默认值的情况；
     */
    public static void shrink(View view, float value) {
        // Origin and end are the reverse of enlarge: the view runs from value back to 1, so
        // shrink(v, 1.15f) plays enlarge(v, 1.15f) backwards.
        new XAnimator.Builder().
                target(view).
                propertyX(View.SCALE_X).propertyY(View.SCALE_Y).
                /**
                 * 假设场景 view 初始尺寸为 100，初始缩放值为1；
                 * 这时设置缩小至0.5，即缩小一半
                 * 反向动画时，view的初始值还是0.5，而非0.6，即view的实际尺寸为50，而非60；
                 * 导致使用end的值，并不能恢复view的起始尺寸；
                 * 这种方式导致如果view的测量尺寸是个不确定值的话，缩小一定要使用scale属性；
                 */
                        endValueX(DEFAULT_PROPERTY_VALUE).endValueY(DEFAULT_PROPERTY_VALUE).
                originValueX(value).originValueY(value).
                duration(animationDuration).
                build().
                maker().start();
    }

    /**
     * Offsets are in pixels from the view's layout position, starting at 0,0; e.g. translation(v,
     * 100, 0, d, i) slides it 100 px right.
     */
    public static void translation(View view, float x, float y, long duration, Interpolator interpolator) {
        new XAnimator.Builder().
                target(view).
                duration(duration).
                propertyX(View.TRANSLATION_X).propertyY(View.TRANSLATION_Y).
                originValueX(0f).originValueY(0f).
                endValueX(x).endValueY(y).
                interpolator(interpolator).
                build().
                maker().start();
    }

    /**
     * Skips duration, so XAnimator's default length applies.
     */
    public static void translation(View view, float x, float y, Interpolator interpolator) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.TRANSLATION_X).propertyY(View.TRANSLATION_Y).
                originValueX(0f).originValueY(0f).
                endValueX(x).endValueY(y).
                interpolator(interpolator).
                build().
                maker().start();
    }

    /**
     * Uses animationDuration and XAnimator's default interpolator.
     */
    public static  void translation(View view, float x, float y) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.TRANSLATION_X).propertyY(View.TRANSLATION_Y).
                originValueX(0f).originValueY(0f).
                endValueX(x).endValueY(y).
                duration(animationDuration).
                build().
                maker().start();
    }

    /**
     * Only the X slot is filled, so translationY is left as it is.
     */
    public static void translationX(View view, float startValue, float endValue) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.TRANSLATION_X).
                originValueX(startValue).
                endValueX(endValue).
                duration(animationDuration).
                build().
                maker().start();
    }

    /**
     * Like the overload above, but with the caller's interpolator and XAnimator's default
     * duration.
     */
    public static void translationX(View view, float startValue, float endValue, Interpolator interpolator) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.TRANSLATION_X).
                originValueX(startValue).
                endValueX(endValue).
                interpolator(interpolator).
                build().
                maker().start();
    }

    /**
     * The listener is attached to the built animator and receives its start, end and cancel
     * callbacks.
     */
    public static void translationX(View view, float startValue, float endValue, int duration, Interpolator interpolator, Animator.AnimatorListener l) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.TRANSLATION_X).
                originValueX(startValue).
                endValueX(endValue).
                duration(duration).
                interpolator(interpolator).
                addListener(l).
                build().
                maker().start();
    }

    /**
     * Vertical counterpart of translationX; only translationY changes.
     */
    public static void translationY(View view, float startValue, float endValue) {
        new XAnimator.Builder().
                target(view).
                propertyY(View.TRANSLATION_Y).
                originValueY(startValue).
                endValueY(endValue).
                duration(animationDuration).
                build().
                maker().start();
    }

    /**
     * Caller's interpolator, with XAnimator's default duration.
     */
    public static void translationY(View view, float startValue, float endValue, Interpolator interpolator) {
        new XAnimator.Builder().
                target(view).
                propertyY(View.TRANSLATION_Y).
                originValueY(startValue).
                endValueY(endValue).
                interpolator(interpolator).
                build().
                maker().start();
    }

    /**
     * Holds only the latest shake and is shared by shakeAnim and shakeAnimY, so a new shake of
     * either kind cancels one still running, even on another view.
     */
    private static ObjectAnimator shakeAnimator; //mini抖动动画
    public static void shakeAnim(View view) {
        if (view == null){
            return;
        }
        // cancel fires the old listener's onAnimationEnd, which sets this field to null; the
        // assignment below must come after it so the new animator is kept.
        if (shakeAnimator != null && shakeAnimator.isRunning()){
            shakeAnimator.cancel();
        }
        // Keyframes in pixels: 3 left, back to rest, 3 right, back to rest.
        shakeAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{-3, 0, 3, 0});
        shakeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the field once this shake finishes or is cancelled, so the static
                // reference no longer holds the view.
                shakeAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // A repeat count of 1 plays the pattern twice: 2 × 300 ms = 600 ms in all.
        shakeAnimator.setRepeatCount(1);
        shakeAnimator.setDuration(300);
        shakeAnimator.start();
    }

    /**
     * Same as shakeAnim but on translationY, using the same shared field.
     */
    public static void shakeAnimY(View view) {
        if (view == null){
            return;
        }
        if (shakeAnimator != null && shakeAnimator.isRunning()){
            shakeAnimator.cancel();
        }
        shakeAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{-3, 0, 3, 0});
        shakeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                shakeAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        shakeAnimator.setRepeatCount(1);
        shakeAnimator.setDuration(300);
        shakeAnimator.start();
    }

    /**
     * int duration variant of the vertical translation with an interpolator.
     */
    public static void translationY(View view, float startValue, float endValue, int duration, Interpolator interpolator) {
        new XAnimator.Builder().
                target(view).
                propertyY(View.TRANSLATION_Y).
                originValueY(startValue).
                endValueY(endValue).
                duration(duration).
                        interpolator(interpolator).
                build().
                maker().
                start();
    }

    /**
     * Fades from 0 to 1 with XAnimator's default duration; only alpha changes, never visibility.
     */
    public static void alphaIn(View view) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.ALPHA).
                originValueX(0f).
                endValueX(1f).
                build().
                maker().
                start();
    }

    /**
     * Fades from 1 to 0; the view keeps its visibility and layout space.
     */
    public static void alphaOut(View view) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.ALPHA).
                originValueX(1f).
                endValueX(0f).
                build().
                maker().
                start();
    }

    /**
     * The listener is called when the fade ends, so the caller can act on the invisible view
     * there.
     */
    public static void alphaOut(View view, Animator.AnimatorListener animatorListener) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.ALPHA).
                originValueX(1f).
                endValueX(0f).
                addListener(animatorListener).
                build().
                maker().
                start();
    }

    /**
     * Always starts from fully opaque, e.g. alpha(v, 0.5f) runs 1 to 0.5 even if the view is
     * already at 0.5.
     */
    public static void alpha(View view, float endValue) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.ALPHA).
                originValueX(1f).
                endValueX(endValue).
                build().
                maker().
                start();
    }

    public static void alpha(View view, float endValue, Animator.AnimatorListener animatorListener) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.ALPHA).
                originValueX(1f).
                endValueX(endValue).
                addListener(animatorListener).
                build().
                maker().
                start();
    }

    /**
     * Full form: caller-chosen start, end, duration and listener.
     */
    public static void alpha(View view, float startValue, float endValue, long duration, Animator.AnimatorListener animatorListener) {
        new XAnimator.Builder().
                target(view).
                duration(duration).
                propertyX(View.ALPHA).
                originValueX(startValue).
                endValueX(endValue).
                addListener(animatorListener).
                build().
                maker().
                start();
    }


    /**
     * Caller-chosen start and end, with XAnimator's default duration.
     */
    public static void alpha(View view, float startValue, float endValue) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.ALPHA).
                originValueX(startValue).
                endValueX(endValue).
                build().
                maker().
                start();
    }

    /**
     * Same as the overload above, with an int duration in milliseconds.
     */
    public static void alpha(View view, float startValue, float endValue, int duration) {
        new XAnimator.Builder().
                target(view).
                duration(duration).
                propertyX(View.ALPHA).
                originValueX(startValue).
                endValueX(endValue).
                build().
                maker().
                start();
    }

    /**
     * Animates any Float property through the builder's X slot, e.g. View.ROTATION from 0 to 90.
     */
    public static void animator(View view, Property<?, Float> propertyX, float originValueX, float endValueX) {
        new XAnimator.Builder().
                target(view).
                propertyX(propertyX).
                originValueX(originValueX).
                endValueX(endValueX).
                build().
                maker().
                start();
    }

    /**
     * Runs from scale to 1 on both axes, e.g. scale(v, 0.8f) grows the view from 80% to full size.
     */
    public static void scale(View view, float scale) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.SCALE_X).
                originValueX(scale).
        /**
         * View#setScaleX(float)
         * 作用于view绘制时的缩放属性，为绘制的getWidth/getHeight 没有影响
         */
                endValueX(DEFAULT_PROPERTY_VALUE).
                        propertyY(View.SCALE_Y).
                originValueY(scale).
                endValueY(DEFAULT_PROPERTY_VALUE).
                build().
                maker().
                start();
    }

    /**
     * Both axes get the same start and end values.
     */
    public static void scale(View view, float startValue, float endValue) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.SCALE_X).
                originValueX(startValue).
                /**
                 * View#setScaleX(float)
                 * 作用于view绘制时的缩放属性，为绘制的getWidth/getHeight 没有影响
                 */
                endValueX(endValue).
                        propertyY(View.SCALE_Y).
                originValueY(startValue).
                endValueY(endValue).
                build().
                maker().
                start();
    }

    /**
     * Only the horizontal scale changes; scaleY stays as it is.
     */
    public static void scaleX(View view, float startValue, float endValue) {
        new XAnimator.Builder().
                target(view).
                propertyX(View.SCALE_X).
                originValueX(startValue).
                endValueX(endValue).
                build().
                maker().
                start();
    }

    /**
     * 把多个属性的动画合并成一个AnimatorSet，加一些默认的属性；
     */
    public static AnimatorSet playTogether(Animator... animators) {
        // AnimatorSet passes its interpolator and its 150 ms duration to every child, replacing
        // their own durations.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(XAnimator.DEFAULT_INTERPOLATOR);
        animatorSet.setDuration(150);

        return animatorSet;
    }

    /**
     * 可在动画结束或者开始的时候处理事情
     */
    public static AnimatorSet playTogether(Animator.AnimatorListener listener, Animator... animators) {
        // The listener is on the set, so it fires once for the whole group, not once per child.
        AnimatorSet animatorSet = playTogether(animators);
        animatorSet.addListener(listener);
        return animatorSet;
    }

    /**
     * @param duration   动画执行的duration time
     * @param startDelay 动画开始前的delay
     */
    public static AnimatorSet playTogether(long duration, long startDelay, Animator... animators) {
        // Set after the base overload, so this duration replaces its 150 ms for every child.
        AnimatorSet animatorSet = playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        return animatorSet;
    }

    /**
     * Non-final and shared by every overload that passes it to duration().
     */
    private static int animationDuration = 200;
    /**
     * Default factor for enlarge(view) and shrink(view).
     */
    private static float COMMON_RATION = 1.15f;

}
