package com.jalmezo.aslauncher.control.view.seizerecyclerview;

import android.view.View;

/**
 * A holder bound in two steps: the instant part at once, the costly lazy part once per bind when
 * its adapter lets it (see CommonRecyclerAdapter).
 */
public abstract class BaseLazyViewHolder extends BaseViewHolder {

    private boolean lazyBound;

    public BaseLazyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binding is driven by the adapter through the instant and lazy steps.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        lazyBound = false;
    }

    public abstract void onInstantBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition);

    public abstract void onLazyBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition);

    /**
     * Runs the lazy step for the current bind, once.
     */
    public void onLazyBindViewHolder() {
        if (lazyBound || getSeizePosition() == null) {
            return;
        }
        lazyBound = true;
        onLazyBindViewHolder(this, getSeizePosition());
    }

    public void onUnbindView() {
        lazyBound = false;
    }
}
