/*
 * RecyclerView holder that stores the SeizePosition of its latest bind. BaseRecyclerAdapter sets
 * it just before calling the abstract onBindViewHolder, so subclasses can read it there.
 */
package com.jalmezo.aslauncher.control.view.seizerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of a SeizeAdapter. BaseRecyclerAdapter sets its SeizePosition before each bind.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private SeizePosition seizePosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public SeizePosition getSeizePosition() {
        return seizePosition;
    }

    /**
     * Package-private, so only the adapter in this package sets it; it is null before the first
     * bind.
     */
    void setSeizePosition(SeizePosition seizePosition) {
        this.seizePosition = seizePosition;
    }

    public abstract void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition);
}
