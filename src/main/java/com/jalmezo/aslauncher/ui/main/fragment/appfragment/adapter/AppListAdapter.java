/*
 * Adapter whose items are rows of app view models. It keeps a flat list alongside the rows and can
 * cut that list into rows of up to five for AppListViewHolder.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends CommonMultiSeizeAdapter<List<AppInfoVm>> {

    List<AppInfoVm> infoVmList;

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType) {
        return new AppListViewHolder(parent, this);
    }

    /**
     * Splits the flat list into chunks of five, in order; e.g. 12 items give rows of 5, 5 and 2,
     * and an empty list gives no rows. setInfoVmList must have been called first.
     */
    public List<List<AppInfoVm>> getInfoVmLists() {
        List<List<AppInfoVm>> lists = new ArrayList<>();
        List<AppInfoVm> vms = new ArrayList<>();
        for (int i = 0; infoVmList.size() > i; i++) {
            vms.add(infoVmList.get(i));
            if (vms.size() == 5) {
                lists.add(vms);
                vms = new ArrayList<>();
            }
        }
        if (vms.size() > 0) {
            lists.add(vms);
        }
        return lists;
    }

    public List<AppInfoVm> getInfoVmList() {
        return infoVmList;
    }

    public void setInfoVmList(List<AppInfoVm> infoVmList) {
        this.infoVmList = infoVmList;
    }
}
