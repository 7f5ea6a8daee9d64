/*
 * Shows a four-action edit menu over the focused app tile in the main fragment's horizontal list:
 * replace, move, hide and uninstall. showView stores the tile's view holder, then places a
 * snapshot of the tile with the menu above it. Every action reads the list, adapter and selected
 * position through that holder. Replace hands off to SelectAppDialog, whose pick comes back
 * through onAdd or onReplace. Move opens a float window whose key callbacks swap neighbouring
 * entries and keep the window's edge bounds current. Each action, and the back key, posts an
 * AppItemAlphaViewEvent after its work.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.configuration.FlurryUtil;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseDialog;
import com.jalmezo.aslauncher.ui.base.floatwindow.FloatWindowUtil;
import com.jalmezo.aslauncher.ui.base.floatwindow.IFloatWindow;
import com.jalmezo.aslauncher.ui.base.floatwindow.OnPositionWindowListener;
import com.jalmezo.aslauncher.ui.base.floatwindow.common.FloatWindowArcher;
import com.jalmezo.aslauncher.ui.base.floatwindow.common.LocalAppPositionChangedMenuWindow2;
import com.jalmezo.aslauncher.ui.base.floatwindow.system.LocalAppPositionChangedMenuWindow;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.adapter.MainFragmentItemViewHolder;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.util.AppUtils;
import com.jalmezo.aslauncher.util.BitmapUtil;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.bll.application.info.AppInfoUtil;
import com.jalmezo.bll.rxevents.AppItemAlphaViewEvent;
import com.jalmezo.dal.entity.AppInfo;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.rxbus.RxBus2;

import java.util.Collections;
import java.util.List;

/**
 * Acts as its own click, focus and app-pick listener, so the menu rows and the follow-up
 * SelectAppDialog all report back into this instance.
 */
public class ItemDelDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener, SelectAppDialog.OnSelectAppDialogListener {

    private ZuiRelativeLayout  rootView;
    private ZuiRelativeLayout  itemRl;
    private ZuiImageView arrowIv;
    private ZuiRelativeLayout rl1, rl2, rl3, rl4;
    private ZuiTextView tv1, tv2, tv3, tv4;
    /**
     * Set only by showView. show, onClick and the move and pick callbacks all dereference it, so
     * showView must run before any of them.
     */
    MainFragmentItemViewHolder holder;

