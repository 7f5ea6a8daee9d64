/*
 * Builds the view holder for each row of the media page. Each ContentRowInfo's type code becomes
 * the RecyclerView view type, and that code picks which row holder to create. Every holder gets
 * this adapter and the one load-more listener passed in at construction. The most recently created
 * holder of each kind is kept in a field and exposed through a getter. Codes with no match fall
 * back to an app-row holder.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.adapter;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.HomeCommonRowType;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second.BaseMediaViewHolder;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second.HomeFiveAppViewHolder;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second.HomeFiveMovieViewHolder;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second.HomeFiveMusicViewHolder;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second.HomeThreeLiveViewHolder;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second.HomeThreeNewsViewHolder;
import com.jalmezo.dal.entity.ContentRowInfo;

/**
 * Outer multi-type adapter whose items are whole rows; each row holder then runs its own nested
 * adapter for the row's tiles.
 */
public class MediaCommonAdapter extends CommonMultiSeizeAdapter<ContentRowInfo> {
    /**
     * Each of these fields holds only the last holder created for its type. When RecyclerView
     * creates several holders of one type, earlier ones are overwritten. The field stays null
     * until the first holder of that type is built.
     */
    HomeFiveAppViewHolder homeFiveAppViewHolder;
    HomeFiveMovieViewHolder homeFiveMovieViewHolder;
    HomeFiveMusicViewHolder homeFiveMusicViewHolder;
    HomeThreeNewsViewHolder homeThreeNewsViewHolder;
    HomeThreeLiveViewHolder homeThreeLiveViewHolder;
    /**
     * Shared by every row holder created here; it receives the page number, row id and row type
     * when a row asks for more items.
     */
    BaseMediaViewHolder.BaseMediaViewHolderListener baseLazyViewHolderListener;

    public MediaCommonAdapter(BaseMediaViewHolder.BaseMediaViewHolderListener baseLazyViewHolderListener) {
        this.baseLazyViewHolderListener = baseLazyViewHolderListener;
    }

    @Override
    public int getSourceItemViewType(int i) {
        // The row's raw type code is returned unchanged as the view type, so
        // onCreateTypeViewHolder must compare against the same HomeCommonRowType codes.
        ContentRowInfo data = getList().get(i);
        return data.getType();
    }

    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup viewGroup, int viewType) {
        //创建视图
        if (HomeCommonRowType.FIVE_APP.getCode() == viewType) {
            homeFiveAppViewHolder = new HomeFiveAppViewHolder(viewGroup, this, baseLazyViewHolderListener);
            return homeFiveAppViewHolder;
        } else if (HomeCommonRowType.FIVE_MOVIE.getCode() == viewType) {
            homeFiveMovieViewHolder = new HomeFiveMovieViewHolder(viewGroup, this, baseLazyViewHolderListener);
            return homeFiveMovieViewHolder;
        } else if (HomeCommonRowType.FIVE_MUSIC.getCode() == viewType) {
            homeFiveMusicViewHolder = new HomeFiveMusicViewHolder(viewGroup, this, baseLazyViewHolderListener);
            return homeFiveMusicViewHolder;
        } else if (HomeCommonRowType.THREE_NEWS.getCode() == viewType) {
            homeThreeNewsViewHolder = new HomeThreeNewsViewHolder(viewGroup, this, baseLazyViewHolderListener);
            return homeThreeNewsViewHolder;
        } else if (HomeCommonRowType.THREE_LIVE.getCode() == viewType) {
            homeThreeLiveViewHolder = new HomeThreeLiveViewHolder(viewGroup, this, baseLazyViewHolderListener);
            return homeThreeLiveViewHolder;
        }
        // Any unmatched code, such as TITLE (100) or UNKNOWN (-1), gets an app-row holder that is
        // returned without being stored in homeFiveAppViewHolder.
        return new HomeFiveAppViewHolder(viewGroup, this, baseLazyViewHolderListener);
    }

    /**
     * Returns null if no FIVE_APP holder has been created yet, and otherwise the newest one, which
     * may not be the one currently on screen.
     */
    public HomeFiveAppViewHolder getHomeFiveAppViewHolder() {
        return homeFiveAppViewHolder;
    }

    public HomeFiveMovieViewHolder getHomeFiveMovieViewHolder() {
        return homeFiveMovieViewHolder;
    }

    public HomeFiveMusicViewHolder getHomeFiveMusicViewHolder() {
        return homeFiveMusicViewHolder;
    }

    public HomeThreeNewsViewHolder getHomeThreeNewsViewHolder() {
        return homeThreeNewsViewHolder;
    }

    public HomeThreeLiveViewHolder getHomeThreeLiveViewHolder() {
        return homeThreeLiveViewHolder;
    }
}
