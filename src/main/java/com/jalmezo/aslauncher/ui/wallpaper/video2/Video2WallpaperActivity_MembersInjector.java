/*
 * Fills Video2WallpaperActivity's presenter field from a provider, either through injectMembers on
 * an instance or through the static injectPresenter helper.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Video2WallpaperActivity_MembersInjector implements MembersInjector<Video2WallpaperActivity> {
  private final Provider<Video2WallpaperPresenter> presenterProvider;

  public Video2WallpaperActivity_MembersInjector(Provider<Video2WallpaperPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Video2WallpaperActivity> create(
      Provider<Video2WallpaperPresenter> presenterProvider) {
    return new Video2WallpaperActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(Video2WallpaperActivity instance) {
    // A null instance fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection; whether repeated injections share one presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * There is no null check here, so a null instance throws at the field write.
   */
  public static void injectPresenter(Video2WallpaperActivity instance, Provider<Video2WallpaperPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
