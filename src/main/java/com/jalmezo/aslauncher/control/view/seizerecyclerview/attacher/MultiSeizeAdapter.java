package com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * SeizeAdapter over a list of items of several view types. An item's type comes from the
 * function given to setGetItemType (0 without one); each type's holders are made by the
 * ViewHolderOwner added for it, or by a subclass overriding onCreateTypeViewHolder.
 */
public class MultiSeizeAdapter<T> extends SeizeAdapter {

    private List<T> list = new ArrayList<>();

    private Func1R<T, Integer> getItemType;

    private final SparseArray<ViewHolderOwner> viewHolderOwners = new SparseArray<>();

    public List<T> getList() {
        return list;
    }

    /**
     * Keeps the given list itself; callers notify the change.
     */
    public void setList(List<T> data) {
        list = data;
    }

    public void addList(List<T> data) {
        list.addAll(data);
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setGetItemType(Func1R<T, Integer> getItemType) {
        this.getItemType = getItemType;
    }

    public void addSupportViewHolder(int viewType, ViewHolderOwner owner) {
        viewHolderOwners.put(viewType, owner);
    }

    /**
     * Whether holders of this type can be made: a type with an owner, or any type when no owner
     * was added (the subclass makes the holders).
     */
    public boolean hasViewType(int viewType) {
        return viewHolderOwners.size() == 0 || viewHolderOwners.indexOfKey(viewType) >= 0;
    }

    public int getSourceItemViewType(T item) {
        return getItemType == null ? 0 : getItemType.call(item);
    }

    @Override
    public int getSourceItemViewType(int position) {
        return getSourceItemViewType(getItem(position));
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType) {
        return viewHolderOwners.get(viewType).createViewHolder(parent);
    }

    public void notifyInsert(int position) {
        notifyItemInserted(position);
    }
}
