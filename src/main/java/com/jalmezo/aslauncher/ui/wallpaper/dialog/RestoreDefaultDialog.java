/*
 * Shows an OK/cancel confirmation dialog, passes the choice to an OnSelectDialogListener, and then
 * dismisses itself. onCreate binds the views, routes clicks and focus changes on both buttons to
 * this class, and gives OK the first focus. onFocusChange swaps the text color and background of
 * the button that gains or loses focus.
 */
package com.jalmezo.aslauncher.ui.wallpaper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.control.layout.ZuiRelativeLayout;
import com.jalmezo.aslauncher.control.view.ZuiTextView;
import com.jalmezo.aslauncher.ui.base.BaseDialog;

public class RestoreDefaultDialog extends BaseDialog implements View.OnFocusChangeListener, View.OnClickListener {

    ZuiRelativeLayout rootView;
    ZuiTextView cancelTv;
    ZuiTextView okTv;

    private Context context;
    /**
     * May be null; clicks then only dismiss the dialog.
     */
    OnSelectDialogListener onSelectDialogListener;

    public RestoreDefaultDialog(Context context, OnSelectDialogListener onSelectDialogListener) {
        super(context);
        this.context = context;
        this.onSelectDialogListener = onSelectDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_restore);
        rootView = (ZuiRelativeLayout) findViewById(R.id.restore_dg_rootView);
        okTv = (ZuiTextView) findViewById(R.id.restore_dg_ok_tv);
        cancelTv = (ZuiTextView) findViewById(R.id.restore_dg_cancel_tv);
        okTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        okTv.setOnFocusChangeListener(this);
        cancelTv.setOnFocusChangeListener(this);
        // Pressing right from OK moves focus to cancel; nothing links cancel back to OK.
        okTv.setNextFocusRightId(cancelTv.getId());

        // onCreate runs only on the first show(), so this focus request is not repeated when the
        // same dialog is shown again.
        okTv.requestFocus();
        rootView.roundCorner();
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void onClick(View v) {
        if (onSelectDialogListener != null) {
            if (v == okTv) {
                onSelectDialogListener.onOk();
            } else {
                onSelectDialogListener.onCancel();
            }
        }
        dismiss();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof ZuiTextView) {
            ZuiTextView tv = ((ZuiTextView) v);
            // Focused buttons get black text and the selected background; unfocused ones get
            // semi-transparent white text and the unselected background.
            tv.setTextColor(hasFocus ? Color.BLACK : Color.parseColor("#99ffffff"));
            tv.setBackgroundResource(hasFocus ? R.drawable.btn_dialog_select : R.drawable.btn_dialog_unselect);
        }
    }


    /**
     * onOk answers the OK button; onCancel answers every other click.
     */
    public interface OnSelectDialogListener {
        void onOk();

        void onCancel();
    }
}
