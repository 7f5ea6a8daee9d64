/*
 * Opens a small menu for one app tile with open, update and uninstall rows, placed just above the
 * tile and with a snapshot of the tile drawn at its on-screen spot. The constructor stores the app
 * and reads its update flag once. onCreate picks the layout, wires all three rows to this class
 * for clicks and focus, and hides rows that do not apply. Callers use show(View), which runs the
 * base show first so onCreate has found the views before they are positioned. A click reports the
 * chosen row to the listener and closes the dialog.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseDialog;
import com.jalmezo.aslauncher.ui.main.vm.AppInfoVm;
import com.jalmezo.aslauncher.util.BitmapUtil;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.support.gonzalez.GonScreenAdapter;

public class AppActionDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener {

    private ZuiRelativeLayout rootView;
    private ZuiRelativeLayout itemRl;
    private ZuiRelativeLayout rl1;
    private ZuiRelativeLayout rl2;
    private ZuiRelativeLayout rl3;

    private ZuiTextView tv1;
    private ZuiTextView tv2;
    private ZuiTextView tv3;

    private ZuiImageView arrowIv;

    boolean isBottom;
    /**
     * Read from the app info only in the constructor, so a later change to its update flag is not
     * seen by this dialog.
     */
    boolean isUpdate;
    boolean isSystem;

    AppInfoVm appInfoVm;
    OnAppActionDialogListener onAppActionDialogListener;

    public AppActionDialog(Context context, OnAppActionDialogListener onAppActionDialogListener, AppInfoVm appInfoVm, boolean isBottom) {
        super(context);
        this.appInfoVm = appInfoVm;
        this.isUpdate = appInfoVm.isHasUpdate();
        this.isBottom = isBottom;
        this.onAppActionDialogListener = onAppActionDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isBottom is the caller's flag and only chooses between the two layout files.
        if (isBottom) {
            setContentView(R.layout.dialog_app_aciton_up);
        } else {
            setContentView(R.layout.dialog_app_aciton);
        }
        rootView = findViewById(R.id.rootView);
        itemRl = findViewById(R.id.itemRl);
        arrowIv = findViewById(R.id.arrow_iv);
        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);

        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);

        rl1.setOnFocusChangeListener(this);
        rl2.setOnFocusChangeListener(this);
        rl3.setOnFocusChangeListener(this);

        // The update row shows only when an update exists, and the uninstall row shows only for
        // non-system apps; show(View) sizes the menu to match these same two rules.
        rl2.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        rl3.setVisibility(!appInfoVm.getModel().isSystem() ? View.VISIBLE : View.GONE);

        itemRl.roundCorner();
    }

    public void show(View view) {
        super.show();
        // With no anchor the dialog keeps its layout defaults: no backdrop colour, no snapshot and
        // no repositioning.
        if (view == null) {
            return;
        }
        bgView.setBackgroundColor(ResUtil.getColor(R.color.alpha_eighty_percent_black_bg));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float sx = view.getScaleX();
        float sy = view.getScaleY();
        int paddingTop = 30;
        // Width and height include the tile's current scale, so a 200 px tile at scale 1.1 gives a
        // 220 px snapshot.
        int width = (int) (view.getWidth() * sx);
        int height = (int) (view.getHeight() * sy);
        // Menu height in design units: 160 for open plus uninstall, 240 when the update row is
        // added.
        int dialogH = 160;
        if (isUpdate) {
            dialogH = 240;
        }
        // The uninstall row (80, the difference above) is gone for system apps.
        if (appInfoVm.getModel().isSystem()) {
            dialogH -= 80;
        }

        final ZuiImageView iconView = findViewById(R.id.iv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        // The left and top margins equal the tile's screen position, so the snapshot covers the
        // tile.
        layoutParams.setMargins(location[0], location[1], 0, 0);
        // The drawable is built from the tile view itself, so the tile must already be laid out
        // when this runs.
        iconView.setImageDrawable(BitmapUtil.createViewDrawable(view));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setBackgroundColor(ResUtil.getColor(R.color.color_sony_theme1_bg));
        iconView.roundCorner();
        iconView.setLayoutParams(layoutParams);
        iconView.requestLayout();

        RelativeLayout.LayoutParams rootViewLayoutparams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        rootViewLayoutparams.leftMargin = location[0];
        // Puts the menu above the tile with a 30-unit gap: for a tile at y=600 with an update,
        // this is 600 - scaleY(240) - scaleY(30), or 330 if scaleY leaves values unchanged.
        rootViewLayoutparams.topMargin = (location[1] - GonScreenAdapter.getInstance().scaleY(dialogH) - GonScreenAdapter.getInstance().scaleY(paddingTop));
        rootView.setLayoutParams(rootViewLayoutparams);
        rootView.requestLayout();
        // Giving the open row focus fires onFocusChange, which paints it in its focused style.
        rl1.requestFocus();
    }


    @Override
    public void onClick(View v) {
        // The listener is called with no null check, so one must be passed to the constructor.
        if (v == rl1) {
            onAppActionDialogListener.onOpen(appInfoVm);
        } else if (v == rl2) {
            onAppActionDialogListener.onUpdate(appInfoVm);
        } else if (v == rl3) {
            onAppActionDialogListener.onUninstall(appInfoVm);
        }
        // Runs after any click, including one on a view that is not a row.
        dismiss();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focused rows get an opaque white fill with black text and the focused icon; unfocused
        // rows get a fully transparent fill with translucent white text.
        v.setBackgroundColor(hasFocus ? 0xffffffff : 0x00ffffff);
        // The arrow image is set on both gain and loss of focus, so when focus moves between rows
        // the image left showing comes from whichever callback runs last.
        if (v == rl1) {
            arrowIv.setBackgroundResource(R.drawable.icon_triangle_white);
            rl1.getChildAt(0).setBackgroundResource((hasFocus ? R.drawable.ic_icon_edit48_open_foc : R.drawable.ic_icon_edit48_open_white));
            tv1.setTextColor(hasFocus ? 0xff000000 : 0x98ffffff);
        } else if (v == rl2) {
            arrowIv.setBackgroundResource(R.drawable.icon_triangle_3e);
            rl2.getChildAt(0).setBackgroundResource((hasFocus ? R.drawable.ic_icon_edit48_update_foc : R.drawable.ic_icon_edit48_update_white));
            tv2.setTextColor(hasFocus ? 0xff000000 : 0x98ffffff);
        } else if (v == rl3) {
            arrowIv.setBackgroundResource(R.drawable.icon_triangle_3e);
            rl3.getChildAt(0).setBackgroundResource((hasFocus ? R.drawable.ic_icon_edit48_delete_foc : R.drawable.ic_icon_edit48_delete_white));
            tv3.setTextColor(hasFocus ? 0xff000000 : 0x98ffffff);
        }
    }


    /**
     * Implemented by the caller; each method receives the same app info the dialog was built with.
     */
    public interface OnAppActionDialogListener {
        void onOpen(AppInfoVm appInfoVm);

        void onUninstall(AppInfoVm appInfoVm);

        void onUpdate(AppInfoVm appInfoVm);
    }

}
