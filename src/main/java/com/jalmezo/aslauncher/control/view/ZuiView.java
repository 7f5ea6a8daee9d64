/*
 * Plain View whose sizing goes through a GonViewDelegate. The attribute-taking constructors feed
 * it XML attributes, and each setLayoutParams call is followed by the delegate's setLayoutParams
 * step.
 */
package com.jalmezo.aslauncher.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalmezo.support.gonzalez.core.IGonDelegateView;
import com.jalmezo.support.gonzalez.delegate.GonViewDelegate;

/**
 * View with Gon sizes.
 */
public class ZuiView extends View implements IGonDelegateView {

    private final GonViewDelegate gonViewDelegate = new GonViewDelegate(this);

    public ZuiView(Context context) {
        // No attributes, so no delegate initialization from XML.
        super(context);
    }

    public ZuiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonViewDelegate.initAttributes(context, attrs);
    }

    public ZuiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gonViewDelegate.initAttributes(context, attrs);
    }

    @Override
    public GonViewDelegate getGonViewDelegate() {
        return gonViewDelegate;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Ordered after super so the params are stored first.
        gonViewDelegate.setLayoutParams();
    }
}
