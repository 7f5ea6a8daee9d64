/*
 * Gives a view rounded corners by installing an outline provider and turning on outline clipping,
 * and remembers whether rounding was applied and at what radius. The view is held through a
 * WeakReference, so the agent does not keep it from being collected and does nothing once it is
 * gone. roundCorner() uses the default radius, and isRoundCorner and getRoundRadius report the
 * stored state.
 */
package com.jalmezo.aslauncher.control.view.capability.agent;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.jalmezo.aslauncher.control.view.capability.IRoundedCapability;
import com.jalmezo.aslauncher.util.ResUtil;

import java.lang.ref.WeakReference;

public class RoundedAgent implements IRoundedCapability {

    private static final int DEFAULT_ROUND_CORNER = Math.min(ResUtil.px2GonY(20), ResUtil.px2GonX(20));

    boolean isRoundCorner;

    int px = DEFAULT_ROUND_CORNER;

    WeakReference<View> owner;

    public RoundedAgent(View view) {
        owner = new WeakReference<>(view);
    }


    @Override
    public void roundCorner(int px) {
        if (owner == null) return;
        View view = owner.get();
        // If the view was collected, this returns before changing any state, so isRoundCorner and
        // px keep their earlier values.
        if (view == null) return;
        isRoundCorner = true;
        this.px = px;
        // Below Lollipop only the flag and radius are stored; nothing is clipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The radius comes from the view when it implements IRoundedCapability, and
                    // otherwise from the radius stored in this agent.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view instanceof IRoundedCapability ? ((IRoundedCapability) view).getRoundRadius() : RoundedAgent.this.px);
                    //设置阴影透明度
                    outline.setAlpha(0.45f);
                }
            });
        }
    }

    @Override
    public void roundCorner() {
        roundCorner(DEFAULT_ROUND_CORNER);
    }

    @Override
    public boolean isRoundCorner() {
        return isRoundCorner;
    }

    @Override
    public int getRoundRadius() {
        return px;
    }
}
