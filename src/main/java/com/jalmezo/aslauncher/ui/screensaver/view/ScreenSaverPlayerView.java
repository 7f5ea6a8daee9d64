/*
 * Shows screen-saver items as full-size pages in a horizontal RecyclerView and advances one page
 * every eight seconds, wrapping to the first. The constructor installs an adapter with no click
 * listener; setOnItemHolderClickListener replaces it with one whose holders get the listener.
 * setData loads a list and restarts the paging timer from the first page. Detaching from the
 * window stops the timer.
 */
package com.jalmezo.aslauncher.ui.screensaver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.screensaver.adapter.ScreenSaverAdapter;
import com.jalmezo.aslauncher.ui.screensaver.adapter.ScreenSaverLocalHolderOwner;
import com.jalmezo.aslauncher.ui.screensaver.adapter.ScreenSaverMediaHolderOwner;
import com.jalmezo.aslauncher.ui.screensaver.adapter.ScreenSaverPicHolderOwner;
import com.jalmezo.aslauncher.ui.screensaver.adapter.ScreenSaverQuartzClockHolderOwner;
import com.jalmezo.aslauncher.ui.screensaver.vm.ScreenSaverItemVM;
import com.jalmezo.dal.entity.screensaver.ScreenSaverFeedItemType;
import com.jalmezo.dal.support.jump.entity.JumpConfig;

import java.util.List;

/**
 * 屏保内容流：每页一项（影视、图片、本地图片、时钟），定时翻到下一页，循环播放
 */
public class ScreenSaverPlayerView extends FrameLayout {

    /**
     * Passed to the holder owners, which report taps on an item type and requests to open a media
     * item.
     */
    public interface onItemHolderClickListener {
        void onItemClick(int type);

        void onOpenMediaClick(JumpConfig jumpConfig);
    }

    private static final long PAGE_DURATION = 8000L;

    private RecyclerView recyclerView;
    private ScreenSaverAdapter adapter;
    private int curPosition;
    private PicturePlayerAnimatorMaker animatorMaker = new PicturePlayerAnimatorMaker();
    private Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // No items means no advance and no repost, so paging stops until the next setData.
            if (adapter.getItemCount() == 0) return;
            // With 3 items the position goes 1, 2, 0 and so on.
            curPosition = (curPosition + 1) % adapter.getItemCount();
            // A jump, not a smooth scroll; the animator provides the transition.
            recyclerView.scrollToPosition(curPosition);
            animatorMaker.animator(recyclerView);
            postDelayed(this, PAGE_DURATION);
        }
    };

    public ScreenSaverPlayerView(Context context) {
        this(context, null);
    }

    public ScreenSaverPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Installs an adapter without a listener, so setData works before any listener is set.
        setOnItemHolderClickListener(null);
    }

    public void setOnItemHolderClickListener(onItemHolderClickListener listener) {
        Context context = getContext();
        // A new adapter is made on each call, so a list set earlier stays with the old one; call
        // setData afterwards.
        adapter = new ScreenSaverAdapter();
        adapter.setGetItemType(ScreenSaverItemVM::getViewType);
        ScreenSaverMediaHolderOwner mediaOwner = new ScreenSaverMediaHolderOwner(context, adapter, listener);
        // Media, app and news items share one holder owner; the clock owner is the only one built
        // without the adapter.
        adapter.addSupportViewHolder(ScreenSaverFeedItemType.TYPE_MEDIA.getCode(), mediaOwner);
        adapter.addSupportViewHolder(ScreenSaverFeedItemType.TYPE_APP.getCode(), mediaOwner);
        adapter.addSupportViewHolder(ScreenSaverFeedItemType.TYPE_NEWS.getCode(), mediaOwner);
        adapter.addSupportViewHolder(ScreenSaverFeedItemType.TYPE_PIC.getCode(), new ScreenSaverPicHolderOwner(context, adapter, listener));
        adapter.addSupportViewHolder(ScreenSaverFeedItemType.TYPE_LOCAL.getCode(), new ScreenSaverLocalHolderOwner(context, adapter, listener));
        adapter.addSupportViewHolder(ScreenSaverFeedItemType.TYPE_QUARTZ_CLOCK.getCode(), new ScreenSaverQuartzClockHolderOwner(context, listener));
        recyclerView.setAdapter(CommonRecyclerAdapter.single(adapter));
    }

    public void setData(List<ScreenSaverItemVM> list) {
        // Clearing the pending step first keeps a single paging chain running, however often
        // setData is called.
        removeCallbacks(nextPage);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        curPosition = 0;
        recyclerView.scrollToPosition(0);
        postDelayed(nextPage, PAGE_DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paging does not resume on reattach; only setData posts it again.
        removeCallbacks(nextPage);
    }
}
