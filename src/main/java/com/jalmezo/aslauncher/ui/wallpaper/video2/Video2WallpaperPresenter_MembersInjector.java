/*
 * Sets Video2WallpaperPresenter's mWallpaperInteractor field from a provider, either on a given
 * instance through injectMembers or through the static injectMWallpaperInteractor helper.
 * Injection runs after construction, so the presenter can use the interactor in
 * requestWallpaperListInfo but not in its constructor.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video2;

import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Video2WallpaperPresenter_MembersInjector implements MembersInjector<Video2WallpaperPresenter> {
  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  public Video2WallpaperPresenter_MembersInjector(Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
  }

  public static MembersInjector<Video2WallpaperPresenter> create(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    return new Video2WallpaperPresenter_MembersInjector(mWallpaperInteractorProvider);}

  @Override
  public void injectMembers(Video2WallpaperPresenter instance) {
    // Rejects a null instance with NullPointerException before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this injector must stay in the presenter's package to write
    // it.
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers without the null check, so a null instance fails
   * at the field write.
   */
  public static void injectMWallpaperInteractor(Video2WallpaperPresenter instance,
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }
}
