/*
 * Multi-type seize adapter that strips from every incoming list each item whose source view type
 * the adapter reports it does not have, before handing the list to the parent. It also offers a
 * bounds-checked item lookup.
 */
package com.jalmezo.aslauncher.ui.base.adapter;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.MultiSeizeAdapter;
import com.jalmezo.support.util.CollectionUtil;

import java.util.Iterator;
import java.util.List;

public class CommonMultiSeizeAdapter<T> extends MultiSeizeAdapter<T> {

    public CommonMultiSeizeAdapter() {
    }

    /**
     * Returns null instead of throwing when the position lies outside the current list, as judged
     * by CollectionUtil.
     */
    public T getItemSafe(int position) {
        if (CollectionUtil.isValidatePosition(getList(), position)) {
            return getItem(position);
        }
        return null;
    }

    @Override
    public void addList(List<T> data) {
        removeUnsupportedType(data);
        super.addList(data);
    }

    @Override
    public void setList(List<T> data) {
        removeUnsupportedType(data);
        super.setList(data);
    }

    /**
     * Edits the caller's list in place through its iterator, so the caller sees the dropped items
     * gone too. A null list throws, and an unmodifiable list throws on the first removal.
     */
    private void removeUnsupportedType(List<T> data) {
        Iterator<T> iterator = data.iterator();
        while (iterator.hasNext()) {
            T object = iterator.next();
            int itemViewType = getSourceItemViewType(object);
            if (!hasViewType(itemViewType)) {
                iterator.remove();
            }
        }
    }

}
