/*
 * TextView with Gon sizing through a GonViewDelegate and rounded corners through a RoundedAgent,
 * with all four IRoundedCapability calls forwarded. It also offers a marquee switch. startMarquee
 * turns on single-line endless scrolling, and stopMarquee goes back to end ellipsizing.
 */
package com.jalmezo.aslauncher.control.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import android.widget.TextView;
import com.jalmezo.aslauncher.control.view.capability.IRoundedCapability;
import com.jalmezo.aslauncher.control.view.capability.agent.RoundedAgent;
import com.jalmezo.support.gonzalez.core.IGonDelegateView;
import com.jalmezo.support.gonzalez.delegate.GonViewDelegate;

/**
 * TextView with Gon sizes and rounded corners.
 */
public class ZuiTextView extends TextView implements IGonDelegateView, IRoundedCapability {

    private final GonViewDelegate gonViewDelegate = new GonViewDelegate(this);
    /**
     * Receives every corner call on this view; setRoundRadius also goes through it.
     */
    private final RoundedAgent roundedAgent = new RoundedAgent(this);

    public ZuiTextView(Context context) {
        super(context);
    }

    public ZuiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes go to the delegate only in the attribute-taking constructors.
        gonViewDelegate.initAttributes(context, attrs);
    }

    public ZuiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Runs after super so the params are stored first.
        gonViewDelegate.setLayoutParams();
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

    public void setRoundRadius(int px) {
        roundedAgent.roundCorner(px);
        // Unlike roundCorner(int), this also invalidates the outline so a new radius is redrawn
        // without waiting for another change.
        invalidateOutline();
    }

    /**
     * Scrolls text that does not fit, endlessly, until stopMarquee.
     */
    public void startMarquee() {
        // A marquee needs single-line text; this stays on after stopMarquee.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll without end.
        setMarqueeRepeatLimit(-1);
        // The marquee only scrolls while the view is selected, so selecting it starts the scroll.
        setSelected(true);
    }

    public void stopMarquee() {
        // End ellipsizing plus deselecting stops the scroll and truncates the text with an
        // ellipsis instead.
        setEllipsize(TextUtils.TruncateAt.END);
        setSelected(false);
    }
}
