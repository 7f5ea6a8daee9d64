/*
 * Builds a ZuiVerticalRecyclerView in a Robolectric activity and gives it a
 * CommonMultiSeizeAdapter. The adapter maps each string to a view type by its prefix and has
 * holder owners registered for two of the three types. After a layout pass the test reads the
 * adapter's list and the rows' text. It then gives the window focus, focuses the first row and
 * sends a D-pad down press through the view root, checking the selected position and the focused
 * row.
 */
package com.jalmezo.aslauncher.ui.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.TextView;

import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.BaseViewHolder;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.SeizePosition;
import com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher.ViewHolderOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of items of two view types in a CommonMultiSeizeAdapter on a ZuiVerticalRecyclerView:
 * the items show with their own holders, an item of a type without holders is dropped, and the
 * D-pad moves the selection.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonMultiSeizeAdapterTest {

    /**
     * A holder showing "type:item" in a focusable row.
     */
    static class Owner extends ViewHolderOwner {
        /**
         * The owner keeps the adapter so it can look up items at bind time, and the type label it
         * puts in front of each item.
         */
        final CommonMultiSeizeAdapter<String> adapter;
        final String type;

        Owner(Context context, CommonMultiSeizeAdapter<String> adapter, String type) {
            super(context);
            this.adapter = adapter;
            this.type = type;
        }

        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent) {
            // Rows are made focusable so D-pad focus can land on them; each has a fixed height of
            // 60.
            TextView row = new TextView(context);
            row.setFocusable(true);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
            return new BaseViewHolder(row) {
                // getSubSourcePosition is the position within this adapter's own list, so the row
                // shows the item as "type:item", e.g. "App:app One".
                @Override
                public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
                    ((TextView) holder.itemView).setText(type + ":" + adapter.getItem(seizePosition.getSubSourcePosition()));
                }
            };
        }
    }

    @Test
    public void showsTwoTypesDropsUnsupportedAndMovesWithDpad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZuiVerticalRecyclerView recyclerView = new ZuiVerticalRecyclerView(activity);
        CommonMultiSeizeAdapter<String> adapter = new CommonMultiSeizeAdapter<>();
        // Items starting with "app" get type 1, those starting with "title" get type 2, and
        // anything else gets type 3, which has no owner; "video X" is therefore type 3.
        adapter.setGetItemType(item -> item.startsWith("app") ? 1 : item.startsWith("title") ? 2 : 3);
        adapter.addSupportViewHolder(1, new Owner(activity, adapter, "App"));
        adapter.addSupportViewHolder(2, new Owner(activity, adapter, "Title"));
        // Copied into an ArrayList so the list can be resized, which Arrays.asList alone does not
        // allow.
        adapter.setList(new ArrayList<>(Arrays.asList("title Apps", "app One", "video X", "app Two")));
        // CommonRecyclerAdapter.single wraps the one sub-adapter as the recycler view's adapter.
        recyclerView.setAdapter(CommonRecyclerAdapter.single(adapter));
        activity.setContentView(recyclerView);
        // Idling runs the layout pass, so the rows exist as children when the test reads them.
        ShadowLooper.idleMainLooper();

        // "video X" must be missing from the adapter's list, and the three remaining items must
        // appear as children in list order.
        assertEquals(Arrays.asList("title Apps", "app One", "app Two"), adapter.getList());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            shown.add(((TextView) recyclerView.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Title:title Apps", "App:app One", "App:app Two"), shown);

        // The window has to report focus before requestFocus and key dispatch act as on a device;
        // the view root's shadow delivers that focus change.
        ViewRootImpl viewRoot = activity.getWindow().getDecorView().getViewRootImpl();
        ((ShadowViewRootImpl) Shadow.extract(viewRoot)).callWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertTrue(recyclerView.getChildAt(0).requestFocus());
        assertEquals(0, recyclerView.getSelectedPosition());
        // Down and up go through the view root the way a remote key would, so the recycler view's
        // own key handling moves the selection from 0 to 1.
        viewRoot.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        viewRoot.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        ShadowLooper.idleMainLooper();
        assertEquals(1, recyclerView.getSelectedPosition());
        assertEquals("App:app One", ((TextView) recyclerView.findFocus()).getText().toString());
    }
}
