/*
 * Abstract run of items for a BaseRecyclerAdapter. Subclasses supply the count, the per-position
 * type and holder creation, and the parent calls these with run-local positions and types.
 * setSeizeAdapters on a parent sets the parent link. Each notify method does nothing while the run
 * is unlinked. When linked, it adds the run's start, recomputed on every call from the current
 * counts of the runs before it.
 */
package com.jalmezo.aslauncher.control.view.seizerecyclerview;

import android.view.ViewGroup;

/**
 * One run of items inside a BaseRecyclerAdapter ("seizes" a range of its positions). Positions
 * and view types here are the adapter's own; the notify calls are passed on to the
 * BaseRecyclerAdapter shifted to this run's range.
 */
public abstract class SeizeAdapter {

    /**
     * Null until a parent's setSeizeAdapters sets it; set back to null when that parent replaces
     * its runs.
     */
    private BaseRecyclerAdapter parentAdapter;

    public abstract int getItemCount();

    public abstract int getSourceItemViewType(int position);

    public abstract BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType);

    void setParentAdapter(BaseRecyclerAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    public BaseRecyclerAdapter getParentAdapter() {
        return parentAdapter;
    }

    /**
     * Only valid while linked; every caller checks parentAdapter first.
     */
    private int start() {
        return parentAdapter.getSeizeStart(this);
    }

    /**
     * A full refresh needs no offset, so the start is not computed.
     */
    public void notifyDataSetChanged() {
        if (parentAdapter != null) {
            parentAdapter.notifyDataSetChanged();
        }
    }

    public void notifyItemChanged(int position) {
        if (parentAdapter != null) {
            // Example: runs of 3 and 5 items; item 2 of the second run maps to parent position 3 +
            // 2 = 5.
            parentAdapter.notifyItemChanged(start() + position);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if (parentAdapter != null) {
            // Only the start is shifted; the item count means the same in both adapters.
            parentAdapter.notifyItemRangeChanged(start() + positionStart, itemCount);
        }
    }

    public void notifyItemInserted(int position) {
        if (parentAdapter != null) {
            parentAdapter.notifyItemInserted(start() + position);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (parentAdapter != null) {
            parentAdapter.notifyItemRangeInserted(start() + positionStart, itemCount);
        }
    }

    public void notifyItemRemoved(int position) {
        if (parentAdapter != null) {
            parentAdapter.notifyItemRemoved(start() + position);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (parentAdapter != null) {
            parentAdapter.notifyItemRangeRemoved(start() + positionStart, itemCount);
        }
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        if (parentAdapter != null) {
            // Read once so both ends of the move use the same offset.
            int start = start();
            parentAdapter.notifyItemMoved(start + fromPosition, start + toPosition);
        }
    }
}
