/*
 * Contract for setting a view's size, paddings and margins, either all sides at once or one side
 * at a time, and for reading each value back.
 */
package com.jalmezo.support.gonzalez.core;

/**
 * A view whose size, paddings and margins can be given in design pixels (see GonScreenAdapter).
 */
public interface IGonView {

    void setGonSize(int gonWidth, int gonHeight);

    /**
     * Shorthand that gives all four sides the same padding.
     */
    void setGonPadding(int padding);

    void setGonPadding(int left, int top, int right, int bottom);

    /**
     * Shorthand that gives all four sides the same margin.
     */
    void setGonMargin(int margin);

    void setGonMargin(int left, int top, int right, int bottom);

    int getGonWidth();

    void setGonWidth(int width);

    int getGonHeight();

    void setGonHeight(int height);

    int getGonPaddingLeft();

    void setGonPaddingLeft(int paddingLeft);

    int getGonPaddingTop();

    void setGonPaddingTop(int paddingTop);

    int getGonPaddingRight();

    void setGonPaddingRight(int paddingRight);

    int getGonPaddingBottom();

    void setGonPaddingBottom(int paddingBottom);

    int getGonMarginLeft();

    void setGonMarginLeft(int marginLeft);

    int getGonMarginTop();

    void setGonMarginTop(int marginTop);

    int getGonMarginRight();

    void setGonMarginRight(int marginRight);

    int getGonMarginBottom();

    void setGonMarginBottom(int marginBottom);
}
