/*
 * Binds one page of apps into the fixed set of AppItemView children inflated from the page layout,
 * and passes each child's click and menu events onward. onBindViewHolder looks up the page's
 * List<AppInfoVm> in the shared AppInfoVmMultiSeizaAdapter by sub-source position, fills the
 * children in order and hides the rest. The holder registers itself as the listener of every child
 * it fills, so clicks and menu presses arrive at onItemClick and onItemMenu. Those two forward
 * them to the listener given through setOnActionViewHolderListener, always with position 0, so
 * that listener must be set before any child is used.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.base.view.AppItemView;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog.adapterimpl.AppInfoVmMultiSeizaAdapter;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;

import java.util.List;

public class SiteEditPageViewHolder extends BaseViewHolder implements AppItemView.OnAppItemViewListener {

    private AppInfoVmMultiSeizaAdapter adapter;

    public SiteEditPageViewHolder(@NonNull ViewGroup parent, AppInfoVmMultiSeizaAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_site_edit_page, parent, false));
        this.adapter = adapter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, SeizePosition seizePosition) {
        // Each entry of the adapter's list is a whole page, so the sub-source position picks a
        // list of apps rather than a single app.
        List<AppInfoVm> appInfos = adapter.getList().get(getSeizePosition().getSubSourcePosition());
        int size = appInfos.size();
        for (int i = 0; i < size; i++) {
            AppItemView tagView = (AppItemView) ((ViewGroup) holder.itemView).getChildAt(i);
            // When the page holds more apps than the layout has children, binding stops at the
            // last child and the hiding loop below is not reached.
            if (tagView == null) {
                return;
            }
            tagView.setOnAppItemViewListener(this);
            lastView = tagView;
            // Children past the list's size are hidden after this loop.
            tagView.setVisibility(View.VISIBLE);
            tagView.setData(appInfos.get(i));
        }
        ViewGroup group = (ViewGroup) holder.itemView;
        for (int i = size; i < group.getChildCount(); i++) {
            group.getChildAt(i).setVisibility(View.INVISIBLE);
        }
    }

    private View lastView;

    @Override
    public void onItemFocus(View view, AppInfoVm appInfoVm) {
    }

    private OnActionViewHolderListener  onActionViewHolderListener;
    public void setOnActionViewHolderListener(OnActionViewHolderListener onActionViewHolderListener) {
        this.onActionViewHolderListener = onActionViewHolderListener;
    }

    public interface OnActionViewHolderListener {
        void onItemClick(View view, int position, AppInfoVm appInfoVm);
        void onItemMenu(View view, int position, AppInfoVm appInfoVm);
    }

    @Override
    public void onItemClick(View view, AppInfoVm appInfoVm) {
        onActionViewHolderListener.onItemClick(view,0, appInfoVm);
    }

    @Override
    public void onItemMenu(View view, AppInfoVm appInfoVm) {
        onActionViewHolderListener.onItemMenu(view,0, appInfoVm);
    }
}
