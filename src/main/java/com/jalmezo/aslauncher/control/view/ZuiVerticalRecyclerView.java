/*
 * Leanback vertical grid that hands sizing to a GonViewDelegate. The attribute-taking constructors
 * pass XML attributes to it, and every setLayoutParams call is followed by the delegate's own
 * setLayoutParams step, so the delegate runs after the new params are stored.
 */
package com.jalmezo.aslauncher.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import com.jalmezo.support.gonzalez.core.IGonDelegateView;
import com.jalmezo.support.gonzalez.delegate.GonViewDelegate;

/**
 * VerticalGridView with Gon sizes.
 */
public class ZuiVerticalRecyclerView extends VerticalGridView implements IGonDelegateView {

    /**
     * Created before each constructor body runs, so initAttributes below can use it.
     */
    private final GonViewDelegate gonViewDelegate = new GonViewDelegate(this);

    public ZuiVerticalRecyclerView(Context context) {
        // Code-only constructor: without attributes, the delegate gets no initAttributes call.
        super(context);
    }

    public ZuiVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonViewDelegate.initAttributes(context, attrs);
    }

    public ZuiVerticalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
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
