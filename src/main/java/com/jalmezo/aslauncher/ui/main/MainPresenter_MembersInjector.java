/*
 * Fills MainPresenter's two interactor fields from their providers. injectMembers sets both fields
 * at once and rejects a null presenter with NullPointerException. The static inject methods each
 * set one field from a given provider and skip that null check. Every assignment calls the
 * provider's get(), so whether a presenter receives a shared or a new interactor depends on that
 * provider.
 */
package com.jalmezo.aslauncher.ui.main;

import com.jalmezo.bll.interactor.contract.MainInteractor;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  public MainPresenter_MembersInjector(
      Provider<MainInteractor> mainInteractorProvider,
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<MainInteractor> mainInteractorProvider,
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    return new MainPresenter_MembersInjector(mainInteractorProvider, mWallpaperInteractorProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainInteractor = mainInteractorProvider.get();
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  public static void injectMainInteractor(
      MainPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
    instance.mainInteractor = mainInteractorProvider.get();
  }

  public static void injectMWallpaperInteractor(
      MainPresenter instance, Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }
}
