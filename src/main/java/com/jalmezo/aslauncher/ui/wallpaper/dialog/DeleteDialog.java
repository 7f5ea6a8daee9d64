/*
 * Shows a confirmation dialog with OK and cancel buttons, passes the choice to an
 * OnDeleteDialogListener, and then closes itself. onCreate binds the views and the optional title.
 * show() posts a ShowBulrBgEvent with true over RxBus2, gives OK the focus and schedules
 * bgChangeRunnable, which crops the cached screen capture, blurs it and sets it as the dialog
 * background. dismiss() posts the same event type with false. Focus changes restyle whichever
 * button gains or loses focus.
 */
package com.jalmezo.aslauncher.ui.wallpaper.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.configuration.receiver.ShowBulrBgEvent;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiImageView;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseDialog;
import com.jalmezo.aslauncher.util.BitmapUtil;
import com.jalmezo.aslauncher.util.BlurUtil;
import com.jalmezo.aslauncher.util.FastBlur;
import com.jalmezo.aslauncher.util.ResUtil;
import com.jalmezo.support.gonzalez.GonScreenAdapter;
import com.jalmezo.support.rxbus.RxBus2;

public class DeleteDialog extends BaseDialog implements View.OnFocusChangeListener, View.OnClickListener {

    ZuiRelativeLayout rootView;
    ZuiImageView blurBgIv;


    ZuiTextView tvTitle;
    ZuiTextView cancelTv;
    ZuiTextView okTv;
    /**
     * May be null; clicks then only dismiss the dialog.
     */
    OnDeleteDialogListener onDeleteDialogListener;
    /**
     * Null or empty leaves the title text that the layout defines.
     */
    String title;

    public DeleteDialog(Context context, OnDeleteDialogListener onDeleteDialogListener) {
        super(context);
        this.onDeleteDialogListener = onDeleteDialogListener;
    }

    public DeleteDialog(Context context, OnDeleteDialogListener onDeleteDialogListener, String title) {
        super(context);
        this.onDeleteDialogListener = onDeleteDialogListener;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_delete);
        rootView = (ZuiRelativeLayout) findViewById(R.id.rootView);
        rootView.roundCorner();
        blurBgIv = (ZuiImageView) findViewById(R.id.dlg_blur_bg);
        blurBgIv.roundCorner();
        tvTitle = (ZuiTextView) findViewById(R.id.tv);
        okTv = (ZuiTextView) findViewById(R.id.ok_tv);
        cancelTv = (ZuiTextView) findViewById(R.id.cancel_tv);
        okTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        okTv.setOnFocusChangeListener(this);
        cancelTv.setOnFocusChangeListener(this);
        // Pressing right from OK moves focus to cancel; no link from cancel back to OK is set
        // here.
        okTv.setNextFocusRightId(cancelTv.getId());
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so blurBgIv and okTv are bound before the
        // lines below use them.
        super.show();
        RxBus2.get().post(new ShowBulrBgEvent(ShowBulrBgEvent.DELETE_PICTURE_SHOW, true));
        // Drops any pending background job first, so showing the dialog again quickly queues only
        // one blur.
        blurBgIv.removeCallbacks(bgChangeRunnable);
        // Runs the blur about 30 ms later on the view's message queue instead of inside show().
        blurBgIv.postDelayed(bgChangeRunnable, 30);
        okTv.requestFocus();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        RxBus2.get().post(new ShowBulrBgEvent(ShowBulrBgEvent.DELETE_PICTURE_SHOW, false));
    }

    @Override
    public void onClick(View v) {
        if (onDeleteDialogListener != null) {
            if (v == okTv) {
                onDeleteDialogListener.onOk();
            } else {
                onDeleteDialogListener.onCancel();
            }
        }
        dismiss();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof ZuiTextView) {
            ZuiTextView tv = ((ZuiTextView) v);
            // A focused button gets black text and the selected background; an unfocused one gets
            // semi-transparent white text and the unselected background.
            tv.setTextColor(hasFocus ? Color.BLACK : Color.parseColor("#99ffffff"));
            tv.setBackgroundResource(hasFocus ? R.drawable.btn_dialog_select : R.drawable.btn_dialog_unselect);
        }
    }

    /**
     * Does nothing when no screen capture exists. Otherwise it crops a rectangle whose x, y, width
     * and height are the design values 580, 341, 760 and 399, scaled by GonScreenAdapter. If the
     * crop throws (for example, when the rectangle falls outside the capture), it uses the
     * bg_blur_image drawable instead. The result is blurred with radius 25 and shown under a
     * translucent white foreground.
     */
    final Runnable bgChangeRunnable = new Runnable() {
        @Override
        public void run() {
            if (BlurUtil.getScreenCaputure() != null) {
                Bitmap myBitmap = BlurUtil.getScreenCaputure();
                try {
                    myBitmap = Bitmap.createBitmap(myBitmap, GonScreenAdapter.getInstance().scaleX(580), GonScreenAdapter.getInstance().scaleY(341), GonScreenAdapter.getInstance().scaleX(760), GonScreenAdapter.getInstance().scaleY(399));
                } catch (Exception ex) {
                    myBitmap = BitmapUtil.getBitmapFromId(getContext(), R.drawable.bg_blur_image);
                }
                Bitmap blur = FastBlur.blurBitmap(getContext(), myBitmap, 25);
                blurBgIv.setImageBitmap(blur);
                blurBgIv.setForeground(ResUtil.getDrawable(R.color.translucent_white_20));
            }
        }
    };


    /**
     * onOk fires for the OK button; onCancel fires for any other click.
     */
    public interface OnDeleteDialogListener {
        void onOk();

        void onCancel();
    }
}
