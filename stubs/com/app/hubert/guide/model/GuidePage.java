package com.app.hubert.guide.model;

import android.graphics.RectF;

/**
 * Stands for NewbieGuide's guide page: one highlight and whether a click anywhere dismisses it.
 */
public class GuidePage {
    public HighLight highLight;
    public boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int round, RelativeGuide relativeGuide) {
        highLight = new HighLight(rectF, shape, round, relativeGuide);
        return this;
    }
}
