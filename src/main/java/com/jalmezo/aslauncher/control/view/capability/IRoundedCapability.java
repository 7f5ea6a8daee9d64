/*
 * Contract for rounding a view's corners at a given or default radius, with two deprecated query
 * methods.
 */
package com.jalmezo.aslauncher.control.view.capability;

public interface IRoundedCapability {

    /**
     * 圆角
     */
    void roundCorner(int px);

    /**
     * 圆角，采用默认的圆角
     */
    void roundCorner();

    /**
     * 是否圆角
     */
    @Deprecated
    boolean isRoundCorner();

    /**
     * 圆角的半径
     */
    @Deprecated
    int getRoundRadius();
}
