/*
 * Shows one movie tile inside a row, using the same two-step binding as the app tile. The instant
 * bind saves the item and renders the view with null, and the lazy bind draws the item. Click and
 * focus events become analytics builds that go to a listener, which adds the row-level fields.
 * Unlike the app tile, the content id is numeric and a source field is added.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second;

import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view.BaseItemView;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view.HomeFiveMovieItemView;
import com.jalmezo.aslauncher.ui.main.interfaces.ContentSpiderListener;
import com.jalmezo.aslauncher.ui.main.interfaces.OnMediaItemViewListener;
import com.jalmezo.dal.entity.ContentInfo;
import com.jalmezo.support.usage.Usage;

public class HomeFiveMoiveItemViewHolder extends BaseLazyViewHolder implements BaseItemView.OnBaseItemViewClickListener, OnMediaItemViewListener {
    private HomeFiveMovieItemView mItemView;
    private CommonMultiSeizeAdapter<ContentInfo> itemSeizeAdapter;
    ContentInfo item;
    int size_position;
    private ContentSpiderListener mediaContentSpiderListener;

    public HomeFiveMoiveItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<ContentInfo> itemSeizeAdapter, ContentSpiderListener mediaContentSpiderListener) {
        super(new HomeFiveMovieItemView(parent.getContext()));
        this.itemSeizeAdapter = itemSeizeAdapter;
        this.mediaContentSpiderListener = mediaContentSpiderListener;
        mItemView = (HomeFiveMovieItemView) itemView;
        mItemView.setOnMediaItemViewListener(this);
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // The column position comes from the source position, while the item lookup below uses the
        // sub-source position within the row.
        size_position = seizePosition.getSourcePosition();
        item = itemSeizeAdapter.getItemSafe(seizePosition.getSubSourcePosition());
        mItemView.rendUI(null);
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // The item drawn here is the one saved at instant bind, so this relies on
        // onInstantBindViewHolder having run first for the same position.
        mItemView.rendUI(item);
    }

    @Override
    public void onBaseItemViewClick(View view) {
        Usage._callIfNotNull(getSeizePosition(), position -> {
        });
    }

    @Override
    public void onUnbindView() {
        super.onUnbindView();
    }


    /**
     * Clicks use the content_click topic and focus uses content_select; both reuse saveSpider and
     * are skipped for a null item.
     */
    @Override
    public void onItemClick(ContentInfo item) {
        SpiderBuild build = new SpiderBuild();
        build.setTopic("content_click").click();
        saveSpider(build, item);
    }

    @Override
    public void onItemFocus(ContentInfo item) {
        SpiderBuild build = new SpiderBuild();
        build.setTopic("content_select").select();
        saveSpider(build, item);
    }

    private void saveSpider(SpiderBuild build, ContentInfo item) {
        if (item == null) {
            return;
        }
        // content_id is the numeric item id, and source gets a fixed label only when the source
        // code is 0, with an empty string otherwise. column_position is size_position plus one.
        build.param("page_type", String.valueOf(1))
                .param("page_name", "内容推荐")
                .param("model_id", String.valueOf(item.getBlock_id()))
                .param("content_id", String.valueOf(item.getId()))
                .param("content_name", item.getName())
                .param("source", item.getSource() == 0 ? "smart YouTube TV" : "")
                .param("row_id", String.valueOf(item.getRow_id()))
                .param("column_id", String.valueOf(item.getCol_id()))
                .param("column_position", String.valueOf(size_position + 1));
        // When no listener was given, the configured build is dropped.
        if (mediaContentSpiderListener != null)
            mediaContentSpiderListener.OnSpiderBuildCallBack(build);
    }
}
