/*
 * Binds one titled horizontal row of news content and reports what it shows. The outer adapter
 * gives the row model, and its items fill a single-type inner list of HomeThreeNewsItemViewHolder
 * cards. Show events are queued from here on each instant bind. Click and focus events start in
 * the cards and return through a listener that adds the row's name, position and id. That listener
 * reads vm and sizePosition when the event fires, so the values come from this row's most recent
 * bind.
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

public class HomeThreeNewsViewHolder extends BaseMediaViewHolder {

    ZuiTextView titleTv;
    /**
     * Outer adapter for the rows, read by sub-position on every bind. It is not the same object as
     * the local CommonRecyclerAdapter that wraps the inner list.
     */
    private MediaCommonAdapter adapter;

    public HomeThreeNewsViewHolder(ViewGroup viewGroup, MediaCommonAdapter adapter1, BaseMediaViewHolderListener baseMediaViewHolderListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_media_fragment_item_app, viewGroup, false));
        adapter = adapter1;
        titleTv = itemView.findViewById(R.id.tv);
        // Row height is 515, lower than the 535 used by the live row; the other list settings
        // match that row.
        recyclerView.setGonHeight(515);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(6);
        recyclerView.setClipChildren(false);
        recyclerView.setClipToPadding(false);
        recyclerView.setHorizontalMargin(GonScreenAdapter.getInstance().scaleY(40));
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // Every item gets the same view type, so only the one registered owner ever creates inner
        // holders.
        itemSeizeAdapter.setGetItemType(contentInfo -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, new ViewHolderOwner(viewGroup.getContext()) {
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                 // The inner holder is given the shared itemSeizeAdapter so it can look up its own
                 // item by sub-position.
                 return new HomeThreeNewsItemViewHolder(parent, itemSeizeAdapter, new ContentSpiderListener() {
                     @Override
                     public void OnSpiderBuildCallBack(SpiderBuild spiderBuild) {
                         // Row fields are added on top of the card's content fields before
                         // queuing. For example, row sub-position 0 with a click on the second
                         // card gives model_position "1" and column_position "2".
                         spiderBuild
                                 .param("model_name", vm.getName())
                                 .param("model_position",String.valueOf((sizePosition+1)))
                                 .param("row_position",String.valueOf(sizePosition+1))
                                 .param("cid", String.valueOf(vm.getId()));
                         SpiderManager.getInstance().putSpiderBuild(spiderBuild);
                     }
                 });
            }
        });
        CommonRecyclerAdapter adapter = CommonRecyclerAdapter.single(itemSeizeAdapter);
        adapter.setHasLazyLoad(true);
        recyclerView.setAdapter(adapter);
        setBaseMediaViewHolderListener(baseMediaViewHolderListener);
    }

    /**
     * Position of the row this holder last bound. The show events and the card listener both
     * report it 1-based.
     */
    int sizePosition;

    @Override
    public void onLazyBindViewHolder(BaseViewHolder viewHolder, SeizePosition layoutPosition) {
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder viewHold, SeizePosition layoutPosition) {
        // The first row's title gets a top margin of 60 and every later row gets 0, so recycled
        // holders do not keep the first row's spacing.
        if(layoutPosition.getSubSourcePosition() == 0){
            titleTv.setGonMarginTop(60);
        }else {
            titleTv.setGonMarginTop(0);
        }
        sizePosition = layoutPosition.getSubSourcePosition();
        bindRow(adapter.getItemSafe(layoutPosition.getSubSourcePosition()));
        // A null vm stops binding before the title or inner list change.
        if (vm == null) return;
        titleTv.setText(vm.getName());
        // If items are null or empty, the inner list is cleared and no show events are sent.
        if(vm.getItems() == null || vm.getItems().size() <=0){
            itemSeizeAdapter.setList(new ArrayList<>());
            itemSeizeAdapter.notifyDataSetChanged();
            return;
        }
        // The list is replaced and refreshed first, then the loop queues one show event per item
        // in list order.
        itemSeizeAdapter.setList(vm.getItems());
        itemSeizeAdapter.notifyDataSetChanged();
        for (int i = 0; i < vm.getItems().size(); i++) {
            ContentInfo contentInfo = vm.getItems().get(i);
            // The builder is marked as shown and set to sendDb before saveSpider adds fields. A
            // null item means no event is queued for that index.
            SpiderBuild spiderBuild = SpiderBuild.builder();
            spiderBuild.setTopic("content_show");
            spiderBuild.show().sendDb();
            saveSpider(spiderBuild,contentInfo,i);
        }

    }

    /**
     * Adds page, content, column and row fields to a show event and queues it. The column position
     * is the item's index plus one, and the row fields come from vm and sizePosition as they are
     * when this runs.
     */
    private void saveSpider(SpiderBuild spiderBuild,ContentInfo contentInfo,int position){
        if(contentInfo == null) return;
        spiderBuild
        .param("page_type", String.valueOf(1))
        .param("page_name", "\u5185\u5bb9\u63a8\u8350")
        .param("model_id", String.valueOf(contentInfo.getBlock_id()))
        .param("content_id",String.valueOf(contentInfo.getId()))
        .param("content_name",contentInfo.getName())
        .param("source", contentInfo.getSource() == 0 ? "smart YouTube TV" : "")
        .param("row_id", String.valueOf(contentInfo.getRow_id()))
        .param("column_id",String.valueOf(contentInfo.getCol_id()))
        .param("column_position", String.valueOf(position+1))
        .param("model_name", vm.getName())
        .param("model_position",String.valueOf((sizePosition+1)))
        .param("row_position",String.valueOf(sizePosition+1))
        .param("cid", String.valueOf(vm.getId()));
        SpiderManager.getInstance().putSpiderBuild(spiderBuild);
    }

    @Override
    public void onUnbindView() {
        super.onUnbindView();
    }


}
