/*
 * Presents DatabaseModule's WallpaperCollectionBeanDao method as a Factory. create binds one
 * module instance, and every get calls its provider method again. Preconditions turns a null
 * result into a NullPointerException.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.WallpaperCollectionBeanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProviderWallpaperCollectionDaoFactory implements Factory<WallpaperCollectionBeanDao> {
  private final DatabaseModule module;

  public DatabaseModule_ProviderWallpaperCollectionDaoFactory(DatabaseModule module) {  
    this.module = module;
  }

  @Override
  public WallpaperCollectionBeanDao get() {  
    return Preconditions.checkNotNull(
        module.providerWallpaperCollectionDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WallpaperCollectionBeanDao> create(DatabaseModule module) {  
    return new DatabaseModule_ProviderWallpaperCollectionDaoFactory(module); 
  }
}
