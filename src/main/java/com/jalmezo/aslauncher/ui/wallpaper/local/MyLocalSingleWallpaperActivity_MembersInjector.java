/*
 * Fills the presenter field of MyLocalSingleWallpaperActivity through Dagger's MembersInjector
 * contract. injectMembers rejects a null instance and assigns presenterProvider.get(). The static
 * injectPresenter makes the same assignment without the null check.
 */
package com.jalmezo.aslauncher.ui.wallpaper.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLocalSingleWallpaperActivity_MembersInjector implements MembersInjector<MyLocalSingleWallpaperActivity> {
  private final Provider<MyLocalSingleWallpaperPresenter> presenterProvider;

  public MyLocalSingleWallpaperActivity_MembersInjector(
      Provider<MyLocalSingleWallpaperPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyLocalSingleWallpaperActivity> create(
      Provider<MyLocalSingleWallpaperPresenter> presenterProvider) {
    return new MyLocalSingleWallpaperActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyLocalSingleWallpaperActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two activities share a presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MyLocalSingleWallpaperActivity instance,
      Provider<MyLocalSingleWallpaperPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
