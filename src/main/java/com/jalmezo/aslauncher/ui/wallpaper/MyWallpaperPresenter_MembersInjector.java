/*
 * Sets the injected mWallpaperInteractor field of MyWallpaperPresenter from a Provider of
 * WallpaperSettingInteractor. MyWallpaperPresenter_Factory runs it right after constructing each
 * presenter. Both injection methods ask the provider for a value on every call.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWallpaperPresenter_MembersInjector implements MembersInjector<MyWallpaperPresenter> {
  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  public MyWallpaperPresenter_MembersInjector(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
  }

  public static MembersInjector<MyWallpaperPresenter> create(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    return new MyWallpaperPresenter_MembersInjector(mWallpaperInteractorProvider);
  }

  @Override
  public void injectMembers(MyWallpaperPresenter instance) {
    // A null target is rejected with a message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  /**
   * Static form that skips the null check, so a null instance fails on the assignment itself.
   */
  public static void injectMWallpaperInteractor(MyWallpaperPresenter instance,
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }
}
