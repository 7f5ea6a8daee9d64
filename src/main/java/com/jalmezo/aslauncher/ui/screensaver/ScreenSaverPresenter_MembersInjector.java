/*
 * Sets the mWallpaperInteractor field of a ScreenSaverPresenter from a provider and asks the
 * provider again on each injection. The field has no access modifier, which lets this class in the
 * same package assign it directly.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenSaverPresenter_MembersInjector
    implements MembersInjector<ScreenSaverPresenter> {
  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  public ScreenSaverPresenter_MembersInjector(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
  }

  public static MembersInjector<ScreenSaverPresenter> create(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    return new ScreenSaverPresenter_MembersInjector(mWallpaperInteractorProvider);
  }

  @Override
  public void injectMembers(ScreenSaverPresenter instance) {
    // A null presenter raises NullPointerException before any interactor is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  /**
   * The static form repeats the assignment without the null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectMWallpaperInteractor(
      ScreenSaverPresenter instance, Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }
}
