/*
 * Sets the WallpaperSettingInteractor field of a MultiWallpaperPresenter from a Provider. The
 * factory applies injectMembers right after constructing the presenter, because requestData calls
 * through that field.
 */
package com.jalmezo.aslauncher.ui.wallpaper.multi;

import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiWallpaperPresenter_MembersInjector
    implements MembersInjector<MultiWallpaperPresenter> {
  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  public MultiWallpaperPresenter_MembersInjector(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
  }

  public static MembersInjector<MultiWallpaperPresenter> create(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    return new MultiWallpaperPresenter_MembersInjector(mWallpaperInteractorProvider);
  }

  @Override
  public void injectMembers(MultiWallpaperPresenter instance) {
    // A null presenter is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((MultiWallpaperPresenter) instance).mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  /**
   * Static single-field variant without a null check. With a null instance, the provider is still
   * called before the field write throws.
   */
  public static void injectMWallpaperInteractor(MultiWallpaperPresenter instance,
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    ((MultiWallpaperPresenter) instance).mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }
}
