/*
 * Supplies the two pages of a fragment-state pager: position 0 is a MainFragment and every other
 * position is an AppFragment. Each fragment is created on first request and cached in a field, so
 * repeated getItem calls return the same instance until clear drops them. getItemPosition always
 * answers POSITION_NONE, so after each notifyDataSetChanged the ViewPager treats every page as
 * removed and asks for it again. saveState returns null, so the adapter saves no state.
 * setPrimaryItem records the page on screen for getCurrentFragment.
 */
package com.jalmezo.aslauncher.ui.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.jalmezo.aslauncher.control.view.FragmentStatePagerAdapter;
import com.jalmezo.aslauncher.ui.base.BaseFragment;
import com.jalmezo.aslauncher.ui.main.fragment.appfragment.AppFragment;
import com.jalmezo.aslauncher.ui.main.fragment.mainfragment.MainFragment;
import com.jalmezo.aslauncher.ui.main.fragment.mediafragment.MediaFragment;
import com.jalmezo.support.xlog.XLog;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
  public static final String TAG = "MainPagerAdapter";
  MainFragment mainFragment;
  MediaFragment mediaFragment;
  AppFragment appFragment;

  private BaseFragment mCurrentFragment;

  public MainPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    // Only positions 0 and 1 exist, and getItem never creates a MediaFragment.
    return 2;
  }

  @Override
  public BaseFragment getItem(int position) {
    switch (position) {
      case 0:
        if (mainFragment == null) {
          mainFragment = new MainFragment();
        }
        return mainFragment;
      // Position 1 and any other value fall here and share the one cached AppFragment.
      default:
        if (appFragment == null) {
          appFragment = new AppFragment();
        }
        return appFragment;
    }
  }

  public MainFragment getMainFragment() {

    return mainFragment;
  }

  @Deprecated
  public MediaFragment getMediaFragment() {
    return mediaFragment;
  }

  public AppFragment getAppFragment() {
    return appFragment;
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    // The title is just the position as text, for example "1" for the AppFragment page.
    return String.valueOf(position);
  }


  @Override
  public int getItemPosition(@NonNull Object object) {
    XLog.d(TAG, "HomeTabAdapter getItemPosition object = " + object);
    return POSITION_NONE;
  }

  @Override
  public Parcelable saveState() {
    XLog.d(TAG, "HomeTabAdapter Parcelable");
    return null;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    XLog.d(TAG, "HomeTabAdapter instantiateItem position = " + position);
    return super.instantiateItem(container, position);
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    super.destroyItem(container, position, object);
    XLog.d(TAG, "HomeTabAdapter destroyItem position = " + position + " object = " + object);
  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // The cast relies on every page object being a BaseFragment, which holds for the fragments
    // getItem returns.
    mCurrentFragment = (BaseFragment) object;
    super.setPrimaryItem(container, position, object);
  }

  public BaseFragment getCurrentFragment() {
    return mCurrentFragment;
  }

  /**
   * Only the cached references are dropped. The next getItem call for a position builds a new
   * fragment instead of returning the old one.
   */
  public void clear() {
    mainFragment = null;
    mediaFragment = null;
    appFragment = null;
  }

}
