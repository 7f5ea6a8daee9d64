/*
 * Supplies the presenter's mWallpaperInteractor field from a provider after construction. The
 * factory calls injectMembers once it has built a presenter, and moveWallpaper depends on the
 * field being set.
 */
package com.jalmezo.aslauncher.ui.udisk;

import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UTransmissionSetPresenter_MembersInjector implements MembersInjector<UTransmissionSetPresenter> {
  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  public UTransmissionSetPresenter_MembersInjector(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
  }

  public static MembersInjector<UTransmissionSetPresenter> create(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    return new UTransmissionSetPresenter_MembersInjector(mWallpaperInteractorProvider);
  }

  @Override
  public void injectMembers(UTransmissionSetPresenter instance) {
    // A null presenter is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  /**
   * Static form for injecting one presenter. Without the null check, a null instance fails with
   * NullPointerException on the field write.
   */
  public static void injectMWallpaperInteractor(UTransmissionSetPresenter instance,
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }
}
