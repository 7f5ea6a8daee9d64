/*
 * Shows one app tile inside an app row, binding it in two steps. The instant bind looks up the
 * tile's ContentInfo by its position within the row and renders the view with null. The lazy bind
 * then renders the looked-up item. Click and focus events from the tile view become analytics
 * builds carrying content and column fields. Those builds go to the listener, which adds the
 * row-level fields.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.item.second;

import android.view.ViewGroup;

import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseLazyViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.spider.modle.SpiderBuild;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view.HomeFiveAppItemView;
import com.jalmezo.aslauncher.ui.main.interfaces.ContentSpiderListener;
import com.jalmezo.aslauncher.ui.main.interfaces.OnMediaItemViewListener;
import com.jalmezo.dal.entity.ContentInfo;

public class HomeFiveAppItemViewHolder extends BaseLazyViewHolder implements OnMediaItemViewListener {
    public static final float radio = 1.1875F;
    private HomeFiveAppItemView mItemView;
    private CommonMultiSeizeAdapter<ContentInfo> itemSeizeAdapter;
    ContentInfo item;
    /**
     * Zero-based position of the tile within its row; it is reported as column_position plus one.
     */
    int size_position;
    private ContentSpiderListener mediaContentSpiderListener;

    public HomeFiveAppItemViewHolder(ViewGroup parent, CommonMultiSeizeAdapter<ContentInfo> itemSeizeAdapter, ContentSpiderListener mediaContentSpiderListener) {
        super(new HomeFiveAppItemView(parent.getContext()));
        this.itemSeizeAdapter = itemSeizeAdapter;
        this.mediaContentSpiderListener = mediaContentSpiderListener;
        mItemView = (HomeFiveAppItemView) itemView;
        mItemView.setOnMediaItemViewListener(this);
    }


    @Override
    public void onInstantBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        // The index is the sub-source position, so the lookup is into this row's own tile list,
        // not the outer list of rows.
        item = itemSeizeAdapter.getItemSafe(seizePosition.getSubSourcePosition());
        size_position = seizePosition.getSubSourcePosition();
        // The view is rendered with null at instant bind, and the real content is drawn only in
        // onLazyBindViewHolder from the item saved here.
        mItemView.rendUI(null);

    }

    @Override
    public void onLazyBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        mItemView.rendUI(item);
    }

    @Override
    public void onUnbindView() {
        super.onUnbindView();
    }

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
        // With a null item nothing is recorded and the listener is not called.
        if (item == null) {
            return;
        }
        // For apps, content_id is the package name rather than a numeric id. Example: the first
        // tile has size_position 0, so column_position is "1".
        build.param("page_type", String.valueOf(1))
                .param("page_name", "内容推荐")
                .param("model_id", String.valueOf(item.getBlock_id()))
                .param("content_id", item.getPackageX())
                .param("content_name", item.getName())
                .param("row_id", String.valueOf(item.getRow_id()))
                .param("column_id", String.valueOf(item.getCol_id()))
                .param("column_position", String.valueOf(size_position + 1));
        // Without a listener the build is configured but never handed on.
        if (mediaContentSpiderListener != null)
            mediaContentSpiderListener.OnSpiderBuildCallBack(build);
    }
}
