/*
 * Exposes DatabaseModule's AdInfoDao method as a Factory. Each get builds a new AdInfoDao through
 * the module. A null result throws a NullPointerException.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.AdInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProviderAdInfoDaoFactory implements Factory<AdInfoDao> {
  private final DatabaseModule module;

  public DatabaseModule_ProviderAdInfoDaoFactory(DatabaseModule module) {  
    this.module = module;
  }

  @Override
  public AdInfoDao get() {  
    return Preconditions.checkNotNull(
        module.providerAdInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdInfoDao> create(DatabaseModule module) {  
    return new DatabaseModule_ProviderAdInfoDaoFactory(module); 
  }
}
