/*
 * Joins several SeizeAdapters into one RecyclerView adapter. A position maps to (run, position in
 * run) by walking the runs' counts in order. View types are numbered in order of first sight for
 * each (run index, run's own type) pair. RecyclerView asks getItemViewType for a position before
 * it creates a holder of that type, so the table is filled before onCreateViewHolder reads it.
 * setSeizeAdapters links the runs, so their notify calls return here shifted by getSeizeStart.
 */
package com.jalmezo.aslauncher.control.view.seizerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter made of SeizeAdapters laid one after another. Each (SeizeAdapter, own view
 * type) pair gets its own view type here, so the runs may use the same type numbers.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Order matters: it fixes each run's start position and the run index stored in viewTypes.
     */
    private final List<SeizeAdapter> seizeAdapters = new ArrayList<>();
    /**
     * Index = view type of this adapter; value = {seize adapter index, its own view type}.
     */
    private final List<int[]> viewTypes = new ArrayList<>();

    public void setSeizeAdapters(SeizeAdapter... adapters) {
        // Unlinks the old runs first, so their later notify calls become no-ops instead of
        // reaching this adapter.
        for (SeizeAdapter adapter : seizeAdapters) {
            adapter.setParentAdapter(null);
        }
        seizeAdapters.clear();
        // Cleared together with the runs because the entries hold run indexes;
        // notifyDataSetChanged then makes RecyclerView ask for the types again.
        viewTypes.clear();
        for (SeizeAdapter adapter : adapters) {
            adapter.setParentAdapter(this);
            seizeAdapters.add(adapter);
        }
        notifyDataSetChanged();
    }

    /**
     * Sums the counts of the runs before the given one. Example: counts 3, 5, 2 give starts 0, 3,
     * 8. A run not in this adapter gets the total count, here 10.
     */
    int getSeizeStart(SeizeAdapter adapter) {
        int start = 0;
        for (SeizeAdapter seizeAdapter : seizeAdapters) {
            if (seizeAdapter == adapter) {
                return start;
            }
            start += seizeAdapter.getItemCount();
        }
        return start;
    }

    /**
     * @return {seize adapter index, position in it}
     */
    private int[] locate(int position) {
        // Subtracts each run's count until the remainder fits. Example: counts 3, 5, 2 and
        // position 4: 4 >= 3 leaves 1, and 1 < 5 gives {1, 1}.
        int sub = position;
        for (int i = 0; i < seizeAdapters.size(); i++) {
            int count = seizeAdapters.get(i).getItemCount();
            if (sub < count) {
                return new int[]{i, sub};
            }
            sub -= count;
        }
        // Reached when the position is at or past the total count, which includes every position
        // when no runs are set.
        throw new IndexOutOfBoundsException("position " + position + ", item count " + getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (SeizeAdapter adapter : seizeAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        int sourceType = seizeAdapters.get(at[0]).getSourceItemViewType(at[1]);
        // Linear scan, so the cost grows with the number of distinct pairs seen since the last
        // setSeizeAdapters.
        for (int type = 0; type < viewTypes.size(); type++) {
            int[] key = viewTypes.get(type);
            if (key[0] == at[0] && key[1] == sourceType) {
                return type;
            }
        }
        // Example: run 0 type 7 seen first gets type 0, then run 1 type 7 gets type 1, so equal
        // numbers from different runs never share holders.
        viewTypes.add(new int[]{at[0], sourceType});
        return viewTypes.size() - 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverse lookup of the pair recorded by getItemViewType; the owning run creates the
        // holder for its own type.
        int[] key = viewTypes.get(viewType);
        return seizeAdapters.get(key[0]).onCreateTypeViewHolder(parent, key[1]);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        int[] at = locate(position);
        // The source positions equal the raw ones, both overall and within the run. Payloads are
        // not read, so a partial update still runs the holder's full bind.
        SeizePosition seizePosition = new SeizePosition(position, position, at[1], at[1]);
        holder.setSeizePosition(seizePosition);
        holder.onBindViewHolder(holder, seizePosition);
    }
}
