/*
 * Abstract ViewPager adapter that also returns each page's width fraction through getPageSize,
 * keeping the library's default width.
 */
package com.jalmezo.aslauncher.ui.base.adapter;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    public float getPageSize(int position){
        return getPageWidth(position);
    }
}
