/*
 * Binds one titled horizontal row of the media page and reports what it shows. The outer
 * MediaCommonAdapter supplies the row, its items feed an inner single-type list, and every item
 * event goes to SpiderManager. onInstantBindViewHolder stores the row's sub-position in
 * sizePosition, binds the row, refills the inner adapter, then queues one content_show event per
 * item. Inner holders get a ContentSpiderListener that adds the row's name, position and id. It
 * reads vm and sizePosition when the event fires, so the values always come from this holder's
 * latest bind.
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

public class HomeThreeLiveViewHolder extends BaseMediaViewHolder {

    ZuiTextView titleTv;
    /**
     * Outer row adapter, looked up by sub-position on each bind. Inside the constructor a local
     * CommonRecyclerAdapter of the same name shadows this field.
     */
    private MediaCommonAdapter adapter;

    public HomeThreeLiveViewHolder(ViewGroup viewGroup, MediaCommonAdapter adapter1, BaseMediaViewHolderListener baseMediaViewHolderListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_media_fragment_item_app, viewGroup, false));
        adapter = adapter1;
        titleTv = itemView.findViewById(R.id.tv);
        // Row height is 535 here and 515 in the news row; the side margin is 40 scaled by the
        // screen adapter.
        recyclerView.setGonHeight(535);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(6);
        // With clipping off for both children and padding, inner cards can draw outside their own
        // bounds and the list's padded area.
        recyclerView.setClipChildren(false);
        recyclerView.setClipToPadding(false);
        recyclerView.setHorizontalMargin(GonScreenAdapter.getInstance().scaleY(40));
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // Every content item maps to the same view type, so the one owner registered next creates
        // all inner holders.
        itemSeizeAdapter.setGetItemType(contentInfo -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, new ViewHolderOwner(viewGroup.getContext()) {
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                 // Each inner holder gets its own listener, but all of them read the row's current
                 // vm and sizePosition. For example, sizePosition 2 gives model_position and
                 // row_position "3".
                 return new HomeThreeLiveItemViewHolder(parent, itemSeizeAdapter, new ContentSpiderListener() {
                     @Override
                     public void OnSpiderBuildCallBack(SpiderBuild spiderBuild) {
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
     * Sub-source position of the row last bound here. Both the show events and the inner listener
     * add one to it, so the first row reports "1".
     */
    int sizePosition;

    @Override
    public void onLazyBindViewHolder(BaseViewHolder viewHolder, SeizePosition layoutPosition) {
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder viewHold, SeizePosition layoutPosition) {
        // Only the first row (sub-position 0) gets a title top margin of 60. Every other row is
        // set back to 0, which also clears the margin when a holder is reused.
        if(layoutPosition.getSubSourcePosition() == 0){
            titleTv.setGonMarginTop(60);
        }else {
            titleTv.setGonMarginTop(0);
        }
        sizePosition = layoutPosition.getSubSourcePosition();
        bindRow(adapter.getItemSafe(layoutPosition.getSubSourcePosition()));
        // When vm is null after bindRow, binding stops and the previous title and inner list stay
        // in place.
        if (vm == null) return;
        titleTv.setText(vm.getName());
        // With null or empty items, the inner list is cleared and no show events are sent.
        if(vm.getItems() == null || vm.getItems().size() <=0){
            itemSeizeAdapter.setList(new ArrayList<>());
            itemSeizeAdapter.notifyDataSetChanged();
            return;
        }
        // The list is set and refreshed before the loop, so the show events describe the items the
        // inner list now holds.
        itemSeizeAdapter.setList(vm.getItems());
        itemSeizeAdapter.notifyDataSetChanged();
        for (int i = 0; i < vm.getItems().size(); i++) {
            ContentInfo contentInfo = vm.getItems().get(i);
            // Each item gets a fresh builder marked as a show event with sendDb. Its column
            // position is i+1, so the third item reports "3".
            SpiderBuild spiderBuild = SpiderBuild.builder();
            spiderBuild.setTopic("content_show");
            spiderBuild.show().sendDb();
            saveSpider(spiderBuild,contentInfo,i);
        }
    }

    /**
     * Fills one show event with page, content and row fields and queues it with SpiderManager. A
     * null item returns early, so nothing is queued for it. The source field gets a fixed label
     * only when getSource() is 0; any other value gives an empty string.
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
