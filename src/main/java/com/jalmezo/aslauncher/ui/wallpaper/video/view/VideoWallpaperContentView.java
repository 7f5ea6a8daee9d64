/*
 * Vertical three-column grid of video wallpaper items that loads further pages as the user moves
 * the selection, and reports d-pad moves off its borders. The owning screen feeds pages in through
 * showPage, which records the page, last page and total, and either replaces the items (page 1) or
 * appends them. On each selection change the selected index is compared with the item count, and
 * near the end the ScrollListener is asked for the next page. The loading flag blocks repeat
 * requests until the next showPage. With interceptEdge on, d-pad presses at the grid's borders are
 * offered to the EdgeListener, which also hears every selection change.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;

import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.wallpaper.video.adapter.VideoWallpaperItemViewHolderOwner;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.dal.http.response.IPageable;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;

import java.util.ArrayList;

public class VideoWallpaperContentView extends ZuiVerticalRecyclerView {

    /**
     * 每行显示的条目数
     */
    public int numColumns = 3;
    /**
     * 适配器
     */
    public CommonMultiSeizeAdapter adapter;
    /**
     * 加载更多监听
     */
    public ScrollListener scrollListener;
    /**
     * 预加载阀值
     */
    public final int preloadThreshold = 3 * numColumns;

    /**
     * 总条数
     */

    private long total;

    /**
     * 当前页数
     */
    private long currentPage;
    /**
     * 总页数
     */

    private long lastPage;

    /**
     * 是否加载中
     */
    private boolean loading;
    /**
     * 边界监听
     */
    private EdgeListener edgeListener;
    /**
     * When false, handleKeyEvent ignores every key and no edge callback fires.
     */
    private boolean interceptEdge;
    /**
     * onLoadPage receives the next page number to fetch; onNoMoreData fires when the selection is
     * near the end and the last page is already shown.
     */
    public interface ScrollListener {
        public void onLoadPage(int currentPage);

        public void onNoMoreData();
    }

    /**
     * Each edge method's return value is what handleKeyEvent gives back for that key;
     * onPositionChanged receives the newly selected index.
     */
    public interface EdgeListener {
        public boolean onRightEdge();

        public boolean onDownEdge();

        public boolean onLeftEdge();

        public boolean onUpEdge();

        public void onPositionChanged(int index);
    }



    public VideoWallpaperContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initList();
    }

    public VideoWallpaperContentView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initList();
    }

    public VideoWallpaperContentView(Context context) {
        super(context);
        initList();
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Every item maps to view type 1, so a single holder owner builds all cells; spacing and
     * padding are scaled to the screen.
     */
    public void initList() {
        setVerticalSpacing(GonScreenAdapter.getInstance().scaleY(30));
        setNumColumns(numColumns);
        setPadding(0, GonScreenAdapter.getInstance().scaleY(20), 0, GonScreenAdapter.getInstance().scaleY(80));
        adapter = new CommonMultiSeizeAdapter<>();
        adapter.setGetItemType(item -> 1);
        adapter.addSupportViewHolder(1, new VideoWallpaperItemViewHolderOwner(getContext(), adapter));
        setAdapter(CommonRecyclerAdapter.single(adapter));

        addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int first, int last) {
                super.onChildViewHolderSelected(recyclerView, viewHolder, first, last);
                // Example with 3 columns and 20 items: scrollMin is 20 - 9 = 11, so selecting
                // index 11 or later runs the check below.
                int size = (getAdapter() == null) ? 0 : getAdapter().getItemCount();
                int scrollMin = size - preloadThreshold;
                if (first >= scrollMin) {
                    // currentPage is -1 after clearData, so a cleared grid requests nothing until
                    // showPage sets a page.
                    if (currentPage >= 0 && currentPage < lastPage) {
                        if (!loading && scrollListener != null) {
                            scrollListener.onLoadPage((int) (currentPage + 1));
                            // Stays true until showPage resets it, so further selections inside
                            // the preload zone do not request the same page again.
                            loading = true;
                        }

                    } else if (currentPage > 0 && (currentPage == lastPage)) {
                        if (scrollListener != null) {
                            scrollListener.onNoMoreData();
                        }
                    }
                }

                if (edgeListener != null) {
                    edgeListener.onPositionChanged(first);
                }

            }
        });
        setOnUnhandledKeyListener(event -> handleKeyEvent(event));
    }

    /**
     * Only ACTION_DOWN events are examined; for a border key the EdgeListener's answer is
     * returned, otherwise false.
     */
    private boolean handleKeyEvent(KeyEvent event) {
        if (interceptEdge && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                // Row 0 is the top row, e.g. index 2 with 3 columns is in row 0.
                if (getSelectedPosition() / numColumns == 0) {
                    if (edgeListener != null) {
                        return edgeListener.onUpEdge();
                    }
                }
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                int position = getSelectedPosition();
                // The down edge is checked only once the last page is shown, since before that
                // more rows can still arrive.
                if (currentPage > 0 && (currentPage == lastPage)) {
                    // Row count rounds up: 10 items in 3 columns give 3 + 1 = 4 rows, so the last
                    // row index is 3.
                    int count = getItemCount() / numColumns +  (getItemCount() % numColumns == 0 ? 0 :1);
                    if (position / numColumns == count - 1) {
                        if (edgeListener != null) {
                            return edgeListener.onDownEdge();
                        }
                    } else if (position / numColumns == count - 2) {
                        // 倒数第二行按下键时，移到最后一行，不足时选中最后一项
                        int max = getItemCount() - 1;
                        // E.g. 10 items with index 7 selected on row 2: next is 10, beyond max 9,
                        // so index 9 is selected, and the key is still reported as unhandled.
                        int next = position + numColumns;
                        try {
                            setSelectedPositionSmooth(next <= max ? next : max);
                        } catch (Exception e) {
                        }
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // The last column, e.g. index 5 with 3 columns, since 5 % 3 == 2.
                if (getSelectedPosition() % numColumns == numColumns - 1) {
                    if (edgeListener != null) {
                        return edgeListener.onRightEdge();
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (getSelectedPosition() % numColumns == 0) {
                    if (edgeListener != null) {
                        return edgeListener.onLeftEdge();
                    }
                }
            }

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP_LEFT:
                    break;
            }
        }
        return false;
    }

    public boolean isNoData() {
        return getItemCount() == 0;
    }

    public boolean isInterceptEdge() {
        return interceptEdge;
    }
    /**
     * Clears the loading flag so the next preload can fire; page 1 replaces the list and any other
     * page appends, so item order follows the order in which pages arrive.
     */
    public void showPage(IPageable wallpaperPage) {
        loading = false;
        this.currentPage = wallpaperPage.getPage();
        this.lastPage = wallpaperPage.getPageNum();
        this.total = wallpaperPage.getTotal();

        if (currentPage == 1) {
            adapter.setList(wallpaperPage.getDataList());
        } else {
            adapter.addList(wallpaperPage.getDataList());
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * Resets paging so that neither the preload branch nor the no-more-data branch runs until a
     * new page is shown.
     */
    public void clearData() {
        lastPage = 0;
        currentPage = -1;
        loading = false;
        adapter.setList(new ArrayList<>());
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes focus, then either selects index 0 or keeps the current selection, smoothly or at
     * once.
     */
    public void focusPosition(boolean isSelectFirst, boolean isSmooth) {
        this.requestFocus();
        int selectPosition = (isSelectFirst) ? 0 : getSelectedPosition();
        if (isSmooth) {
            setSelectedPositionSmooth(selectPosition);
        } else {
            setSelectedPosition(selectPosition);
        }
    }

    public EdgeListener getEdgeListener() {
        return edgeListener;
    }

    public ScrollListener getOnVerticalListContentScrollListener() {
        return scrollListener;
    }

    public long getTotal() {
        return total;
    }

    public void setEdgeListener(EdgeListener edgeListener) {
        this.edgeListener = edgeListener;
    }

    public void setInterceptEdge(boolean interceptEdge) {
        this.interceptEdge = interceptEdge;
    }

    public void setOnVerticalListContentScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
