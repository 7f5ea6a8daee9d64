/*
 * Adds optional lazy binding to the base recycler adapter. Each bound lazy view holder gets its
 * instant bind at once, while its lazy bind waits until neither this list nor an enclosing
 * VerticalGridView is scrolling. With lazy load on, attaching installs a scroll listener on the
 * list plus an attach listener that finds the outer grid and listens to its scrolling too. When
 * both settle, a runnable posted 150 ms later lazily binds every tracked holder.
 * setHasLazyLoad(true) must be called before the adapter is attached, or the listeners are never
 * installed.
 */
package com.jalmezo.aslauncher.ui.base.adapter;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseRecyclerAdapter;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizeAdapter;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommonRecyclerAdapter extends BaseRecyclerAdapter {

    public static final String TAG = "CommonRecyclerAdapter";

    /**
     * Holders that are bound and not yet recycled. Null means lazy load is off, and each lazy
     * holder is then lazily bound right away.
     */
    private Set<BaseLazyViewHolder> viewHolders;

    /**
     * Last state given by the shared scroll listener, coming from this list or from the outer
     * grid. It starts at 0, which is SCROLL_STATE_IDLE.
     */
    private int scrollState;

    private RecyclerView parentRecyclerView;

    /**
     * Wraps one seize adapter. Lazy load stays off until setHasLazyLoad(true) is called.
     */
    public static CommonRecyclerAdapter single(SeizeAdapter seizeAdapter) {
        CommonRecyclerAdapter commonRecyclerAdapter = new CommonRecyclerAdapter();
        commonRecyclerAdapter.setSeizeAdapters(seizeAdapter);
        return commonRecyclerAdapter;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (holder instanceof BaseLazyViewHolder) {
            BaseLazyViewHolder lazyViewHolder = (BaseLazyViewHolder) holder;
            // The instant bind always runs at once; only the lazy bind below may be put off.
            lazyViewHolder.onInstantBindViewHolder(lazyViewHolder, lazyViewHolder.getSeizePosition());
            if (viewHolders != null) {
                viewHolders.add(lazyViewHolder);
                // While scrolling, the holder is only tracked, and the delayed runnable binds it
                // once scrolling stops.
                if (!isScrolling()) {
                    lazyViewHolder.onLazyBindViewHolder();
                }
            } else {
                lazyViewHolder.onLazyBindViewHolder();
            }
        }
    }

    public void setHasLazyLoad(boolean hasLazyLoad) {
        if (hasLazyLoad) {
            viewHolders = new HashSet<>();
        } else {
            viewHolders = null;
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BaseLazyViewHolder) {
            BaseLazyViewHolder baseLazyViewHolder = (BaseLazyViewHolder) holder;
            baseLazyViewHolder.onUnbindView();
            if (viewHolders != null) {
                // Removed so a pending runnable does not lazily bind a holder that has already
                // been recycled.
                viewHolders.remove(holder);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (viewHolders != null) {
            // Removing before adding keeps a repeated attach from registering the same listener
            // twice.
            recyclerView.removeOnScrollListener(getOnScrollChangeListener());
            recyclerView.addOnScrollListener(getOnScrollChangeListener());
            recyclerView.removeOnAttachStateChangeListener(getOnAttachStateChangeListener());
            recyclerView.addOnAttachStateChangeListener(getOnAttachStateChangeListener());
            // A listener added to a view that is already attached gets no attach callback, so it
            // is called by hand to find the outer grid now.
            if (ViewCompat.isAttachedToWindow(recyclerView)) {
                getOnAttachStateChangeListener().onViewAttachedToWindow(recyclerView);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(getOnScrollChangeListener());
        recyclerView.removeOnAttachStateChangeListener(getOnAttachStateChangeListener());
        // Called directly so the outer grid stops sending scroll events here, even if the list
        // itself is still on screen.
        getOnAttachStateChangeListener().onViewDetachedFromWindow(recyclerView);
    }

    private RecyclerView getParentRecyclerView(View view) {
        // Only a HorizontalGridView looks for an outer grid. Any other list counts as having no
        // parent to watch.
        if (!(view instanceof HorizontalGridView)) {
            return null;
        }
        ViewParent parent = view.getParent();
        // Walks up to the nearest VerticalGridView ancestor, such as a vertical grid holding
        // horizontal rows.
        while (parent != null) {
            if (parent instanceof VerticalGridView) {
                return (RecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private boolean isScrolling() {
        // Counts as idle only when the last reported state is idle and the outer grid, if any, is
        // idle too. For example, this row idle while the outer grid still flings counts as
        // scrolling.
        return !((scrollState == RecyclerView.SCROLL_STATE_IDLE)
                && (parentRecyclerView == null || parentRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE));
    }

    private RecyclerView.OnScrollListener onScrollChangeListener;

    public RecyclerView.OnScrollListener getOnScrollChangeListener() {
        if (onScrollChangeListener == null) {
            onScrollChangeListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    scrollState = newState;
                    if (!isScrolling()) {
                        // Cancelling the pending run means a burst of idle reports leads to one
                        // lazy pass, 150 ms after the last one.
                        recyclerView.removeCallbacks(lazyRunnable);
                        if (lazyRunnable == null) {
                            // Created once. It captures whatever set viewHolders holds at that
                            // moment and keeps it alive only weakly.
                            lazyRunnable = new LazyRunnable(viewHolders);
                        }
                        recyclerView.postDelayed(lazyRunnable, 150);
                    }
                }
            };
        }
        return onScrollChangeListener;
    }

    private LazyRunnable lazyRunnable;

    private View.OnAttachStateChangeListener onAttachStateChangeListener;

    public View.OnAttachStateChangeListener getOnAttachStateChangeListener() {
        if (onAttachStateChangeListener == null) {
            onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Uses the onScrollChangeListener field directly; onAttachedToRecyclerView
                    // already created it before installing this listener.
                    parentRecyclerView = getParentRecyclerView(v);
                    if (parentRecyclerView != null) {
                        parentRecyclerView.removeOnScrollListener(onScrollChangeListener);
                        parentRecyclerView.addOnScrollListener(onScrollChangeListener);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Clearing the reference makes isScrolling ignore the outer grid from now on.
                    if (parentRecyclerView != null) {
                        parentRecyclerView.removeOnScrollListener(onScrollChangeListener);
                        parentRecyclerView = null;
                    }
                }
            };

        }
        return onAttachStateChangeListener;
    }

    /**
     * Static and holding only a weak reference, so a post still queued on the view does not keep
     * the adapter or the holder set alive.
     */
    private static class LazyRunnable implements Runnable {

        private WeakReference<Set<BaseLazyViewHolder>> viewHolders;

        public LazyRunnable(Set<BaseLazyViewHolder> viewHolders) {
            this.viewHolders = new WeakReference<>(viewHolders);
        }

        @Override
        public void run() {
            Set<BaseLazyViewHolder> holders = viewHolders.get();
            if (holders == null) {
                return;
            }
            // Binds every tracked holder, including ones already lazily bound while idle, so
            // onLazyBindViewHolder may run more than once for the same holder.
            for (BaseLazyViewHolder holder : holders) {
                holder.onLazyBindViewHolder();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }
}
