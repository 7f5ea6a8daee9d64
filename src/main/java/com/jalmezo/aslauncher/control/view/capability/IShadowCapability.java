/*
 * Contract for showing a normal shadow, showing a deeper one, or hiding it.
 */
package com.jalmezo.aslauncher.control.view.capability;

public interface IShadowCapability {

    /**
     * 展示阴影
     */
    void onShadowShow();

    /**
     * 展示阴影
     * 阴影比{@link IShadowCapability#onShadowShow}要深
     */
    void onDeepShadowShow();

    /**
     * 隐藏阴影
     */
    void onShadowHide();

}
