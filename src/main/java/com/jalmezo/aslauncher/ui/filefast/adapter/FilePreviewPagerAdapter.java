/*
 * ViewPager adapter that shows one PreviewImageView for each string in the given list.
 */
package com.jalmezo.aslauncher.ui.filefast.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalmezo.aslauncher.ui.view.PreviewImageView;

import java.util.List;

public class FilePreviewPagerAdapter extends PagerAdapter {

    private List<String> wallpaperBeans;

    /**
     * The list is stored by reference, so later changes to it show up on the next count; a null
     * list yields zero pages.
     */
    public FilePreviewPagerAdapter(List<String> wallpaperBeans) {
        this.wallpaperBeans = wallpaperBeans;
    }

    @Override
    public int getCount() {
        return wallpaperBeans == null ? 0 : wallpaperBeans.size();
    }

    /**
     * instantiateItem returns the page view itself as the key object, so an identity comparison is
     * enough to match them.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        PreviewImageView previewImageView = new PreviewImageView(container.getContext(), wallpaperBeans.get(position));
        container.addView(previewImageView);

        return previewImageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added for this position.
        container.removeView((View) object);
    }


}
