/*
 * Sets VideoWallpaperPresenter's interactor field from a provider. The presenter factory runs it
 * right after construction, so a presenter obtained there has mWallpaperInteractor set before
 * requestData needs it.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video;

import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoWallpaperPresenter_MembersInjector implements
    MembersInjector<VideoWallpaperPresenter> {
  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  public VideoWallpaperPresenter_MembersInjector(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
  }

  public static MembersInjector<VideoWallpaperPresenter> create(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    return new VideoWallpaperPresenter_MembersInjector(mWallpaperInteractorProvider);
  }

  @Override
  public void injectMembers(VideoWallpaperPresenter instance) {
    // Rejects a null presenter before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  /**
   * Static path with no null check; it asks the provider for a value on each call.
   */
  public static void injectMWallpaperInteractor(VideoWallpaperPresenter instance,
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }
}
