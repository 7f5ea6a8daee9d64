/*
 * Holds one card in a music row and turns its clicks and focus changes into analytics builds.
 * Binding runs in two passes: the instant bind records the position and the item taken from the
 * shared child adapter, then renders with null, and the lazy bind renders the stored item. On
 * click or focus, the holder fills in content-level params and passes the build to the
 * ContentSpiderListener it was given. In HomeFiveMusicViewHolder, that listener adds the row
 * fields and submits the build.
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
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view.HomeFiveMusicItemView;
import com.jalmezo.aslauncher.ui.main.interfaces.ContentSpiderListener;
import com.jalmezo.aslauncher.ui.main.interfaces.OnMediaItemViewListener;
import com.jalmezo.dal.entity.ContentInfo;
import com.jalmezo.support.usage.Usage;

public class HomeFiveMusicItemViewHolder extends BaseLazyViewHolder
        implements BaseItemView.OnBaseItemViewClickListener,
        OnMediaItemViewListener {

    private HomeFiveMusicItemView mItemView;
    /**
     * Item from the last instant bind, rendered by the lazy bind; null when that position had no
     * item.
     */
    ContentInfo item;

    /**
     * This card's position inside its row; reports send it plus one as column_position.
     */
    int size_position;

    /**
     * The row's child adapter, shared by all card holders of that row and read here by position.
     */
    private CommonMultiSeizeAdapter<ContentInfo> itemSeizeAdapter;

    public HomeFiveMusicItemViewHolder(ViewGroup VG, CommonMultiSeizeAdapter<ContentInfo> commonMultiSeizeAdapter, ContentSpiderListener contentSpiderListener) {
        super(new HomeFiveMusicItemView(VG.getContext()));
        this.itemSeizeAdapter = commonMultiSeizeAdapter;
        this.mediaContentSpiderListener = contentSpiderListener;
        mItemView = (HomeFiveMusicItemView) itemView;
        // Routes the view's item click and focus callbacks to this holder.
        mItemView.setOnMediaItemViewListener(this);

    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition position) {
        this.size_position = position.getSubSourcePosition();
        this.item = itemSeizeAdapter.getItemSafe(position.getSubSourcePosition());
        // A missing item skips the instant render, but the field has already been overwritten with
        // null.
        if (item == null) {
            return;
        }
        // The instant pass renders with null; the item itself is drawn only in the lazy pass.
        mItemView.rendUI(null);
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition position) {
        // Passes the stored item as is, including null when the last instant bind found none.
        mItemView.rendUI(item);
    }


    @Override
    public void onUnbindView() {
        super.onUnbindView();
    }

    @Override
    public void onBaseItemViewClick(View view) {
        Usage._callIfNotNull(getSeizePosition(), position -> {

        });
    }


    /**
     * Receives each filled build; when null, click and focus builds are made but never passed on.
     */
    private ContentSpiderListener mediaContentSpiderListener;

    @Override
    public void onItemClick(ContentInfo contentInfo) {
        SpiderBuild spiderBuild = new SpiderBuild();
        // Click and focus builds differ only in topic and in the click or select mark.
        spiderBuild.setTopic("content_click").click();
        saveSpider(spiderBuild, contentInfo);

    }


    @Override
    public void onItemFocus(ContentInfo contentInfo) {
        SpiderBuild spiderBuild = new SpiderBuild();
        spiderBuild.setTopic("content_select").select();
        saveSpider(spiderBuild, contentInfo);
    }

    /**
     * A null item sends nothing. Example: a card at sub position 4 reports column_position "5",
     * and the listener then adds the model and row fields.
     */
    private void saveSpider(SpiderBuild spiderBuild, ContentInfo contentInfo) {
        if (contentInfo == null) {
            return;
        }
        spiderBuild.param("page_type", String.valueOf(1))
                .param("page_name", "内容推荐")
                .param("model_id", String.valueOf(contentInfo.getBlock_id()))
                .param("content_id", String.valueOf(contentInfo.getId()))
                .param("content_name", contentInfo.getName())
                .param("source", contentInfo.getSource() == 0 ? "smart YouTube TV" : "")
                .param("row_id", String.valueOf(contentInfo.getRow_id()))
                .param("column_id", String.valueOf(contentInfo.getCol_id()))
                .param("column_position", String.valueOf(size_position + 1));
        if (mediaContentSpiderListener != null) {
            mediaContentSpiderListener.OnSpiderBuildCallBack(spiderBuild);
        }
    }
}
