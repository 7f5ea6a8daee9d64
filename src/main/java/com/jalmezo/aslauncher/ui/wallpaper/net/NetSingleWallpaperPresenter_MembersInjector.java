/*
 * Sets NetSingleWallpaperPresenter's interactor field from a provider. The presenter factory runs
 * it right after construction, so a presenter obtained there already has mWallpaperInteractor set
 * when requestWallpaperListInfo is called.
 */
package com.jalmezo.aslauncher.ui.wallpaper.net;

import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetSingleWallpaperPresenter_MembersInjector implements
    MembersInjector<NetSingleWallpaperPresenter> {
  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  public NetSingleWallpaperPresenter_MembersInjector(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
  }

  public static MembersInjector<NetSingleWallpaperPresenter> create(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    return new NetSingleWallpaperPresenter_MembersInjector(mWallpaperInteractorProvider);
  }

  @Override
  public void injectMembers(NetSingleWallpaperPresenter instance) {
    // Rejects a null presenter before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  /**
   * Static path without the null check; it asks the provider for a value on each call.
   */
  public static void injectMWallpaperInteractor(NetSingleWallpaperPresenter instance,
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }
}
