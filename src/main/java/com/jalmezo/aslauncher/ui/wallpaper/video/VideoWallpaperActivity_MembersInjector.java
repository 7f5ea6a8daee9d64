/*
 * Fills the activity's presenter field from a presenter provider, either through the instance
 * method, which first rejects a null activity, or through the static helper, which takes the
 * provider as an argument.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoWallpaperActivity_MembersInjector implements
    MembersInjector<VideoWallpaperActivity> {
  private final Provider<VideoWallpaperPresenter> presenterProvider;

  public VideoWallpaperActivity_MembersInjector(
      Provider<VideoWallpaperPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoWallpaperActivity> create(
      Provider<VideoWallpaperPresenter> presenterProvider) {
    return new VideoWallpaperActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoWallpaperActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VideoWallpaperActivity instance,
      Provider<VideoWallpaperPresenter> presenterProvider) {
    // No null check on this path; a null instance throws NullPointerException at the assignment.
    instance.presenter = presenterProvider.get();
  }
}
