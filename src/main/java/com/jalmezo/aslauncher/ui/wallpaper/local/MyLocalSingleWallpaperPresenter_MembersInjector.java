/*
 * Fills the two @Inject fields of MyLocalSingleWallpaperPresenter, the wallpaper-settings
 * interactor and the fast-upload interactor, from their providers. injectMembers refuses a null
 * instance with a NullPointerException and then sets both fields. The static per-field methods
 * each set one field and skip the null check. The factory calls injectMembers right after
 * constructing the presenter, so neither interactor is available inside the presenter's
 * constructor.
 */
package com.jalmezo.aslauncher.ui.wallpaper.local;

import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;
import com.jalmezo.bll.interactor.contract.WallpaperSettingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLocalSingleWallpaperPresenter_MembersInjector implements MembersInjector<MyLocalSingleWallpaperPresenter> {
  private final Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider;

  private final Provider<FastUploadFileInteractor> fastUploadFileInteractorProvider;

  public MyLocalSingleWallpaperPresenter_MembersInjector(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider, Provider<FastUploadFileInteractor> fastUploadFileInteractorProvider) {
    this.mWallpaperInteractorProvider = mWallpaperInteractorProvider;
    this.fastUploadFileInteractorProvider = fastUploadFileInteractorProvider;
  }

  public static MembersInjector<MyLocalSingleWallpaperPresenter> create(
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider, Provider<FastUploadFileInteractor> fastUploadFileInteractorProvider) {
    return new MyLocalSingleWallpaperPresenter_MembersInjector(mWallpaperInteractorProvider, fastUploadFileInteractorProvider);
  }

  @Override
  public void injectMembers(MyLocalSingleWallpaperPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether presenters share interactors depends on the
    // providers' scope.
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
    instance.fastUploadFileInteractor = fastUploadFileInteractorProvider.get();
  }

  /**
   * Sets only mWallpaperInteractor; a null instance causes a NullPointerException on the
   * assignment itself rather than the explicit check.
   */
  public static void injectMWallpaperInteractor(MyLocalSingleWallpaperPresenter instance,
      Provider<WallpaperSettingInteractor> mWallpaperInteractorProvider) {
    instance.mWallpaperInteractor = mWallpaperInteractorProvider.get();
  }

  /**
   * Sets only fastUploadFileInteractor and leaves the other field as it is.
   */
  public static void injectFastUploadFileInteractor(MyLocalSingleWallpaperPresenter instance,
      Provider<FastUploadFileInteractor> fastUploadFileInteractorProvider) {
    instance.fastUploadFileInteractor = fastUploadFileInteractorProvider.get();
  }
}
