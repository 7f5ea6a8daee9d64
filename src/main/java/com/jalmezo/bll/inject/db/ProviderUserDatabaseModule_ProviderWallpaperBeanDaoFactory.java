/*
 * Adapts ProviderUserDatabaseModule's WallpaperBeanDao method to Dagger's Factory. Each get calls
 * the module again, so repeated calls give separate DAOs. A null result is turned into a
 * NullPointerException.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.WallpaperBeanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderWallpaperBeanDaoFactory implements Factory<WallpaperBeanDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderWallpaperBeanDaoFactory(ProviderUserDatabaseModule module) {  
    this.module = module;
  }

  @Override
  public WallpaperBeanDao get() {  
    return Preconditions.checkNotNull(
        module.providerWallpaperBeanDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WallpaperBeanDao> create(ProviderUserDatabaseModule module) {  
    return new ProviderUserDatabaseModule_ProviderWallpaperBeanDaoFactory(module); 
  }
}
