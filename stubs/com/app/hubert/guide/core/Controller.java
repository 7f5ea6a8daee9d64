package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

/**
 * Stands for NewbieGuide's controller: show() lays the first page over the activity's content, a
 * dimmed layer with the highlight cut out and the guide layout placed beside it; a click (when the
 * page is cancelable anywhere) or remove() takes it away. Without alwaysShow a label shows once.
 */
public class Controller {
    private final Builder builder;
    private View guideLayout;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (guideLayout != null || builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) {
            return;
        }
        sp.edit().putBoolean(builder.label, true).apply();
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        // Only the first page is ever shown, and dismissing it removes the whole guide;
        // NewbieGuide itself shows the added pages one after another, moving to the next page as
        // each is dismissed.
        final GuidePage page = builder.pages.get(0);
        FrameLayout layer = new FrameLayout(builder.activity) {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(0xb3000000);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                HighLight h = page.highLight;
                if (h != null) {
                    if (h.shape == HighLight.Shape.ROUND_RECTANGLE) {
                        canvas.drawRoundRect(h.rectF, h.round, h.round, paint);
                    } else {
                        canvas.drawRect(h.rectF, paint);
                    }
                }
                canvas.restoreToCount(saved);
                super.dispatchDraw(canvas);
            }
        };
        layer.setWillNotDraw(false);
        HighLight h = page.highLight;
        if (h != null && h.relativeGuide != null) {
            RelativeGuide guide = h.relativeGuide;
            View guideView = LayoutInflater.from(builder.activity).inflate(guide.layout, layer, false);
            guideView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RectF r = h.rectF;
            lp.leftMargin = (int) r.left;
            lp.topMargin = (int) r.top;
            switch (guide.gravity) {
                case Gravity.TOP:
                    lp.topMargin = (int) r.top - guide.padding - guideView.getMeasuredHeight();
                    break;
                case Gravity.BOTTOM:
                    lp.topMargin = (int) r.bottom + guide.padding;
                    break;
                case Gravity.LEFT:
                    lp.leftMargin = (int) r.left - guide.padding - guideView.getMeasuredWidth();
                    break;
                default:
                    lp.leftMargin = (int) r.right + guide.padding;
                    break;
            }
            layer.addView(guideView, lp);
        }
        if (page.everywhereCancelable) {
            layer.setOnClickListener(v -> remove());
        }
        layer.setClickable(true);
        guideLayout = layer;
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (guideLayout != null && guideLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        }
        guideLayout = null;
    }
}