    public ItemDelDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_item_del);

        rootView = findViewById(R.id.rootView);
        itemRl = findViewById(R.id.itemRl);
        arrowIv = findViewById(R.id.arrow_iv);

        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);
        rl4 = findViewById(R.id.rl4);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        // All four rows share one click handler and one focus handler, each branching on view
        // identity.
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl1.setOnFocusChangeListener(this);
        rl2.setOnFocusChangeListener(this);
        rl3.setOnFocusChangeListener(this);
        rl4.setOnFocusChangeListener(this);

        itemRl.roundCorner();
    }

    public void showView(MainFragmentItemViewHolder holder) {
        this.holder = holder;
        // Anchors the menu to the tile's title area, holder.appItemView.titleRl, rather than to
        // the whole item view.
        show(holder.appItemView.titleRl);
    }

    public void show(View view) {
        // The dialog is shown before the null check, so a null anchor leaves it visible but
        // unpositioned.
        super.show();
        if(view == null) {
            return;
        }
        bgView.setBackgroundColor(ResUtil.getColor(R.color.alpha_eighty_percent_black_bg));
        int[] location = new int[2];
        // The anchor's screen coordinates become the left and top margins of both the snapshot and
        // the menu.
        view.getLocationOnScreen(location);
        float sx = view.getScaleX();
        float sy = view.getScaleY();


        ZuiImageView iv = findViewById(R.id.iv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)iv.getLayoutParams();
        // The snapshot size includes the anchor's current scale so it matches the tile as drawn;
        // for example, a 200x100 view at scale 1.1 gives 220x110.
        layoutParams.width = (int)(view.getWidth() * sx);
        layoutParams.height = (int)(view.getHeight() * sy);
        layoutParams.setMargins(location[0], location[1], 0, 0);
        iv.setImageDrawable(BitmapUtil.createViewDrawable(view));
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setBackgroundColor(ResUtil.getColor(R.color.color_sony_theme1_bg));
        iv.roundCorner();
        iv.setLayoutParams(layoutParams);
        iv.requestLayout();

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)rootView.getLayoutParams();
        layoutParams1.leftMargin = location[0];
        // Lifts the menu above the tile by scaleY(240) for system apps or scaleY(320) otherwise,
        // matching rl4 being shown only for non-system apps, plus scaleY(30) in both cases. At
        // unit scale with a tile at y=600, that gives 330 for a system app and 250 for any other.
        layoutParams1.topMargin = location[1]
                -  GonScreenAdapter.getInstance().scaleY(holder.seizeAdapter.getList().get(holder.zuiHorizontalRecyclerView.getSelectedPosition()).getModel().isSystem() ? 240: 320)
                - GonScreenAdapter.getInstance().scaleY(30);



        rootView.setLayoutParams(layoutParams1);
        rootView.requestLayout();
        // Focus lands on the first row every time the menu opens, which also triggers
        // onFocusChange styling.
        rl1.requestFocus();

        // The uninstall row is hidden for system apps.
        rl4.setVisibility(holder.seizeAdapter.getList().get(holder.zuiHorizontalRecyclerView.getSelectedPosition()).getModel().isSystem() ? View.GONE: View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        if(view == rl1) {
            FlurryUtil.event("MyAPP_replace");
            // The selected position becomes replacePosition, so the pick returns through onReplace
            // rather than onAdd; this dialog is dismissed after the new one is shown.
            new SelectAppDialog(rl2.getContext(), holder.zuiHorizontalRecyclerView.getSelectedPosition(), this).show();
            dismiss();

        } else if(view == rl2) {
            FlurryUtil.event("MyAPP_move");
            // The float window is built while this dialog is still open; it keeps using holder,
            // which stays set after dismiss.
            showMoveFloatWindow();
            dismiss();
        } else if(view == rl3) {
            FlurryUtil.event("MyAPP_hide");


            // At exactly 100 items with no add view, hiding one frees a slot, so the add tile (type
            // 100) is appended and flagged. For example, 100 becomes 99 after removal,
            // notifyInsert(99) runs, and the placeholder lands at index 99.
            if(holder.seizeAdapter.getList().size() == 100 && !holder.seizeAdapter.isContainAddView()) {
                holder.seizeAdapter.setContainAddView(true);
                AppInfoUtil.removeFromRecommend(holder.seizeAdapter.getList().get(holder.zuiHorizontalRecyclerView.getSelectedPosition()).getModel());
                holder.seizeAdapter.getList().remove(holder.zuiHorizontalRecyclerView.getSelectedPosition());
                holder.seizeAdapter.notifyItemRemoved(holder.zuiHorizontalRecyclerView.getSelectedPosition());
                holder.seizeAdapter.notifyInsert(holder.seizeAdapter.getList().size());
                holder.seizeAdapter.getList().add(holder.seizeAdapter.getList().size(), new AppInfoVm(new AppInfo().setType(100)));
            } else {
                // The model is read and dropped from AppInfoUtil before the list removal, because
                // afterwards the selected index would point at the next entry.
                AppInfoUtil.removeFromRecommend(holder.seizeAdapter.getList().get(holder.zuiHorizontalRecyclerView.getSelectedPosition()).getModel());
                holder.seizeAdapter.getList().remove(holder.zuiHorizontalRecyclerView.getSelectedPosition());
                holder.seizeAdapter.notifyItemRemoved(holder.zuiHorizontalRecyclerView.getSelectedPosition());

            }

            // Hide posts an alpha event with true here; the shared post at the end of onClick then
            // follows it with false and 0.
            RxBus2.get().post(new AppItemAlphaViewEvent(true));

            dismiss();
        } else if(view == rl4) {
            FlurryUtil.event("MyAPP_uninstall");
            AppUtils.uninstallApp(holder.seizeAdapter.getList().get(holder.zuiHorizontalRecyclerView.getSelectedPosition()).getModel().getPackageName());
            dismiss();
        }
        // Runs after every branch, and also when the clicked view matches none of the rows.
        RxBus2.get().post(new AppItemAlphaViewEvent( false, 0));
    }

    @Override
    public void onBackPressed() {
        // Posts the same reset event that ends onClick before the dialog closes.
        RxBus2.get().post(new AppItemAlphaViewEvent( false,0));
        super.onBackPressed();
    }

    /**
     * Holds the window from the latest showMoveFloatWindow call. The listener reads this field,
     * not a local, when callbacks arrive.
     */
    IFloatWindow floatWindow = null;
    void showMoveFloatWindow() {
        // With overlay permission a system-level window is used; otherwise the in-app variant is
        // hosted on a FloatWindowArcher dialog below.
        boolean isCanDrawOverlays = FloatWindowUtil.checkCanDrawOverlays(getContext());
        if(isCanDrawOverlays) {
            floatWindow = new LocalAppPositionChangedMenuWindow(getContext());
        } else {
            floatWindow = new LocalAppPositionChangedMenuWindow2(getContext());
        }
        floatWindow.setOnPositionWindowListener(new OnPositionWindowListener() {
            @Override
            public void onWindowMoveStop(int position) {
                // When movement stops, the row and column bounds are re-derived for the new
                // position.
                if(floatWindow!=null) {
                    updateFloatWindowEdgeParams(floatWindow, position);
                }
            }

            @Override
            public void onHorizontalKeyClick(boolean left, int oldPosition, int position) {
                // Acts only when the position changed and the target item is laid out, so a key
                // press toward an item with no view holder does nothing.
                if (oldPosition != position) {
                    RecyclerView.ViewHolder vh = holder.zuiHorizontalRecyclerView.findViewHolderForAdapterPosition(position);
                    if ( vh != null) {
                        int[] pos = new int[2];
                        if (holder.zuiHorizontalRecyclerView.getLayoutManager() != null) {
                            // pos stays at {0, 0} when no layout manager is attached.
                            holder.zuiHorizontalRecyclerView.getViewSelectedOffsets(vh.itemView, pos);
                        }


                        // A right move shifts by -(scaleX(358) + pos[0]) and a left move by
                        // scaleX(358) - pos[0]. At unit scale with pos[0] = 20, that is -378 and
                        // 338.
                        int offsetMargin = !left ? -(GonScreenAdapter.getInstance().scaleX(358) + pos[0]) : GonScreenAdapter.getInstance().scaleX(358) - pos[0];
                        if(floatWindow!=null){
                            floatWindow.startAnimationOffsetMarginHorziol(left, offsetMargin);
                        }

                        // The data swap follows the animation start, so the list and adapter end
                        // up matching the window's new position.
                        switchItemData(oldPosition, position);
                    }
                }
            }

        });

        int  position = holder.zuiHorizontalRecyclerView.getSelectedPosition();
        // Edge bounds are set before show, so the window starts constrained to the current row and
        // column.
        updateFloatWindowEdgeParams(floatWindow, position);

        if(isCanDrawOverlays) {
            floatWindow.show(holder.appItemView.titleRl, position, 1, 6);
        } else {
            // The in-app window needs a host view, so a FloatWindowArcher dialog is shown first
            // and its rootView becomes the parent.
            BaseDialog transebg = new FloatWindowArcher(context());
            transebg.show();
            floatWindow.show(transebg.rootView, holder.appItemView.titleRl, position, 1, 6);
        }
    }

    /**
     * Persists each model at the other's index through AppInfoUtil, then swaps the in-memory list.
     * For example, old 2 and new 3 stores item 2 at 3 and item 3 at 2 before Collections.swap.
     * Both rows are refreshed and then animated as a move.
     */
    private void switchItemData(int oldPosition, int position) {
        final List<AppInfoVm> list = holder.seizeAdapter.getList();
        AppInfoUtil.addApp(list.get(oldPosition).getModel(), position);
        AppInfoUtil.addApp(list.get(position).getModel(), oldPosition);

        Collections.swap(list, position, oldPosition);
        holder.seizeAdapter.notifyItemChanged(position);
        holder.seizeAdapter.notifyItemChanged(oldPosition);
        holder.seizeAdapter.notifyItemMoved(oldPosition, position);
    }

    /**
     * Computes the index range the moving window may visit: minx..maxx is the current row of len
     * items, and miny..maxy is the same column across rows. For 13 items with an add tile, len is
     * 12; position 5 gives offset 5, two rows, minx 0 and maxx 11. miny is 5, and maxy 17 exceeds
     * 12, so it falls back to 5.
     */
    private void updateFloatWindowEdgeParams(IFloatWindow floatWindow, int position) {
        final int cnt = holder.seizeAdapter.getItemCount();
        // row length is the item count without the trailing add view
        final int len = holder.seizeAdapter.isContainAddView() ? cnt - 1 : cnt;
        final int offset = position % len;
        // Row count rounds up; for example, 25 items in rows of 12 gives 3.
        final int row = cnt / len + (cnt%len == 0 ? 0 : 1);

        int minx = (position - offset);
        int maxx = minx + len - 1;
        // The last row may be short, so maxx is clamped to the last index.
        if (maxx > cnt - 1) {
            maxx = cnt - 1;
        }
        if (minx < 0) minx = 0;

        int miny = offset;
        if (miny > position) {
            miny = position;
        }
        int maxy = offset + len * (row - 1);
        // When the same column does not reach the last row, the bound drops to the row above.
        if (maxy > cnt - 1) {
            maxy = offset + len * (row - 2);
        }
        if (floatWindow != null) {
            floatWindow.updateEdge(minx, maxx, miny, maxy);
        }
    }

    @Override
    public void onAdd(AppInfoVm item) {
        // Inserts just before the last entry, which keeps the add tile last when it is present.
        holder.seizeAdapter.getList().add(holder.seizeAdapter.getList().size() - 1, item);
        holder.seizeAdapter.notifyDataSetChanged();
        // The whole list is redrawn first, and AppInfoUtil then receives the post-insert size
        // minus one as the index.
        AppInfoUtil.addApp(item.getModel() , holder.seizeAdapter.getList().size() - 1);
    }

    @Override
    public void onReplace(AppInfoVm item, int position) {
        // The outgoing model leaves AppInfoUtil before its slot is overwritten.
        AppInfoUtil.removeFromRecommend(holder.seizeAdapter.getList().get(position).getModel());
        holder.seizeAdapter.getList().set(position, item);
        holder.seizeAdapter.notifyItemChanged(position);
        // Persists at the recycler's selected position rather than the position argument; when
        // opened from rl1, both start as the same index.
        AppInfoUtil.addApp(item.getModel(), holder.zuiHorizontalRecyclerView.getSelectedPosition());
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Focused rows get opaque white with black text and the _foc icon; unfocused rows go
        // transparent with translucent white text. Only rl1 sets the white arrow drawable, while
        // the other rows set the 3e variant. Child 0 of each row is taken as its icon view.
        view.setBackgroundColor(b ? 0xffffffff :  0x00ffffff);
        if(view == rl1) {
            arrowIv.setBackgroundResource(R.drawable.icon_triangle_white);
            rl1.getChildAt(0).setBackgroundResource(b ? R.drawable.ic_icon_edit48_replace_foc :  R.drawable.ic_icon_edit48_replace_white);
            tv1.setTextColor(b ? 0xff000000 :  0x98ffffff);

        } else if(view == rl2) {
            arrowIv.setBackgroundResource(R.drawable.icon_triangle_3e);
            rl2.getChildAt(0).setBackgroundResource(b ? R.drawable.ic_icon_edit48_move_foc :  R.drawable.ic_icon_edit48_move_white);
            tv2.setTextColor(b ? 0xff000000 :  0x98ffffff);
        } else if(view == rl3) {
            arrowIv.setBackgroundResource(R.drawable.icon_triangle_3e);
            rl3.getChildAt(0).setBackgroundResource(b ? R.drawable.ic_icon_edit48_remove_foc :  R.drawable.ic_icon_edit48_remove_white);
            tv3.setTextColor(b ? 0xff000000 :  0x98ffffff);
        } else if(view == rl4) {
            arrowIv.setBackgroundResource(R.drawable.icon_triangle_3e);
            rl4.getChildAt(0).setBackgroundResource(b ? R.drawable.ic_icon_edit48_delete_foc :  R.drawable.ic_icon_edit48_delete_white);
            tv4.setTextColor(b ? 0xff000000 :  0x98ffffff);
        }
    }
}
