/*
 * Binds one titled row of music cards inside the media fragment list and reports analytics for it.
 * The row's data is looked up in the outer MediaCommonAdapter by sub-source position; its items go
 * to a nested CommonMultiSeizeAdapter, and every child is a HomeFiveMusicItemViewHolder. Each
 * instant bind emits one content_show build per item. Click and select builds arrive from the
 * cards through a ContentSpiderListener that adds row params and submits to SpiderManager.
 * sizePosition is shared by both paths.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;
import com.jalmezo.aslauncher.spider.SpiderManager;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.base.adapter.CommonRecyclerAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.adapter.MediaCommonAdapter;
import com.jalmezo.aslauncher.ui.main.interfaces.ContentSpiderListener;
import com.jalmezo.dal.entity.ContentInfo;
import com.jalmezo.support.gonzalez.GonScreenAdapter;

import java.util.ArrayList;

public class HomeFiveMusicViewHolder extends BaseMediaViewHolder {

    ZuiTextView titleTv;

    private MediaCommonAdapter adapter;
    /**
     * Row position from the last bind; the show loop and the child listener both read it and
     * report it plus one.
     */
    int sizePosition;

    public HomeFiveMusicViewHolder(ViewGroup VG, MediaCommonAdapter adapter, BaseMediaViewHolderListener baseMediaViewHolderListener) {
        super(LayoutInflater.from(VG.getContext())
                .inflate(R.layout.view_media_fragment_item_app, VG, false));
        this.adapter = adapter;
        titleTv = itemView.findViewById(R.id.tv);
        // Child recycler height is 495 on the setGonHeight scale.
        recyclerView.setGonHeight(495);
        // Fixed size tells the recycler its own size does not depend on adapter contents; up to 6
        // off-screen cards are kept before recycling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(6);
        // Clipping is off so cards can draw outside the recycler's bounds and padding.
        recyclerView.setClipChildren(false);
        recyclerView.setClipToPadding(false);
        recyclerView.setHorizontalMargin(GonScreenAdapter.getInstance().scaleY(40));
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // every item in the row uses the same view type
        itemSeizeAdapter.setGetItemType(info -> -214340);
        // Must use the same key that setGetItemType returns, or this owner would not be the one
        // building the cards.
        itemSeizeAdapter.addSupportViewHolder(-214340, new ViewHolderOwner(VG.getContext()) {
            @Override
            public BaseViewHolder createViewHolder(ViewGroup VG) {
                // The listener completes each card's click or focus build with row fields, reading
                // vm and sizePosition when the event fires, so the values come from the row's
                // latest bind.
                return new HomeFiveMusicItemViewHolder(VG, itemSeizeAdapter, new ContentSpiderListener() {
                    @Override
                    public void OnSpiderBuildCallBack(SpiderBuild spiderBuild) {
                        spiderBuild.param("model_name", vm.getName())
                                .param("model_position", String.valueOf(sizePosition + 1))
                                .param("row_position", String.valueOf(sizePosition + 1))
                                .param("cid", String.valueOf(vm.getId()));
                        SpiderManager.getInstance().putSpiderBuild(spiderBuild);
                    }
                });
            }
        });
        CommonRecyclerAdapter commonRecyclerAdapter = CommonRecyclerAdapter.single(itemSeizeAdapter);
        // Lazy load lets each card render its item in onLazyBindViewHolder instead of the instant
        // bind.
        commonRecyclerAdapter.setHasLazyLoad(true);
        recyclerView.setAdapter(commonRecyclerAdapter);
        setBaseMediaViewHolderListener(baseMediaViewHolderListener);
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition position) {
        // First row (position 0) gets 60 of top margin on its title; the others get 0.
        if (position.getSubSourcePosition() == 0) {
            titleTv.setGonMarginTop(60);
        } else {
            titleTv.setGonMarginTop(0);
        }
        // Must be set before the show loop below, since saveSpider uses it.
        sizePosition = position.getSubSourcePosition();
        bindRow(adapter.getItemSafe(position.getSubSourcePosition()));
        // Without a row entry nothing further is bound, so the title and cards keep their previous
        // content.
        if (vm == null) {
            return;
        }
        titleTv.setText(vm.getName());
        // A null or empty item list clears the child list and sends no show events.
        if (vm.getItems() != null && vm.getItems().size() > 0) {
            itemSeizeAdapter.setList(vm.getItems());
            itemSeizeAdapter.notifyDataSetChanged();
            // Sends one show build per item on each instant bind; an item at index 0 reports
            // column_position "1".
            for (int i = 0; i < vm.getItems().size(); i++) {
                ContentInfo contentInfo = vm.getItems().get(i);
                SpiderBuild spiderBuild = SpiderBuild.builder();
                spiderBuild.setTopic("content_show");
                spiderBuild.show().sendDb();
                saveSpider(spiderBuild, contentInfo, i);
            }
        } else {
            itemSeizeAdapter.setList(new ArrayList<>());
            itemSeizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills content and row params and submits; a null entry returns early and submits nothing.
     * Example: row at position 0 with an item at index 3 gives model_position "1", row_position
     * "1" and column_position "4".
     */
    private void saveSpider(SpiderBuild spiderBuild, ContentInfo info, int index) {
        if (info == null) {
            return;
        }
        spiderBuild.param("page_type", String.valueOf(1))
                .param("page_name", "内容推荐")
                .param("model_id", String.valueOf(info.getBlock_id()))
                .param("content_id", String.valueOf(info.getId()))
                .param("content_name", info.getName())
                .param("source", info.getSource() == 0 ? "smart YouTube TV" : "")
                .param("row_id", String.valueOf(info.getRow_id()))
                .param("column_id", String.valueOf(info.getCol_id()))
                .param("column_position", String.valueOf(index + 1))
                .param("model_name", vm.getName())
                .param("model_position", String.valueOf(sizePosition + 1))
                .param("row_position", String.valueOf(sizePosition + 1))
                .param("cid", String.valueOf(vm.getId()));
        SpiderManager.getInstance().putSpiderBuild(spiderBuild);
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition position) {
    }


    @Override
    public void onUnbindView() {
        super.onUnbindView();
    }
}
