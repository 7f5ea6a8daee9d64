package com.app.hubert.guide.model;

import android.graphics.RectF;

/**
 * Stands for NewbieGuide's highlight: the area left undimmed, its shape and corner radius, and the
 * guide layout placed beside it.
 */
public class HighLight {
    public enum Shape {
        RECTANGLE, ROUND_RECTANGLE
    }

    public final RectF rectF;
    public final Shape shape;
    public final int round;
    public final RelativeGuide relativeGuide;

    public HighLight(RectF rectF, Shape shape, int round, RelativeGuide relativeGuide) {
        this.rectF = rectF;
        this.shape = shape;
        this.round = round;
        this.relativeGuide = relativeGuide;
    }
}
