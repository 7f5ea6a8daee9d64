/*
 * Source-only annotation holding six int video scale modes numbered 1 to 6: best fit, fit screen,
 * stretch fill, fixed 16:9, fixed 4:3 and original.
 */
package com.miritec.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoScaleType {
    /**
     * 最佳比例
     */
    int SURFACE_BEST_FIT = 1;
    /**
     * 全屏比例
     */
    int SURFACE_FIT_SCREEN = 2;
    /**
     * 拉伸比例
     */
    int SURFACE_FILL = 3;
    /**
     * 16:9
     */
    int SURFACE_16_9 = 4;
    /**
     * 4:3
     */
    int SURFACE_4_3 = 5;
    /**
     * 默认比例
     */
    int SURFACE_ORIGINAL = 6;
}
