/*
 * Builds a focusable cell in code: an image sized from design pixels through GonScreenAdapter,
 * above a single-line centred title of the same width. rendUI binds a ContentInfo and loads its
 * image through GlideUtils. Clicks and focus gains are reported to an optional
 * OnMediaItemViewListener, and a click then opens the item's jump target through IntentUtils. The
 * subclasses shown differ only in the size they pass.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.ui.main.interfaces.OnMediaItemViewListener;
import com.jalmezo.aslauncher.util.GlideUtils;
import com.jalmezo.aslauncher.util.IntentUtils;
import com.jalmezo.dal.entity.ContentInfo;
import com.jalmezo.support.gonzalez.GonScreenAdapter;

/**
 * A focusable home cell: the item's image (width x height, design px) above its name. A click
 * reports the item and opens its jump target; gaining focus reports the item.
 */
public class BaseItemView extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {
    protected ImageView imageView;
    protected TextView titleTv;
    /**
     * Null until rendUI binds an item, and null again after rendUI(null); click and focus handling
     * do nothing while it is null.
     */
    protected ContentInfo info;
    private OnMediaItemViewListener onMediaItemViewListener;

    public BaseItemView(Context context, int width, int height) {
        super(context);
        GonScreenAdapter gon = GonScreenAdapter.getInstance();
        setOrientation(VERTICAL);
        setFocusable(true);
        setClickable(true);
        setOnClickListener(this);
        setOnFocusChangeListener(this);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // scaleX and scaleY map the design-pixel width and height to this screen's pixels.
        addView(imageView, new LayoutParams(gon.scaleX(width), gon.scaleY(height)));
        titleTv = new TextView(context);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setSingleLine();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setGravity(Gravity.CENTER);
        // The title uses the image's scaled width, so a long name ends in an ellipsis instead of
        // widening the cell.
        addView(titleTv, new LayoutParams(gon.scaleX(width), LayoutParams.WRAP_CONTENT));
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null info clears the cell.
     */
    public void rendUI(ContentInfo info) {
        this.info = info;
        if (info == null) {
            titleTv.setText("");
            imageView.setImageResource(R.drawable.item_img_default_bg);
            return;
        }
        titleTv.setText(info.getName());
        GlideUtils.loadImageViewDefaultWithAppContext(info.getImg(), imageView);
    }

    public void setOnMediaItemViewListener(OnMediaItemViewListener onMediaItemViewListener) {
        this.onMediaItemViewListener = onMediaItemViewListener;
    }

    @Override
    public void onClick(View v) {
        if (info == null) {
            return;
        }
        if (onMediaItemViewListener != null) {
            // The listener is told before the jump runs, and the jump runs even when no listener
            // is set.
            onMediaItemViewListener.onItemClick(info);
        }
        IntentUtils.goJump(info);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gains are reported, and only for a bound item.
        if (hasFocus && info != null && onMediaItemViewListener != null) {
            onMediaItemViewListener.onItemFocus(info);
        }
    }

    public interface OnBaseItemViewClickListener {
        void onBaseItemViewClick(View view);
    }
}
