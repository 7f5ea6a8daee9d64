/*
 * Fills the presenter field of a MyWallpaperActivity from a Provider of MyWallpaperPresenter. The
 * constructor and create only store the provider, and each injection call takes one value from it
 * and assigns that value.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWallpaperActivity_MembersInjector implements MembersInjector<MyWallpaperActivity> {
  private final Provider<MyWallpaperPresenter> presenterProvider;

  public MyWallpaperActivity_MembersInjector(Provider<MyWallpaperPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWallpaperActivity> create(
      Provider<MyWallpaperPresenter> presenterProvider) {
    return new MyWallpaperActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyWallpaperActivity instance) {
    // Rejects a null target with an explicit message before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant without the null check, so a null instance throws on the assignment itself.
   */
  public static void injectPresenter(MyWallpaperActivity instance, Provider<MyWallpaperPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
