/*
 * Binds one item cell: it loads the item's image, shows a selected or unselected icon from the
 * item's flag, and handles focus, click and key input on the root view. The position saved at bind
 * time is the one onClick and onKey act on. A click flips the item's flag, redraws the cell and
 * records the new state in the adapter's selectSet before telling the listener. A down key with no
 * view below reports the position through onDownFocusItemView.
 */
package com.jalmezo.aslauncher.ui.udisk.adapter;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.ui.wallpaper.vm.WallpaperBeanVm;
import com.jalmezo.aslauncher.util.AnimationUtil;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.support.xlog.XLog;

import java.io.File;

public class UDiskItemViewHolder extends BaseLazyViewHolder implements View.OnFocusChangeListener, View.OnClickListener, View.OnKeyListener {
    ZuiRelativeLayout rootView;
    ZuiImageView ivBg,ivSelect,ivComplete;
    public UDiskItemAdapter seizeAdapter;
    int position;
    UDiskItemAdapter.OnViewHolderListener viewHolderListener;
    public UDiskItemViewHolder(ViewGroup itemView,UDiskItemAdapter adapter,UDiskItemAdapter.OnViewHolderListener listener) {
        // The view is inflated without attaching it to the parent, because the recycler view adds
        // item views itself.
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_u_disk_item, itemView, false));
        seizeAdapter = adapter;
        viewHolderListener = listener;
        // The layout root must be a ZuiRelativeLayout, or this cast fails.
        rootView = (ZuiRelativeLayout) this.itemView;
        ivBg = rootView.findViewById(R.id.u_disk_iv_bg);
        ivSelect = rootView.findViewById(R.id.u_disk_iv_select);
        rootView.roundCorner();
        rootView.setOnFocusChangeListener(this);
        rootView.setOnClickListener(this);
        rootView.setOnKeyListener(this);
    }
    @Override
    public void onInstantBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // Stored for the click and key handlers, which run later and receive no position argument.
        this.position = seizePosition.getSubSourcePosition();
        WallpaperBeanVm wallpaperBeanVm = seizeAdapter.getItemSafe(seizePosition.getSubSourcePosition());
		File fil = new File(wallpaperBeanVm.getModel().getDownloadUrl());
		XLog.e("onInstantBindViewHolder", wallpaperBeanVm.getModel().getDownloadUrl());
        // The download URL string is passed to the image loader as the source for the background
        // image.
        GlideUtils.loadImageViewDefaultWithAppContext(wallpaperBeanVm.getModel().getDownloadUrl(), ivBg);
        // The icon comes from the item's own flag and not from the adapter's selectSet.
        ivSelect.setBackgroundResource(wallpaperBeanVm.isSelect() ? R.drawable.icon_u_disk_select : R.drawable.icon_u_disk_unselect);

    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        XLog.i("onLazyBindViewHolder", "MainFragmentItemViewHolder");
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first so that changeKey below receives the new state. An unselected
        // item becomes selected and its position is added; a selected item is cleared and its
        // position removed.
        seizeAdapter.getItem(position).switchSelect();
        seizeAdapter.notifyItemChanged(position);
        seizeAdapter.changeKey(
                position,
                seizeAdapter.getItem(position).isSelect()
        );
        if (viewHolderListener != null) {
            viewHolderListener.onItemClick(v, position);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus passes 1.0 then 1.1875, and losing focus passes the same pair reversed.
        AnimationUtil.scale(v, hasFocus
                ? 1.0F : 1.1875F,
                hasFocus ? 1.1875F :
                1.0F);
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // Only key-down events are examined, and only DPAD_DOWN among them.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    View focusItem = itemView.findFocus();
                    if (focusItem != null) {
                        View nextItem = focusItem.focusSearch(View.FOCUS_DOWN);
                        // focusSearch returns the focused view itself when no other view is found
                        // below it. That is the only case reported to the listener.
                        if(nextItem == focusItem) {
                            XLog.d("---------------yzg","这里");
                            if (viewHolderListener != null) {
                                viewHolderListener.onDownFocusItemView(position);
                            }
                        }
                    }
                    break;
            }
        }
        // The method always returns false, so the framework still carries out its normal handling
        // of the key.
        return false;
    }
}
