/*
 * Fills the four injected fields of WallpaperSettingInteractorImpl from Provider objects:
 * injectMembers sets all of them from fresh get() calls, and each static inject method sets one
 * field from the provider passed in. The fields are assigned directly, so this class and its
 * target must share a package and the fields cannot be private.
 */
package com.jalmezo.bll.interactor.impl;

import com.jalmezo.dal.db.dao.contract.WallpaperBeanDao;
import com.jalmezo.dal.db.dao.contract.WallpaperOperationBeanDao;
import com.jalmezo.dal.file.FileAccessor;
import com.jalmezo.dal.http.XRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallpaperSettingInteractorImpl_MembersInjector implements MembersInjector<WallpaperSettingInteractorImpl> {
  /**
   * Providers are stored rather than their values, so each injectMembers call asks them again;
   * whether that yields new objects depends on how each provider was bound.
   */
  private final Provider<XRequestCreator> xRequestCreatorProvider;

  private final Provider<FileAccessor> fileAccessorProvider;

  private final Provider<WallpaperOperationBeanDao> mWallpaperOperationBeanDaoProvider;

  private final Provider<WallpaperBeanDao> mWallpaperBeanDaoProvider;

  public WallpaperSettingInteractorImpl_MembersInjector(
      Provider<XRequestCreator> xRequestCreatorProvider,
      Provider<FileAccessor> fileAccessorProvider,
      Provider<WallpaperOperationBeanDao> mWallpaperOperationBeanDaoProvider,
      Provider<WallpaperBeanDao> mWallpaperBeanDaoProvider) {
    this.xRequestCreatorProvider = xRequestCreatorProvider;
    this.fileAccessorProvider = fileAccessorProvider;
    this.mWallpaperOperationBeanDaoProvider = mWallpaperOperationBeanDaoProvider;
    this.mWallpaperBeanDaoProvider = mWallpaperBeanDaoProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order as the
   * fields.
   */
  public static MembersInjector<WallpaperSettingInteractorImpl> create(
      Provider<XRequestCreator> xRequestCreatorProvider,
      Provider<FileAccessor> fileAccessorProvider,
      Provider<WallpaperOperationBeanDao> mWallpaperOperationBeanDaoProvider,
      Provider<WallpaperBeanDao> mWallpaperBeanDaoProvider) {
    return new WallpaperSettingInteractorImpl_MembersInjector(xRequestCreatorProvider, fileAccessorProvider, mWallpaperOperationBeanDaoProvider, mWallpaperBeanDaoProvider);
  }

  @Override
  public void injectMembers(WallpaperSettingInteractorImpl instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one by one in declaration order, so a provider that throws leaves the later
    // fields unset.
    instance.xRequestCreator = xRequestCreatorProvider.get();
    instance.fileAccessor = fileAccessorProvider.get();
    instance.mWallpaperOperationBeanDao = mWallpaperOperationBeanDaoProvider.get();
    instance.mWallpaperBeanDao = mWallpaperBeanDaoProvider.get();
  }

  /**
   * Sets only the request creator, so a caller can inject fields one at a time.
   */
  public static void injectXRequestCreator(WallpaperSettingInteractorImpl instance,
      Provider<XRequestCreator> xRequestCreatorProvider) {
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  public static void injectFileAccessor(WallpaperSettingInteractorImpl instance,
      Provider<FileAccessor> fileAccessorProvider) {
    instance.fileAccessor = fileAccessorProvider.get();
  }

  public static void injectMWallpaperOperationBeanDao(WallpaperSettingInteractorImpl instance,
      Provider<WallpaperOperationBeanDao> mWallpaperOperationBeanDaoProvider) {
    instance.mWallpaperOperationBeanDao = mWallpaperOperationBeanDaoProvider.get();
  }

  public static void injectMWallpaperBeanDao(WallpaperSettingInteractorImpl instance,
      Provider<WallpaperBeanDao> mWallpaperBeanDaoProvider) {
    instance.mWallpaperBeanDao = mWallpaperBeanDaoProvider.get();
  }
}
