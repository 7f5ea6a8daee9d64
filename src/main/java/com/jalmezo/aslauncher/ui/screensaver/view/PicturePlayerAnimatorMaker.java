/*
 * Runs a half-second alpha animation on a view: either a fade from 0.3 to full opacity or a fade
 * from full opacity to transparent, chosen by the caller's code or at random.
 */
package com.jalmezo.aslauncher.ui.screensaver.view;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Random;

public class PicturePlayerAnimatorMaker {

    public final static int ANIMATOR_RANDOM = -1;
    public final static int ANIMATOR_ALPHA_IN = 0;
    public final static int ANIMATOR_ALPHA_OUT = 6;

    private ObjectAnimator valueAnimator;
    private Random randomAnimator = new Random();

    public void animator(View view) {
        animator(view, ANIMATOR_RANDOM);
    }

    public void animator(View view, int animOrientiation) {
        if (view == null) return;

        int anim = ANIMATOR_ALPHA_IN;

        if (animOrientiation < 0) {
            // nextInt(5) gives 0 to 4 and never ANIMATOR_ALPHA_OUT (6), so a random pick always
            // takes the default fade-in branch. Any passed code other than 6 also takes that
            // branch.
            anim = randomAnimator.nextInt(5) % 5;
        } else {
            anim = animOrientiation;
        }

        switch (anim) {
            default:
                valueAnimator =
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0.3f, 1f);

                break;
            case ANIMATOR_ALPHA_OUT:
                valueAnimator =
                    ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
                break;

        }
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

}
