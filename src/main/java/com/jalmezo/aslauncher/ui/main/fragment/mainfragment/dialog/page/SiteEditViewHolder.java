/*
 * Shows one ListAppInfo as a paged 4 by 3 grid of apps, with a row of dots marking the current
 * page. Each instant bind builds a new AppInfoVmMultiSeizaAdapter, registers
 * SiteEditPageViewHolderOwner for the single page type, loads the pages and rebuilds the dots.
 * Page holders report clicks and menu presses to this holder, which passes them on to its own
 * listener when one is set.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiLinearLayout;
import com.jalmezo.aslauncher.control.view.FitCompatibleViewPagerRecyclerView;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.adapter.SiteEditPageViewHolder;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.adapter.SiteEditPageViewHolderOwner;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.adapterimpl.AppInfoVmMultiSeizaAdapter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.ui.main.vm.ListAppInfo;
import com.jalmezo.support.usage.XFunc1;
import com.jalmezo.support.xlog.XLog;

public class SiteEditViewHolder extends BaseLazyViewHolder implements SiteEditPageViewHolder.OnActionViewHolderListener {

    private SiteEditViewAdapter adapter;
    FitCompatibleViewPagerRecyclerView fitVerticalRecyclerView;
    AppInfoVmMultiSeizaAdapter appInfoCommonMultiSeizeAdapter;
    ZuiLinearLayout tabFll;
    /**
     * Number of pages in the bound ListAppInfo, which is also the number of dots drawn.
     */
    int page;
    /**
     * Stays true after the first bind, so rebinding a recycled holder does not add another scroll
     * listener and another selection callback to the same recycler view.
     */
    private boolean tabListenersAdded;

    public SiteEditViewHolder(@NonNull ViewGroup parent, SiteEditViewAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_site_edit, parent, false));
        this.adapter = adapter;
        fitVerticalRecyclerView = itemView.findViewById(R.id.fragment_site_edit_rv);
        tabFll = itemView.findViewById(R.id.fragment_site_edit_ll);
    }

    /**
     * With zero or one dot nothing is recolored, matching initTabView, which draws no dots for a
     * single page. With three dots and position 2, dots 0 and 1 get the normal drawable and dot 2
     * gets the focus drawable.
     */
    private void onTabFocusChange(int selectedPosition) {
        if (tabFll.getChildCount() > 1) {
            for (int i = 0; tabFll.getChildCount() > i; i++) {
                tabFll.getChildAt(i).setBackgroundResource(i == selectedPosition ? R.drawable.site_edit_page_tab_circle_focus : R.drawable.site_edit_page_tab_circle_nor);
            }
        }
    }


    @Override
    public void onLazyBindViewHolder(@NonNull BaseViewHolder holder, SeizePosition allPosition) {

    }


    @Override
    public void onInstantBindViewHolder(@NonNull BaseViewHolder holder, SeizePosition allPosition) {
        XLog.i("SiteEditView", "onInstantBindViewHolder :" + adapter.getList().size());
        int sourcePosition = getSeizePosition().getSubSourcePosition();
        ListAppInfo listAppInfo = adapter.getList().get(sourcePosition);
        // A new inner adapter is made on every bind and kept in the field, so the calls below
        // configure the same instance that was just set here.
        fitVerticalRecyclerView.setAdapter(CommonRecyclerAdapter.single(appInfoCommonMultiSeizeAdapter = new AppInfoVmMultiSeizaAdapter()), new FitCompatibleViewPagerRecyclerView.IParameter() {
            @Override
            public int getSpanColumn() {
                return 4;
            }

            @Override
            public int getSpanRow() {
                return 3;
            }
        });
        // Every page gets the same item type, so the one owner registered below builds all page
        // holders; the value only has to match between these two calls.
        appInfoCommonMultiSeizeAdapter.setGetItemType(list -> -214340);
        appInfoCommonMultiSeizeAdapter.addSupportViewHolder(-214340, new SiteEditPageViewHolderOwner(tabFll.getContext(), appInfoCommonMultiSeizeAdapter, this));
        // The dots are updated both when scrolling settles and when the selection changes, so they
        // follow the page either way. They are attached once, on the first bind.
        if (!tabListenersAdded) {
        fitVerticalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = fitVerticalRecyclerView.getLayoutManager();
                onTabFocusChange(fitVerticalRecyclerView.getSelectedPosition());
            }
        });
        fitVerticalRecyclerView.addSelectIndicatior(new XFunc1<Integer>() {
            @Override
            public void call(Integer first) {
                onTabFocusChange(first);
            }
        });
            tabListenersAdded = true;
        }

        appInfoCommonMultiSeizeAdapter.setList(listAppInfo.getAppInfos());
        appInfoCommonMultiSeizeAdapter.notifyDataSetChanged();
        // Counts pages, not apps: three inner lists of any size give 3.
        page = listAppInfo.getAppInfos().size();
        XLog.i("SiteEditView", "page:" + page);
        initTabView();
    }

    private void initTabView() {
        // Old dots are cleared first, so a rebind with fewer pages leaves none behind; for zero or
        // one page the container stays empty.
        tabFll.removeAllViews();
        if (page > 1) {
            for (int i = 0; page > i; i++) {
                ZuiImageView tabCircle = new ZuiImageView(tabFll.getContext());
                // A newly created view has no layout params yet, so WRAP_CONTENT LinearLayout
                // params are supplied before its size and margin are set.
                if (((LinearLayout.LayoutParams) tabCircle.getLayoutParams()) == null) {
                    tabCircle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                tabCircle.setGonWidth(12);
                tabCircle.setGonHeight(12);
                tabCircle.setGonMargin(8);
                tabCircle.setBackgroundResource(i == 0 ? R.drawable.site_edit_page_tab_circle_focus : R.drawable.site_edit_page_tab_circle_nor);
                tabFll.addView(tabCircle);
            }
        }
    }

    private OnActionViewHolderListener onActionViewHolderListener;

    public void setOnActionViewHolderListener(OnActionViewHolderListener onActionViewHolderListener) {
        this.onActionViewHolderListener = onActionViewHolderListener;
    }

    public interface OnActionViewHolderListener {
        void onItemClick(View view, int position, AppInfoVm appInfoVm);

        void onItemMenu(View view, int position, AppInfoVm appInfoVm);
    }

    /**
     * With no listener set, the event is dropped here.
     */
    @Override
    public void onItemClick(View view, int position, AppInfoVm appInfoVm) {
        if (onActionViewHolderListener != null) {
            onActionViewHolderListener.onItemClick(view, position, appInfoVm);
        }
    }

    @Override
    public void onItemMenu(View view, int position, AppInfoVm appInfoVm) {
        if (onActionViewHolderListener != null) {
            onActionViewHolderListener.onItemMenu(view, position, appInfoVm);
        }
    }
}
