/*
 * Crossfades ViewPager pages in place instead of letting them slide.
 */
package com.jalmezo.aslauncher.ui.filefast.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GuidePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.0f;
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1f) { // [-Infinity,-1)
            page.setAlpha(MIN_ALPHA);
        } else if (position <= 1f) { // [-1,1]
            // Translating by -pageWidth * position cancels the pager's scroll, so pages stay put
            // while alpha falls to 1 - |position|; at 0.25 on a 1000-pixel page that gives -250
            // pixels and alpha 0.75.
            if (position < 0f) {
                page.setTranslationX(-pageWidth * position);
            }
            else{
                page.setTranslationX(pageWidth);
                page.setTranslationX(-pageWidth * position);
            }
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else { // (1,+Infinity)
            page.setAlpha(MIN_ALPHA);
        }
    }
}
