/*
 * Wraps a ValueAnimator that drives a View's float properties by hand. A Builder collects the
 * target, properties, start and end values, timing and listeners, and build() copies them into an
 * XAnimator. maker() creates and configures the animator lazily, and start() resets the view and
 * runs it. The animator writes no properties itself: each frame reaches onAnimationUpdate, which
 * reads the animated values by property name and applies them through doViewAnimation. Values come
 * either from a PropertyBean array or from the fixed X, Y, Z properties, and a non-empty array
 * wins; maker() must run before start(), which only starts an animator that already exists.
 */
package com.jalmezo.aslauncher.util.animator;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * @类描述：属性动画的封装, 动画使用属性
 */

public class XAnimator implements  ValueAnimator.AnimatorUpdateListener{

    /**
     * Used by maker() when duration is left at 0, so a builder with no duration set gives a 150 ms
     * animation.
     */
    public static final long DEFAULT_ANIMATION_TIME = 150;

    /**
     * Fallback used by maker() when no interpolator was given; one shared instance serves every
     * XAnimator.
     */
    public static final Interpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();


    private final static String TAG = XAnimator.class.getSimpleName();

    /**
     * The three fixed properties animated through keyframes when no PropertyBean array is
     * supplied; their names also pick which View setter doViewAnimation calls.
     */
    private  Property<?, Float> propertyX;
    private  Property<?, Float> propertyY;
    private  Property<?, Float> propertyZ;
    /**
     * Start and end values for the fixed properties; any that are not set stay at 0.
     */
    private  float originValueX;
    private  float originValueY;
    private  float originValueZ;
    private  float endValueX;
    private  float endValueY;
    private  float endValueZ;
    //动画时长
    private  long duration;
    //动画延迟时间
    private long startDelay;
    //插值器
    private Interpolator interpolator;
    //动画状态监听
    private Animator.AnimatorListener animatorListener;
    //动画更新监听
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener ;

    //目前使用属性动画
    private  View targetView;

    /**
     * When non-null and non-empty, these replace the X, Y, Z path in both maker() and
     * onAnimationUpdate(). This is the builder's own array reference, not a copy.
     */
    PropertyBean[] propertyBeans;

    /**
     * Null until maker() creates it, then reused on later maker() calls.
     */
    private ValueAnimator viewAnimator;

    /**
     * Copies every builder field, so later builder setter calls do not affect this instance,
     * though the shared PropertyBean array and its beans still can.
     */
    public XAnimator(Builder builder) {
        this.targetView = builder.targetView;
        this.propertyBeans = builder.propertyBeans;
        this.propertyX = builder.propertyX;
        this.propertyY = builder.propertyY;
        this.originValueX = builder.originValueX;
        this.originValueY = builder.originValueY;
        this.duration = builder.duration;
        this.endValueZ = builder.endValueZ;
        this.originValueZ = builder.originValueZ;
        this.propertyZ = builder.propertyZ;
        this.endValueX = builder.endValueX;
        this.endValueY = builder.endValueY;
        this.startDelay = builder.startDelay;
        this.interpolator = builder.interpolator;
        this.animatorListener = builder.animatorListener;
        this.animatorUpdateListener = builder.animatorUpdateListener;
    }

