/*
 * Binds one content card inside a news row and turns its click and focus callbacks into analytics
 * events. The instant bind records the card's sub-position and item and first renders the view
 * with null. The lazy bind then renders the stored item. Click and focus each build a fresh
 * SpiderBuild and add the content and column fields. They pass it to the row's
 * ContentSpiderListener, which adds the row fields and queues it.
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
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view.HomeThreeNewsItemView;
import com.jalmezo.aslauncher.ui.main.interfaces.ContentSpiderListener;
import com.jalmezo.aslauncher.ui.main.interfaces.OnMediaItemViewListener;
import com.jalmezo.dal.entity.ContentInfo;
import com.jalmezo.support.usage.Usage;

public class HomeThreeNewsItemViewHolder extends BaseLazyViewHolder implements BaseItemView.OnBaseItemViewClickListener, OnMediaItemViewListener {

    private HomeThreeNewsItemView mItemView;
    private CommonMultiSeizeAdapter<ContentInfo> itemSeizeAdapter;
    private ContentSpiderListener mediaContentSpiderListener;

    public HomeThreeNewsItemViewHolder(ViewGroup viewGroup, CommonMultiSeizeAdapter<ContentInfo> itemSeizeAdapter, ContentSpiderListener mediaContentSpiderListener) {
        super(new HomeThreeNewsItemView(viewGroup.getContext()));
        this.itemSeizeAdapter = itemSeizeAdapter;
        this.mediaContentSpiderListener = mediaContentSpiderListener;
        mItemView = (HomeThreeNewsItemView) this.itemView;
        // Registers this holder for the view's item callbacks, which arrive at onItemClick and
        // onItemFocus.
        mItemView.setOnMediaItemViewListener(this);
    }

    /**
     * Set by the instant bind and read by the lazy bind. If the lookup finds nothing it is null,
     * and the lazy bind passes null to rendUI.
     */
    ContentInfo item;

    /**
     * Sub-position from the last instant bind. column_position is this value plus one, so 0
     * becomes "1".
     */
    int size_position;

    @Override
    public void onLazyBindViewHolder(BaseViewHolder viewHold, SeizePosition layoutPosition) {
        mItemView.rendUI(item);
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder viewHold, SeizePosition layoutPosition) {
        size_position = layoutPosition.getSubSourcePosition();
        item = itemSeizeAdapter.getItemSafe(layoutPosition.getSubSourcePosition());
        // With no item the view is left as it was. Otherwise it is first drawn empty, and the
        // content waits for onLazyBindViewHolder.
        if(item == null) return;
        mItemView.rendUI(null);
    }

    @Override
    public void onUnbindView() {
        super.onUnbindView();
    }

    @Override
    public void onBaseItemViewClick(View view) {
        Usage._callIfNotNull(getSeizePosition(), seizePosition -> {

        });
    }

    @Override
    public void onItemClick(ContentInfo info) {
        // Click and focus events differ only in topic and in the click() or select() mark. Their
        // fields come from the info the view reports, not from the stored item.
        SpiderBuild spiderBuild = new SpiderBuild();
        spiderBuild.setTopic("content_click").click();
        saveSpider(spiderBuild,info);
    }

    @Override
    public void onItemFocus(ContentInfo info) {
        SpiderBuild spiderBuild = new SpiderBuild();
        spiderBuild.setTopic("content_select").select();
        saveSpider(spiderBuild,info);

    }

    /**
     * info must not be null, because its fields are read directly. This method queues nothing
     * itself: with no listener the event is dropped, and with one the row adds its own fields and
     * queues it.
     */
    private void saveSpider(SpiderBuild spiderBuild,ContentInfo info){
        spiderBuild
                .param("page_type", String.valueOf(1))
                .param("page_name", "\u5185\u5bb9\u63a8\u8350")
                .param("model_id", String.valueOf(info.getBlock_id()))
                .param("content_id",String.valueOf(info.getId()))
                .param("row_id", String.valueOf(info.getRow_id()))
                .param("content_name",info.getName())
                .param("source", info.getSource() == 0 ? "smart YouTube TV" : "")
                .param("column_id",String.valueOf(info.getCol_id()))
                .param("column_position", String.valueOf(size_position+1));
        if(mediaContentSpiderListener != null){
            mediaContentSpiderListener.OnSpiderBuildCallBack(spiderBuild);
        }
    }
}
