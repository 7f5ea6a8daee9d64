/*
 * Fades a dialog's background view and a content view in on show and out on dismiss, closing the
 * window itself only when the background fade-out ends. show and dismiss both go through
 * startBgViewAnimation, which cancels and replaces both animators. The animator callbacks make
 * views visible as their fades start, and the background animator's end completes the dismissal.
 * Subclasses can supply their own content animator; otherwise setAnimationView must have set the
 * content view before any fade runs.
 */
package com.jalmezo.aslauncher.control.view.option;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.BaseDialog;
import com.jalmezo.aslauncher.util.ResUtil;

public class BaseAlphaDialog extends BaseDialog implements Animator.AnimatorListener {

    /**
     * True from show until dismiss; onAnimationEnd checks it so that a fade-out ending after a new
     * show does not close the dialog.
     */
    protected boolean isShowing;
    /**
     * When set, show leaves both views GONE; a later startBgViewAnimation(true) makes them visible
     * when its animators start.
     */
    private boolean positiveShow;
    private final static int DURATION_ALPHA_BG = 200;

    private ObjectAnimator bgAlphaAnimator;
    private ObjectAnimator contentAlphaAnimator;

    public BaseAlphaDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        isShowing = true;
        // Any exception from showing or animating is swallowed here.
        try {
            super.show();
            // Without a background view the dialog is shown without any fade.
            if (null == bgView) {
                return;
            }
            if (positiveShow) {
                bgView.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
            } else {
                startBgViewAnimation(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Delay before the background fade-out only; with 100 the background fades from 100 to 300 ms,
     * and the window closes at about 300 ms.
     */
    private int bgDismissDelay;
    private boolean bgBlur;
    private View contentView;
    private boolean transparent;

    /*******************************************************************
     * Description: 设置执行动画的内容视图并配置背景
     *******************************************************************/
    public void setAnimationView(View contentView) {
        this.contentView = contentView;
        // bgBlur and transparent are read only here, so set them before this call; unless
        // transparent is set, bgView must already exist.
        if (!transparent) {
            if (bgBlur) {
                bgView.setBackgroundResource(R.drawable.bg_blur_image);
            } else {
                bgView.setBackgroundColor(ResUtil.getColor(R.color.alpha_fifty_percent_black_bg));
            }
        }
    }

    public void setBgDismissDelay(int bgDismissDelay) {
        this.bgDismissDelay = bgDismissDelay;
    }

    public void setBgBlur(boolean bgBlur) {
        this.bgBlur = bgBlur;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public void setPositiveShow(boolean positiveShow) {
        this.positiveShow = positiveShow;
    }

    @Override
    public void dismiss() {
        isShowing = false;
        // Running fades are cancelled before the reverse fade starts.
        endAnimation();
        // Without a background view nothing can fade, so the window closes at once.
        if (null == bgView) {
            super.dismiss();
            return;
        }
        startBgViewAnimation(false);
    }

    protected void startBgViewAnimation(boolean show) {
        endAnimation();

        bgAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(bgView,
                PropertyValuesHolder.ofFloat(View.ALPHA, show ? 0f : 1f, show ? 1f : 0f));
        bgAlphaAnimator.setDuration(DURATION_ALPHA_BG);
        // The fade-in starts immediately; only the fade-out waits for bgDismissDelay.
        bgAlphaAnimator.setStartDelay(show ? 0 : bgDismissDelay);
        bgAlphaAnimator.addListener(this);
        bgAlphaAnimator.start();

        // A subclass animator is started as is and gets no listener here, so it must handle its
        // own view visibility.
        contentAlphaAnimator = onCreateContentAnimator(show);
        if (null != contentAlphaAnimator) {
            contentAlphaAnimator.start();
        } else {
            // The default content fade targets the view given to setAnimationView and runs for the
            // same 200 ms, without delay.
            contentAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(contentView,
                    PropertyValuesHolder.ofFloat(View.ALPHA, show ? 0f : 1f, show ? 1f : 0f));
            contentAlphaAnimator.setDuration(DURATION_ALPHA_BG);
            contentAlphaAnimator.addListener(this);
            contentAlphaAnimator.start();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Making views visible when their fade starts brings back views left GONE by positiveShow.
        if (animation == contentAlphaAnimator) {
            contentView.setVisibility(View.VISIBLE);
        } else if (animation == bgAlphaAnimator) {
            bgView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the background animator finishes a dismissal, and only while the dialog is not
        // showing again.
        if (animation == bgAlphaAnimator && !isShowing) {
            super.dismiss();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    private void endAnimation() {
        if (null != bgAlphaAnimator) {
            bgAlphaAnimator.cancel();
        }
        if (null != contentAlphaAnimator) {
            contentAlphaAnimator.cancel();
        }
    }

    /**
     * Returns null by default, so the plain alpha fade is used.
     */
    protected ObjectAnimator onCreateContentAnimator(boolean show) {
        return null;
    }
}
