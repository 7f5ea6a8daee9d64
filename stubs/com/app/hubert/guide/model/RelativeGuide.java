package com.app.hubert.guide.model;

/**
 * Stands for NewbieGuide's relative guide: a layout shown on one side (Gravity) of the highlight, at
 * a distance of padding pixels.
 */
public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