    /**
     * Puts the view back to its neutral state first, so each run begins from alpha 1, scale 1 and
     * no translation or rotation rather than where the last run stopped. If maker() has not been
     * called, only the reset happens.
     */
    public XAnimator start() {
        //view 重置
        if (targetView != null) {
            reset(targetView);
        }
        if (viewAnimator != null) {
            viewAnimator.start();
        }
        return this;
    }
    /**
     * Creates the animator on the first call and sets its values on every call; returns null and
     * creates nothing when there is no target view.
     */
    public  ValueAnimator maker() {

        if(targetView == null) {
            return null;
        }
        if(viewAnimator == null) {
            viewAnimator = new ValueAnimator();
            // A duration of 0 is read as unset, so a zero-length animation cannot be requested.
            viewAnimator.setDuration(0 == duration?DEFAULT_ANIMATION_TIME:duration);
            viewAnimator.setStartDelay(startDelay);
            viewAnimator.setInterpolator(interpolator == null?DEFAULT_INTERPOLATOR:interpolator);
            // Registering this object is what moves the view, since a plain ValueAnimator has no
            // target to write to.
            viewAnimator.addUpdateListener(this);
            // This setup runs only once, so calling maker() again does not add the listener twice.
            if(animatorListener != null){
                viewAnimator.addListener(animatorListener);
            }
        }

        if(propertyBeans != null && propertyBeans.length >0) {
            PropertyValuesHolder[] valuesHolders = new PropertyValuesHolder[propertyBeans.length];
            for(int i=0; propertyBeans.length > i; i++) {
                 // Each holder is keyed by its property's name, the same key onAnimationUpdate
                 // passes to getAnimatedValue.
                 valuesHolders[i] = PropertyValuesHolder.ofFloat(propertyBeans[i].getProperty(), propertyBeans[i].getOriginValueX(), propertyBeans[i].getEndValueX());
            }
            viewAnimator.setValues(valuesHolders);
        } else  {
            // Three keyframes per axis, with the middle one at half the fraction and half the
            // distance: origin 0 and end 100 give 50 at 0.5. The path stays linear between the
            // ends, so the interpolator alone shapes the motion.
            Keyframe frame1XLeft = Keyframe.ofFloat(0, originValueX);
            Keyframe frame2XCenter = Keyframe.ofFloat(0.5f, originValueX+ (endValueX - originValueX)/2);
            Keyframe frame3XRight = Keyframe.ofFloat(1, endValueX);

            Keyframe frame1YLeft = Keyframe.ofFloat(0, originValueY);
            Keyframe frame2YCenter = Keyframe.ofFloat(0.5f, originValueY + (endValueY - originValueY)/2);
            Keyframe frame3YRight = Keyframe.ofFloat(1, endValueY);

            Keyframe frame1ZLeft = Keyframe.ofFloat(0, originValueZ);
            Keyframe frame2ZCenter = Keyframe.ofFloat(0.5f, originValueZ + (endValueZ - originValueZ)/2);
            Keyframe frame3ZRight = Keyframe.ofFloat(1, endValueZ);
            viewAnimator.setValues(
                    PropertyValuesHolder.ofKeyframe(propertyX, frame1XLeft, frame2XCenter, frame3XRight),
                    PropertyValuesHolder.ofKeyframe(propertyY, frame1YLeft, frame2YCenter, frame3YRight),
                    PropertyValuesHolder.ofKeyframe(propertyZ, frame1ZLeft, frame2ZCenter, frame3ZRight));
        }

        return viewAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if(targetView == null) {
            return;
        }
        // Mirrors the branch in maker(), so only the property source that actually received values
        // is read back.
        boolean useBeans = propertyBeans != null && propertyBeans.length > 0;
        if (!useBeans && this.propertyX != null) {
            doViewAnimation(this.propertyX.getName(), animation);
        }
        if (!useBeans && this.propertyY != null) {
            doViewAnimation(this.propertyY.getName(), animation);
        }
        if (!useBeans && this.propertyZ != null) {
            doViewAnimation(this.propertyZ.getName(), animation);
        }
        if (propertyBeans != null && propertyBeans.length > 0) {

            for(int i = 0; propertyBeans.length > i; i++) {
                doViewAnimation(this.propertyBeans[i].getProperty().getName(), animation);
            }
        }

        // The caller's listener runs after the view has been updated for this frame.
        if (animatorUpdateListener != null) {
            animatorUpdateListener.onAnimationUpdate(animation);
        }
    }

    /**
     * Collects settings through chainable setters; unset fields keep Java defaults, and maker()
     * turns a 0 duration and a null interpolator into the class defaults.
     */
    public static class Builder {
        private Property<?, Float> propertyX;
        private   Property<?, Float> propertyY;
        private  Property<?, Float> propertyZ;
        private  float originValueX;
        private  float originValueY;
        private  float originValueZ;
        private   float endValueX;
        private   float endValueY;
        private   float endValueZ;
        //动画时长
        private   long duration;
        //动画延迟时间
        private  long startDelay;
        //插值器
        private  Interpolator interpolator;
        //动画状态监听
        private Animator.AnimatorListener animatorListener;
        //动画更新监听
        private  ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
        //目前使用属性动画
        private  View targetView;

        PropertyBean[] propertyBeans;


