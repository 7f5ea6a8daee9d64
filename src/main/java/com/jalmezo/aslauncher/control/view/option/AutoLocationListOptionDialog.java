/*
 * Shows a list of OptionItem rows in a positioned option dialog; BaseAutoLocationOptionDialog
 * supplies contentView and pointView. onCreate finds the list and its frame, then initData builds
 * a multi-type adapter, sizes the list to the menu width and 70 per row, and tints the pointer by
 * whether the first row is selected. show refuses an empty list, and getContentSize reports the
 * same unscaled size the list uses. OptionItem holds row data, and the two interfaces carry clicks
 * back to callers.
 */
package com.jalmezo.aslauncher.control.view.option;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiVerticalRecyclerView;
import com.jalmezo.aslauncher.control.view.option.adapter.OptionNoFocViewHolderOwner;
import com.jalmezo.aslauncher.control.view.option.adapter.OptionViewHolderOwner;
import com.jalmezo.aslauncher.control.view.skin.SkinAttrManage;
import com.jalmezo.aslauncher.ui.base.adapter.CommonLazyRecyclerAdapter;
import com.jalmezo.aslauncher.ui.base.adapter.CommonMultiSeizeAdapter;
import com.jalmezo.aslauncher.util.AnimationUtil;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.util.CollectionUtil;

import java.util.List;

public class AutoLocationListOptionDialog extends BaseAutoLocationOptionDialog {
    /**
     * The caller's list reference is stored as is; a null or empty list gives zero height and
     * blocks show.
     */
    protected final List<OptionItem> data;
    /**
     * Unscaled height of one row; the list height is this times the row count.
     */
    private final static int TEXT_ITEM_H = 70;
    private ZuiVerticalRecyclerView recyclerView;
    private ZuiRelativeLayout contextFl;
    private CommonMultiSeizeAdapter<OptionItem> seizeAdapter;
    private OnAutoLocationListOptionDialogListener listOptionDialogListener;
    private OnAutoLocationListOptionMenuListener listOptionMenuListener;
    /**
     * The 420 initializer is always overwritten, because every constructor passes a width.
     */
    private int itemMenuWidth = 420;
    /**
     * There is no setter, so the row height stays at TEXT_ITEM_H.
     */
    private int itemMenuHeight = TEXT_ITEM_H;

    public AutoLocationListOptionDialog(Context context, List<OptionItem> data, int itemMenuWidth,
                                        OnAutoLocationListOptionDialogListener listener) {
        super(context);
        this.data = data;
        // The width is stored for sizing here and also handed to the inherited setItemMenuWidth.
        this.itemMenuWidth = itemMenuWidth;
        setItemMenuWidth(itemMenuWidth);
        this.listOptionDialogListener = listener;
    }

    public AutoLocationListOptionDialog(Context context, List<OptionItem> data, OnAutoLocationListOptionDialogListener listener) {

        this(context, data, 420, listener);
    }

    public AutoLocationListOptionDialog(Context context, List<OptionItem> data) {

        // No click listener here, so one must be set through setListOptionDialogListener before
        // the adapter is built.
        this(context, data, 420, null);
    }


    @Override
    protected void onContentViewCreated(View contentView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData needs recyclerView, so these lookups must come first; they read contentView
        // only after super.onCreate has run.
        recyclerView = contentView.findViewById(R.id.dialog_auto_location_list_option_rv);
        contextFl = contentView.findViewById(R.id.dialog_auto_location_list_context_fl);
        contextFl.roundCorner();
        // Clipping keeps rows from drawing outside the list and its padding.
        recyclerView.setClipChildren(true);
        recyclerView.setClipToPadding(true);
        initData();
    }

