package com.jalmezo.aslauncher.ui.base.floatwindow.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.aslauncher.ui.base.BaseDialog;

/**
 * A transparent full-screen dialog that hosts an in-app float window in its rootView; it closes
 * when the float window leaves it.
 */
public class FloatWindowArcher extends BaseDialog {

    public FloatWindowArcher(Context context) {
        super(context);
        setBlurBgDisable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(getContext()));
        rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                dismiss();
            }
        });
    }
}
