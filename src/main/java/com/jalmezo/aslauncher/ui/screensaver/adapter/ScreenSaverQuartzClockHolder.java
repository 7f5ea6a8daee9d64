/*
 * Shows a quartz clock item that needs no data: binding does nothing, and a click reports the
 * quartz clock type code to the listener when one is set.
 */
package com.jalmezo.aslauncher.ui.screensaver.adapter;

import android.view.View;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverPlayerView;
import com.jalmezo.aslauncher.ui.screensaver.view.ScreenSaverQuartzClockItemView;
import com.jalmezo.dal.entity.screensaver.ScreenSaverFeedItemType;

public class ScreenSaverQuartzClockHolder extends BaseViewHolder implements View.OnClickListener {

    ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener;

    @Override
    public void onBindViewHolder(BaseViewHolder seizeHolder, SeizePosition seizePosition) {
    }

    public ScreenSaverQuartzClockHolder(View parent, ScreenSaverPlayerView.onItemHolderClickListener onItemHolderClickListener) {
        super(new ScreenSaverQuartzClockItemView(parent.getContext()));
        this.onItemHolderClickListener = onItemHolderClickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onItemHolderClickListener != null) {
            // The code comes from the fixed type rather than a bound item, since this holder keeps
            // no item.
            onItemHolderClickListener.onItemClick(ScreenSaverFeedItemType.TYPE_QUARTZ_CLOCK.getCode());
        }
    }
}
