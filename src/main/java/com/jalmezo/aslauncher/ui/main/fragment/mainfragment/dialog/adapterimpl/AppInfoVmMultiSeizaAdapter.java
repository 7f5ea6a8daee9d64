/*
 * Adapter whose items are pages, each a list of AppInfoVm, plus a count of apps across all pages.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.adapterimpl;

import android.util.SparseIntArray;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;

import java.util.List;

public class AppInfoVmMultiSeizaAdapter extends CommonMultiSeizeAdapter<List<AppInfoVm>> {
    /**
     * Static map from slot index 0 through 11 to twelve R.id values; every constructor call writes
     * the same keys again, so the contents stay the same however many adapters are built.
     */
    public static final SparseIntArray sp = new SparseIntArray();

    public AppInfoVmMultiSeizaAdapter() {
        sp.put(0, R.id.adapter_site_edit_page_fg1);
        sp.put(1, R.id.adapter_site_edit_page_fg2);
        sp.put(2, R.id.adapter_site_edit_page_fg3);
        sp.put(3, R.id.adapter_site_edit_page_fg4);
        sp.put(4, R.id.adapter_site_edit_page_fg5);
        sp.put(5, R.id.adapter_site_edit_page_fg6);
        sp.put(6, R.id.adapter_site_edit_page_fg7);
        sp.put(7, R.id.adapter_site_edit_page_fg8);
        sp.put(8, R.id.adapter_site_edit_page_fg9);
        sp.put(9, R.id.adapter_site_edit_page_fg10);
        sp.put(10, R.id.adapter_site_edit_page_fg11);
        sp.put(11, R.id.adapter_site_edit_page_fg12);
    }

    public int getAllListDataNum(){
        // Sums the page sizes, so pages of 12, 12 and 5 apps give 29, and an empty list gives 0.
        int allDataSize=0;
        for (int i = 0; i <  this.getList().size(); i++) {
            allDataSize=allDataSize+this.getList().get(i).size();
        }
        return allDataSize;
    }
}
