/*
 * Fills the presenter field of a MultiWallpaperActivity from a Dagger Provider. It can do this
 * through the MembersInjector interface or through a static helper that sets that one field.
 */
package com.jalmezo.aslauncher.ui.wallpaper.multi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiWallpaperActivity_MembersInjector
    implements MembersInjector<MultiWallpaperActivity> {
  private final Provider<MultiWallpaperPresenter> presenterProvider;

  public MultiWallpaperActivity_MembersInjector(
      Provider<MultiWallpaperPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultiWallpaperActivity> create(
      Provider<MultiWallpaperPresenter> presenterProvider) {
    return new MultiWallpaperActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MultiWallpaperActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((MultiWallpaperActivity) instance).presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check. With a null instance, the field write throws
   * only after presenterProvider.get() has already run.
   */
  public static void injectPresenter(MultiWallpaperActivity instance,
      Provider<MultiWallpaperPresenter> presenterProvider) {
    ((MultiWallpaperActivity) instance).presenter = presenterProvider.get();
  }
}
