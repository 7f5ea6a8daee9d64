package com.jalmezo.aslauncher.ui.base.adapter;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizeAdapter;

/**
 * CommonRecyclerAdapter with lazy binding on: holders bound while the list scrolls get their
 * lazy part once it stops.
 */
public class CommonLazyRecyclerAdapter extends CommonRecyclerAdapter {

    public CommonLazyRecyclerAdapter() {
        setHasLazyLoad(true);
    }

    public static CommonLazyRecyclerAdapter single(SeizeAdapter seizeAdapter) {
        CommonLazyRecyclerAdapter adapter = new CommonLazyRecyclerAdapter();
        adapter.setSeizeAdapters(seizeAdapter);
        return adapter;
    }
}