    private void initData() {
        seizeAdapter = new CommonMultiSeizeAdapter<>();
        // 无焦点项使用单独的视图类型
        seizeAdapter.setGetItemType(data -> {
            if (data.getOptionMode() == 3) {
                return -214342;
            } else {
                return -214340;
            }
        });
        // Both listeners are read at this moment: setting them later changes only this dialog's
        // fields, so set them before the dialog is first created.
        seizeAdapter.addSupportViewHolder(-214340,
                new OptionViewHolderOwner(getContext(), seizeAdapter, listOptionDialogListener, listOptionMenuListener));
        seizeAdapter.addSupportViewHolder(-214342,
                new OptionNoFocViewHolderOwner(getContext(), seizeAdapter));
        seizeAdapter.setList(data);
        recyclerView.setAdapter(CommonLazyRecyclerAdapter.single(seizeAdapter));
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // Width uses the X conversion and height the Y one; with five rows the unscaled size is
        // 420 by 350.
        lp.width = ResUtil.px2GonX(itemMenuWidth);
        lp.height = ResUtil.px2GonY(CollectionUtil.isEmpty(data) ? 0 : itemMenuHeight * data.size());
        recyclerView.setLayoutParams(lp);
        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                // The first row gets the focused pointer colour and any other row gets the theme
                // background colour.
                if (position == 0) {
                    updatePointView(true);
                } else {
                    updatePointView(false);
                }
            }
        });
    }

    public void showView(View location, int x, int y, int xOffset, int yOffset) {
    }

    @Override
    public void show(View location) {
        // An empty or null list is never shown, which matches the zero height computed for it.
        if (CollectionUtil.isEmpty(data)) {
            return;
        }
        super.show(location);
    }

    private void updatePointView(boolean vnot) {
        // The tint is applied only when the pointer view is an ImageView; other pointer views are
        // left unchanged.
        if (pointView instanceof ImageView) {
            if (vnot) {
                SkinAttrManage.setImageSvgBackgroundByTint((ImageView) pointView, R.color.color_sony_default_btn_bg_focus, R.drawable.icon_triangle);
            } else {
                SkinAttrManage.setImageSvgBackgroundByTint((ImageView) pointView, R.color.color_sony_theme1_bg, R.drawable.icon_triangle);
            }
        }
    }

    @Override
    protected int[] getContentSize() {
        // Same unscaled numbers used for the list, for example {420, 350} for five rows at the
        // default width.
        return new int[]{itemMenuWidth, CollectionUtil.isEmpty(data) ? 0 : itemMenuHeight * data.size()};
    }


    @Override
    protected int onCreateLayoutResource() {
        return R.layout.dialog_auto_location_list_option;
    }

    @Override
    protected int onCreatePointLayoutResource() {
        return R.layout.dialog_auto_location_pointer;
    }

    public void dismissContentView() {
        // With no contentView yet, nothing happens.
        if (null != contentView) {
            // Blocking descendant focus keeps key focus out of the rows while the view shrinks.
            if (contentView instanceof ViewGroup) {
                ((ViewGroup) contentView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            // The pivot is on the top edge at scaled x 54, so the scale collapses toward that
            // point.
            contentView.setPivotX(GonScreenAdapter.getInstance().scaleX(54));
            contentView.setPivotY(0);
            AnimationUtil.scale(contentView, 1.0f, 0);
        }
    }

    /**
     * This updates only the field; the adapter keeps the listener it got in initData.
     */
    public void setListOptionDialogListener(OnAutoLocationListOptionDialogListener listOptionDialogListener) {
        this.listOptionDialogListener = listOptionDialogListener;
    }

    public void setListOptionMenuListener(OnAutoLocationListOptionMenuListener listOptionMenuListener) {
        this.listOptionMenuListener = listOptionMenuListener;
    }

    public List<OptionItem> getData() {
        return data;
    }

    /**
     * Row data; the constructor used fixes optionMode, which selects the row's view type.
     */
    public static class OptionItem {
        private int iconResourceFocused;
        private int iconResourceUnFocused;

        private int iconColorFocused;
        private int iconColorUnFocused;
        private int iconDrawable;
        private String name;
        private Integer id;
        private int cid;
        private boolean showLineView;

        public int getIconDrawable() {
            return iconDrawable;
        }

        public int getIconColorFocused() {
            return iconColorFocused;
        }

        public int getIconColorUnFocused() {
            return iconColorUnFocused;
        }

        /**
         * Mode 1 comes from the drawable-and-colours constructor, 2 from the focused/unfocused
         * resources one, and 3 from the name-only one; there is no setter.
         */
        public int getOptionMode() {
            return optionMode;
        }

        private int optionMode;

        public int getOptionType() {
            return optionType;
        }

        public void setOptionType(int optionType) {
            this.optionType = optionType;
        }

        /**
         * Settable tag that this class never reads.
         */
        private int optionType;


        /**
         * Name-only rows are mode 3 and are shown with the no-focus holder.
         */
        public OptionItem(String name) {
            this.name = name;
            optionMode = 3;
        }

        public OptionItem(int iconDrawable, int iconColorFocused, int iconColorUnFocused, String name) {
            this.iconDrawable = iconDrawable;
            this.iconColorFocused = iconColorFocused;
            this.iconColorUnFocused = iconColorUnFocused;
            this.name = name;
            optionMode = 1;
        }

        public OptionItem(int iconResourceFocused, int iconResourceUnFocused, String name) {
            this.iconResourceFocused = iconResourceFocused;
            this.iconResourceUnFocused = iconResourceUnFocused;
            this.name = name;
            optionMode = 2;
        }

        public int getIconResourceFocused() {
            return iconResourceFocused;
        }

        public void setIconResourceFocused(int iconResourceFocused) {
            this.iconResourceFocused = iconResourceFocused;
        }

        public int getIconResourceUnFocused() {
            return iconResourceUnFocused;
        }

        public void setIconResourceUnFocused(int iconResourceUnFocused) {
            this.iconResourceUnFocused = iconResourceUnFocused;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getId() {
            return id;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public boolean isShowLineView() {
            return showLineView;
        }

        public void setShowLineView(boolean showLineView) {
            this.showLineView = showLineView;
        }

        /**
         * Only the icon resources and the name are printed.
         */
        @Override
        public String toString() {
            return "OptionItem{" +
                    "iconResourceFocused=" + iconResourceFocused +
                    ", iconResourceUnFocused=" + iconResourceUnFocused +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


    public interface OnAutoLocationListOptionDialogListener {
        void onItemClick(int index);
    }

    public interface OnAutoLocationListOptionMenuListener {
        void onItemMenuClick(int index, KeyEvent keyEvent);
    }

}
