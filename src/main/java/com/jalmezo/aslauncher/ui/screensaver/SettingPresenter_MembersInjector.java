/*
 * Fills the mWallpaperInteractor field of a SettingPresenter from a provider, which is asked for a
 * value on every injection. The field's package access is what allows the direct assignment.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  public SettingPresenter_MembersInjector(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    return new SettingPresenter_MembersInjector(mWallpaperInteractorProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null target is rejected before the provider is asked, so no interactor is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  /**
   * The static helper repeats the assignment without the null check, so a null instance fails on
   * the field write.
   */
  public static void injectMWallpaperInteractor(
      SettingPresenter instance, Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }
}
