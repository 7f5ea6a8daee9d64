/*
 * Adapts DatabaseModule's WallpaperOperationBeanDao method to Dagger's Factory. Each get yields
 * whatever the module method builds, without caching. Preconditions throws a NullPointerException
 * on a null return.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.WallpaperOperationBeanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProviderWallpaperOperationDaoFactory implements Factory<WallpaperOperationBeanDao> {
  private final DatabaseModule module;

  public DatabaseModule_ProviderWallpaperOperationDaoFactory(DatabaseModule module) {  
    this.module = module;
  }

  @Override
  public WallpaperOperationBeanDao get() {  
    return Preconditions.checkNotNull(
        module.providerWallpaperOperationDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WallpaperOperationBeanDao> create(DatabaseModule module) {  
    return new DatabaseModule_ProviderWallpaperOperationDaoFactory(module); 
  }
}
