/*
 * Leanback horizontal grid that hands sizing to a GonViewDelegate. Constructors given XML
 * attributes pass them to the delegate, and every setLayoutParams call on this view is followed by
 * the delegate's own setLayoutParams step, so the delegate runs after the new params are stored.
 */
package com.jalmezo.aslauncher.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import com.jalmezo.support.gonzalez.core.IGonDelegateView;
import com.jalmezo.support.gonzalez.delegate.GonViewDelegate;

/**
 * HorizontalGridView with Gon sizes.
 */
public class ZuiHorizontalRecyclerView extends HorizontalGridView implements IGonDelegateView {

    /**
     * Created before each constructor body runs, so initAttributes below can use it.
     */
    private final GonViewDelegate gonViewDelegate = new GonViewDelegate(this);

    public ZuiHorizontalRecyclerView(Context context) {
        // Code-only constructor: there are no attributes, so the delegate is not initialized from
        // XML.
        super(context);
    }

    public ZuiHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonViewDelegate.initAttributes(context, attrs);
    }

    public ZuiHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Runs after super, so the view already holds the new params.
        gonViewDelegate.setLayoutParams();
    }
}