        public Builder target(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder propertyX(Property<?, Float> propertyX) {
            this.propertyX = propertyX;
            return this;
        }

        /**
         * Stores the varargs array as given; a non-empty array makes the X, Y, Z settings ignored.
         */
        public Builder property(PropertyBean... propertyBeans) {
            this.propertyBeans = propertyBeans;
            return this;
        }

        public Builder propertyY(Property<?, Float> propertyY) {
            this.propertyY = propertyY;
            return this;
        }

        public Builder propertyZ(Property<?, Float> propertyZ) {
            this.propertyZ = propertyZ;
            return this;
        }

        public Builder originValueX(float originValueX) {
            this.originValueX = originValueX;
            return this;
        }

        public Builder originValueZ(float originValueZ) {
            this.originValueZ = originValueZ;
            return this;
        }

        public Builder originValueY(float originValueY) {
            this.originValueY = originValueY;
            return this;
        }

        public Builder endValueY(float endValueY) {
            this.endValueY = endValueY;
            return this;
        }

        public Builder endValueZ(float endValueZ) {
            this.endValueZ = endValueZ;
            return this;
        }

        public Builder endValueX(float endValueX) {
            this.endValueX = endValueX;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }


        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /**
         * Holds a single listener, so a second call replaces the first instead of adding to it.
         */
        public Builder addListener(Animator.AnimatorListener animatorListener) {
            this.animatorListener = animatorListener;
            return this;
        }

        /**
         * Likewise holds only one update listener, called from onAnimationUpdate after the view
         * has changed.
         */
        public Builder addUpdateListener(ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
            this.animatorUpdateListener = animatorUpdateListener;
            return this;
        }

        public long getStartDelay() {
            return startDelay;
        }

        public Builder setStartDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public  XAnimator build(){
            return new XAnimator(this);
        }

    }


    /**
     * Restores alpha, scale, translation and all three rotations to their identity values; the
     * rotations are reset even though doViewAnimation never animates them.
     */
    public void reset(View collectedView) {

        collectedView.setAlpha(1.0f);
        collectedView.setScaleX(1);
        collectedView.setScaleY(1);
        collectedView.setTranslationX(0);
        collectedView.setTranslationY(0);
        collectedView.setRotation(0);
        collectedView.setRotationY(0);
        collectedView.setRotationX(0);
    }

    /**
     * Reads the current animated value stored under the property name and writes it to the
     * matching View setter. Only five names are handled; the value for any other property, such as
     * a rotation, is computed but never applied.
     */
    private void doViewAnimation(String attribute,ValueAnimator animation){
        if(targetView == null) {
            return;
        }
        switch (attribute){
            case "translationX":
                // The cast relies on the holder being built from floats, which both branches of
                // maker() do.
                targetView.setTranslationX((Float)animation.getAnimatedValue(attribute));
                break;
            case "translationY":
                targetView.setTranslationY((Float)animation.getAnimatedValue(attribute));
                break;
            case "scaleX":
                targetView.setScaleX((Float)animation.getAnimatedValue(attribute));
                break;
            case "scaleY":
                targetView.setScaleY((Float)animation.getAnimatedValue(attribute));
                break;
            case "alpha":
                targetView.setAlpha((Float)animation.getAnimatedValue(attribute));
                break;
            default:
                break;
        }

    }
 /**
  * Abstract and empty, so a subclass must implement every AnimatorListener method; because it is
  * not static, each instance needs an enclosing XAnimator.
  */
 public abstract class  XAnimatorListener implements  Animator.AnimatorListener {


 }


    /**
     * Pairs one property with its start and end values for the array path; the values apply to the
     * held property, whatever axis it is.
     */
    public static class PropertyBean {

        private Property<?, Float> property;
        private float originValueX;
        private float endValueX;

        public PropertyBean(Property<?, Float> property, float originValueX, float endValueX) {
            this.property = property;
            this.originValueX = originValueX;
            this.endValueX = endValueX;
        }

        public Property<?, Float> getProperty() {
            return property;
        }

        public void setProperty(Property<?, Float> property) {
            this.property = property;
        }

        public float getOriginValueX() {
            return originValueX;
        }

        public void setOriginValueX(float originValueX) {
            this.originValueX = originValueX;
        }

        public float getEndValueX() {
            return endValueX;
        }

        public void setEndValueX(float endValueX) {
            this.endValueX = endValueX;
        }
    }
}
