/*
 * Adapts DatabaseModule's WallpaperBeanDao method to the Factory interface. Each get delegates to
 * the module for a new instance. It throws a NullPointerException if the method yields null.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.WallpaperBeanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProviderWallpaperBeanDaoFactory implements Factory<WallpaperBeanDao> {
  private final DatabaseModule module;

  public DatabaseModule_ProviderWallpaperBeanDaoFactory(DatabaseModule module) {  
    this.module = module;
  }

  @Override
  public WallpaperBeanDao get() {  
    return Preconditions.checkNotNull(
        module.providerWallpaperBeanDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WallpaperBeanDao> create(DatabaseModule module) {  
    return new DatabaseModule_ProviderWallpaperBeanDaoFactory(module); 
  }
}
