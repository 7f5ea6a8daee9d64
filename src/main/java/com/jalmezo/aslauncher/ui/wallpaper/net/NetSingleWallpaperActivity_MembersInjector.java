/*
 * Fills the activity's presenter field from a presenter provider, either through the instance
 * method, which first rejects a null activity, or through the static helper, which takes the
 * provider as an argument.
 */
package com.jalmezo.aslauncher.ui.wallpaper.net;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetSingleWallpaperActivity_MembersInjector implements
    MembersInjector<NetSingleWallpaperActivity> {
  private final Provider<NetSingleWallpaperPresenter> presenterProvider;

  public NetSingleWallpaperActivity_MembersInjector(
      Provider<NetSingleWallpaperPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NetSingleWallpaperActivity> create(
      Provider<NetSingleWallpaperPresenter> presenterProvider) {
    return new NetSingleWallpaperActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NetSingleWallpaperActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NetSingleWallpaperActivity instance,
      Provider<NetSingleWallpaperPresenter> presenterProvider) {
    // No null check on this path, so a null instance throws NullPointerException at the field
    // write instead.
    instance.presenter = presenterProvider.get();
  }
}
