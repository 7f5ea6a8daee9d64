/*
 * Wraps a row entity as a view model and exposes the row's items either cast to a class the caller
 * passes or converted to item view models by a caller-supplied function. Each list is built on
 * first request from the model's items and then cached. Later calls return the cached list
 * whatever class or converter they pass. The view type comes from the model's type, falling back
 * to the UNKNOWN code when that type is unset.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.vm;

import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.HomeCommonRowType;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.entity.HomeCommonRowEntity;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.entity.HomeCommonRowItem;
import com.jalmezo.bll.vm.VM;
import com.jalmezo.support.usage.XFunc1R;

import java.util.ArrayList;
import java.util.List;

public class HomeCommonRowVM extends VM<HomeCommonRowEntity> {
    /**
     * Cache filled on the first call and never rebuilt afterwards, even if the model's items
     * change later.
     */
    private List itemList;
    private List itemVMList;
    private int nvaId;
    public HomeCommonRowVM(HomeCommonRowEntity homeCommonRowEntity,int nvaId) {
        super(homeCommonRowEntity);
        this.nvaId=nvaId;
    }

    @Override
    public int getViewType() {
        // A null type in the entity maps to UNKNOWN's code here, so a row without a type never
        // fails on unboxing.
        return getModel().getType(HomeCommonRowType.UNKNOWN.getCode());
    }

    /**
     * A null item list yields an empty list, and items that fail the cast are dropped without
     * notice.
     */
    public <T> List<T> getItemList(Class<T> clazz) {
        if (itemList == null) {
            List<HomeCommonRowItem> items = getModel().getItems();
            itemList = new ArrayList();
            if (items != null) {
                for (HomeCommonRowItem item : items) {
                    try {

                        itemList.add(clazz.cast(item));
                    } catch (Throwable e) {
                    }
                }
            }
        }

        return itemList;
    }

    public <T, V> List<V> getItemVMList(Class<T> clazz, XFunc1R<T, V> convertR) {
        if (itemVMList == null) {
            List<HomeCommonRowItem> items = getModel().getItems();
            itemVMList = new ArrayList();
            if (items != null) {
                for (HomeCommonRowItem item : items) {
                    try {
                        // Each item is stamped with the row's type before conversion. Any item
                        // whose stamping, cast or conversion throws is skipped.
                        item.setType(getModel().getType());
                        itemVMList.add(convertR.call(clazz.cast(item)));
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return itemVMList;
    }

    public int getNvaId() {
        return nvaId;
    }

    public void setNvaId(int nvaId) {
        this.nvaId = nvaId;
    }
}
