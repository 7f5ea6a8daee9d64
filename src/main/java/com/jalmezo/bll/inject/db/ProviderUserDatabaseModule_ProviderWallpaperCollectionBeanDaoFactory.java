/*
 * Wraps ProviderUserDatabaseModule's WallpaperCollectionBeanDao method as a Factory. create holds
 * the given module, and each get calls its provider method anew. Preconditions throws a
 * NullPointerException with a fixed message if that method yields null.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.WallpaperCollectionBeanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderWallpaperCollectionBeanDaoFactory implements Factory<WallpaperCollectionBeanDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderWallpaperCollectionBeanDaoFactory(ProviderUserDatabaseModule module) {  
    this.module = module;
  }

  @Override
  public WallpaperCollectionBeanDao get() {  
    return Preconditions.checkNotNull(
        module.providerWallpaperCollectionBeanDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WallpaperCollectionBeanDao> create(ProviderUserDatabaseModule module) {  
    return new ProviderUserDatabaseModule_ProviderWallpaperCollectionBeanDaoFactory(module); 
  }
}
