/*
 * Builds or starts view animations directly with the Android animation framework. The load*
 * methods and rorateAnim only build and return an animator or Animation, which the caller must
 * start and stop. The focus helpers, loadingAnim and the two menu methods start theirs at once.
 * Focus helpers choose start and end values from hasFocus, so one call grows a view on focus and
 * the same call shrinks it back on blur. Some pixel values are passed through
 * GonScreenAdapter.scaleX before use.
 */
package com.jalmezo.aslauncher.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.support.gonzalez.GonScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnimatorUtil {

    /**
     * One full turn every 10 s at constant speed, repeating forever.
     */
    public static ObjectAnimator loadRotateAnimator(View target) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target,
                "rotation", 0f, 360f);
        objectAnimator.setDuration(10000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        return objectAnimator;
    }


    /**
     * 以左上角为轴心旋转至33度的动画
     */
    public static ObjectAnimator loadStartPinkAnimator(ZuiImageView target) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target,
                "rotation", 0f, 33f);
        // The pivot is set on the view itself, so it stays at the top-left corner after the
        // animation and applies to any later rotation or scale.
        target.setPivotX(0);
        target.setPivotY(0);
        objectAnimator.setDuration(600);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    /**
     * Reverse of loadStartPinkAnimator: 33 back to 0 degrees over the same 600 ms around the same
     * corner.
     */
    public static ObjectAnimator loadStopPinkAnimator(ZuiImageView target) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target,
                "rotation", 33f, 0f);
        target.setPivotX(0);
        target.setPivotY(0);
        objectAnimator.setDuration(600);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    /**
     * Focus runs 1.0 to 1.13 and blur runs 1.13 to 1.0. The start values are fixed, so a blur
     * during the grow jumps to 1.13 first.
     */
    public static void focusAnim(View view, final boolean hasFocus) {
        ObjectAnimator animPx = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", hasFocus? 1.0f:1.13f, hasFocus? 1.13f:1.0f),
                PropertyValuesHolder.ofFloat("scaleY", hasFocus? 1.0f:1.13f, hasFocus? 1.13f:1.0f));
        animPx.setDuration(200);
        animPx.start();
    }

    public static void focusTextViewAnim(View view, final boolean hasFocus) {
        // Only horizontal scale, 1.0 to 1.1 and back.
        ObjectAnimator animPx = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", hasFocus ? 1.0f : 1.1f, hasFocus ? 1.1f : 1.0f));
        animPx.setDuration(200);
        animPx.start();
    }

    /**
     * Runs two animators side by side, each 200 ms: a 4% scale on view, and a width change on
     * layout between 855 and 975. The width one reaches the layout through a setter for
     * "gonWidth", found by reflection.
     */
    public static void focusCommentAnim(View view, final boolean hasFocus, ZuiRelativeLayout layout) {
        ObjectAnimator animPx = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", hasFocus ? 1.0f : 1.04f, hasFocus ? 1.04f : 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", hasFocus ? 1.0f : 1.04f, hasFocus ? 1.04f : 1.0f));
        animPx.setDuration(200);
        animPx.start();

        AnimatorSet animatorSet = new AnimatorSet();
        // The set holds just one animator; it serves to apply the decelerate interpolator and
        // duration.
        List<Animator> animatorSetItems = new ArrayList<>();
        if (hasFocus) {
            animatorSetItems.add(ObjectAnimator.ofInt(layout, "gonWidth", 855, 975));
        } else {
            animatorSetItems.add(ObjectAnimator.ofInt(layout, "gonWidth", 975, 855));
        }
        animatorSet.playTogether(animatorSetItems);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * The caller gives the focused scale, e.g. 1.1f grows from 1.0 to 1.1 over 300 ms with
     * ease-in-out.
     */
    public static void focusAnimMainFragmentItem(View view, final boolean hasFocus, float scale) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", hasFocus? 1.0f:scale, hasFocus? scale:1.0f),
                PropertyValuesHolder.ofFloat("scaleY", hasFocus? 1.0f:scale, hasFocus? scale:1.0f));
        animator.setInterpolator(new AccelerateDecelerateInterpolator  ());
        animator.setDuration(300).start();
    }

    /**
     * 创建无限循环的旋转动画
     */
    public static Animation rorateAnim() {
        // A view Animation, not a property animator: it pivots at the view's centre (0.5 of its
        // own size) and takes 6 s per turn.
        Animation rotAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotAnim.setDuration(6 * 1000);
        rotAnim.setInterpolator(new LinearInterpolator());
        rotAnim.setRepeatCount(Animation.INFINITE);
        // Keeps the last frame's transform applied when the animation stops.
        rotAnim.setFillAfter(true);
        return rotAnim;
    }

    /**
     * 创建縮放动画
     */
    public static void loadingAnim(View loadingView){
        // Only the X scale changes; Y stays 1 and the pivot is the centre. It repeats 10000 times
        // at 600 ms each, so 10001 plays, about 100 minutes.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, GonScreenAdapter.getInstance().scaleX(675), 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setRepeatCount(10000);
        scaleAnim.setDuration(600);
        loadingView.startAnimation(scaleAnim);
    }

    /**
     * 展现抽屉菜单动画
     */
    public static void showMenu(View menu) {
        // With one value, ofFloat moves from the current translationX to +scaleX(720), wherever
        // the menu starts.
        int menuWidth = GonScreenAdapter.getInstance().scaleX(720);
        ObjectAnimator showDrawer = ObjectAnimator.ofFloat(menu, "translationX", menuWidth);
        AnimatorSet confirmAnim = new AnimatorSet();
        confirmAnim.play(showDrawer);
        confirmAnim.setDuration(300);
        confirmAnim.start();
    }

    /**
     * 消失抽屉菜单动画
     */
    public static void dismissMenu(View menu) {
        int menuWidth = GonScreenAdapter.getInstance().scaleX(720);
        // The target is -scaleX(720), two menu widths from where showMenu leaves it.
        ObjectAnimator hideDrawer = ObjectAnimator.ofFloat(menu, "translationX", -menuWidth);
        AnimatorSet confirmAnim = new AnimatorSet();
        confirmAnim.play(hideDrawer);
        confirmAnim.setDuration(300);
        confirmAnim.start();
    }

}
