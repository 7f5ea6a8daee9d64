/*
 * Row holder for a horizontal list of app tiles. The constructor inflates the row layout and sets
 * up a nested adapter with a single item type built by HomeFiveAppItemViewHolder. The tiles'
 * analytics builds pass through a callback that adds the row's name, position and id before
 * storing them with SpiderManager. On instant bind it fetches the row from the outer adapter,
 * resets paging through bindRow when the row changed, sets the title and tiles, and records one
 * show event per tile. The lazy bind does nothing.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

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
import com.jalmezo.support.xlog.XLog;

public class HomeFiveAppViewHolder extends BaseMediaViewHolder {
    private MediaCommonAdapter adapter;
    ZuiTextView titleTv;
    /**
     * Zero-based position of this row in the outer list; it is reported plus one as both
     * model_position and row_position.
     */
    private int sizePosition;

    public HomeFiveAppViewHolder(ViewGroup parent, MediaCommonAdapter adapter, BaseMediaViewHolderListener baseLazyViewHolderListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_media_fragment_item_app, parent, false));
        this.adapter = adapter;
        titleTv = itemView.findViewById(R.id.tv);
        recyclerView.setGonHeight(316);
        recyclerView.setHorizontalMargin(GonScreenAdapter.getInstance().scaleY(40));
        itemSeizeAdapter = new CommonMultiSeizeAdapter<>();
        // Every tile maps to the same type constant, and the registration below must use the same
        // value so that the nested adapter can build a holder for it.
        itemSeizeAdapter.setGetItemType(info -> -214340);
        itemSeizeAdapter.addSupportViewHolder(-214340, new ViewHolderOwner(parent.getContext()) {
            @Override
            public BaseViewHolder createViewHolder(ViewGroup parent) {
                return new HomeFiveAppItemViewHolder(parent, itemSeizeAdapter, new ContentSpiderListener() {
                    @Override
                    public void OnSpiderBuildCallBack(SpiderBuild spider) {
                        // vm and sizePosition are read when the callback runs, so click and focus
                        // events carry the row currently bound to this holder, not the row bound
                        // when the tile holder was created.
                        spider.param("model_name", vm.getName())
                                .param("model_position", String.valueOf(sizePosition + 1))
                                .param("row_position", String.valueOf(sizePosition + 1))
                                .param("cid", String.valueOf(vm.getId()));
                        SpiderManager.getInstance().putSpiderBuild(spider);
                    }
                });
            }
        });
        CommonRecyclerAdapter recyclerAdapter = CommonRecyclerAdapter.single(itemSeizeAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        setBaseMediaViewHolderListener(baseLazyViewHolderListener);
    }

    @Override
    public void onInstantBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        XLog.e("ssssssssssssss","onInstantBindViewHolder");
        sizePosition = seizePosition.getSubSourcePosition();
        // Only the first row gets a top margin of 60 above its title; other rows have 0, so a
        // recycled holder loses the margin it had.
        if (seizePosition.getSubSourcePosition() == 0) titleTv.setGonMarginTop(60);
        else titleTv.setGonMarginTop(0);

        // The row comes from the outer MediaCommonAdapter; bindRow resets paging only if this
        // holder now shows a different row object.
        bindRow(adapter.getItemSafe(seizePosition.getSubSourcePosition()));
        if (vm == null) {
            return;
        }
        titleTv.setText(vm.getName());
        // A null or empty item list still replaces the nested list with an empty one, so a
        // recycled holder does not keep the previous row's tiles. No show events are recorded in
        // this case.
        if (vm.getItems() == null || vm.getItems().size() <= 0) {
            itemSeizeAdapter.setList(new ArrayList<>());
            itemSeizeAdapter.notifyDataSetChanged();
            return;
        }
        // The nested adapter takes the row's item list; pages that arrive later through
        // addListData are appended to this adapter.
        itemSeizeAdapter.setList(vm.getItems());
        itemSeizeAdapter.notifyDataSetChanged();
        // A show event is recorded for every tile each time the row is bound, so scrolling a row
        // out and back in records them again.
        for (int i = 0; i < vm.getItems().size(); i++) {
            ContentInfo item = vm.getItems().get(i);
            SpiderBuild build = SpiderBuild.builder();
            build.setTopic("content_show");
            build.show()
                    .sendDb();
            saveSpider(build, item, i);
        }
    }

    private void saveSpider(SpiderBuild build, ContentInfo item, int position) {
        if (item == null) {
            return;
        }
        // These carry the same tile fields as the tile holder plus the row fields. Example: the
        // third tile of the second row gives column_position 3 and model_position 2.
        build.param("page_type", String.valueOf(1))
                .param("page_name", "内容推荐")
                .param("model_id", String.valueOf(item.getBlock_id()))
                .param("content_id", item.getPackageX())
                .param("content_name", item.getName())
                .param("row_id", String.valueOf(item.getRow_id()))
                .param("column_id", String.valueOf(item.getCol_id()))
                .param("column_position", String.valueOf(position + 1))
                .param("model_name", vm.getName())
                .param("model_position", String.valueOf(sizePosition + 1))
                .param("row_position", String.valueOf(sizePosition + 1))
                .param("cid", String.valueOf(vm.getId()));
        SpiderManager.getInstance().putSpiderBuild(build);
    }

    @Override
    public void onUnbindView() {
        super.onUnbindView();
    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {

    }
}
