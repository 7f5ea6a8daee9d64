/*
 * A RelativeLayout that hands sizing to a GonViewDelegate, clicks to a ClickDelegateImpl and
 * corner rounding to a RoundedAgent. The click delegate sees every touch, and every pre-IME key
 * while this view is focused, without consuming them, so normal dispatch still runs afterwards.
 * The click listener lives only in the delegate. Attributes reach the Gon delegate only through
 * the two XML constructors.
 */
package com.jalmezo.aslauncher.control.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalmezo.aslauncher.control.view.fuctionclick.ClickDelegateImpl;
import com.jalmezo.aslauncher.control.view.capability.IRoundedCapability;
import com.jalmezo.aslauncher.control.view.capability.agent.RoundedAgent;
import com.jalmezo.support.gonzalez.core.IGonDelegateView;
import com.jalmezo.support.gonzalez.delegate.GonViewDelegate;

/**
 * RelativeLayout with Gon sizes, a press animation that fires its click listener (ClickDelegateImpl) and rounded corners.
 */
public class ZuiRelativeLayout extends RelativeLayout implements IGonDelegateView, IRoundedCapability {

    private final GonViewDelegate gonViewDelegate = new GonViewDelegate(this);
    private final ClickDelegateImpl clickDelegate = new ClickDelegateImpl(this);
    private final RoundedAgent roundedAgent = new RoundedAgent(this);

    /**
     * No attributes here, so the Gon delegate gets no XML values.
     */
    public ZuiRelativeLayout(Context context) {
        super(context);
    }

    public ZuiRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonViewDelegate.initAttributes(context, attrs);
    }

    public ZuiRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gonViewDelegate.initAttributes(context, attrs);
    }

    @Override
    public GonViewDelegate getGonViewDelegate() {
        return gonViewDelegate;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Runs after super, so the new params are already on the view when the delegate is told.
        gonViewDelegate.setLayoutParams();
    }

    /**
     * The click is fired by the click delegate after its press animation.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is kept by the delegate only and never passed to super; a non-null one also
        // makes the view clickable, while null leaves clickability as it was.
        clickDelegate.setOnClickListener(l);
        if (l != null) {
            setClickable(true);
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Keys reach the delegate only while this view itself holds focus, not a child; the
        // delegate's result is ignored and super always runs.
        if (isFocused()) {
            clickDelegate.dispatchKeyEventPreIme(event);
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees each touch before the children do; its result is ignored.
        clickDelegate.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setClickScaleDisable(boolean disable) {
        clickDelegate.setScaleDisable(disable);
    }

    @Override
    public void roundCorner(int px) {
        roundedAgent.roundCorner(px);
    }

    @Override
    public void roundCorner() {
        roundedAgent.roundCorner();
    }

    @Override
    public boolean isRoundCorner() {
        return roundedAgent.isRoundCorner();
    }

    @Override
    public int getRoundRadius() {
        return roundedAgent.getRoundRadius();
    }
}
