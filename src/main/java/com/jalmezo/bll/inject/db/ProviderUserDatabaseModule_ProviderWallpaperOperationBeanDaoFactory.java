/*
 * Exposes ProviderUserDatabaseModule's WallpaperOperationBeanDao method through the Factory
 * interface. Each get asks the module again, and this class keeps no instance. A null return from
 * the module is rejected with a NullPointerException.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.WallpaperOperationBeanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderWallpaperOperationBeanDaoFactory implements Factory<WallpaperOperationBeanDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderWallpaperOperationBeanDaoFactory(ProviderUserDatabaseModule module) {  
    this.module = module;
  }

  @Override
  public WallpaperOperationBeanDao get() {  
    return Preconditions.checkNotNull(
        module.providerWallpaperOperationBeanDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WallpaperOperationBeanDao> create(ProviderUserDatabaseModule module) {  
    return new ProviderUserDatabaseModule_ProviderWallpaperOperationBeanDaoFactory(module); 
  }
}
