/*
 * Exposes ProviderUserDatabaseModule's AdInfoDao method as a Factory. Each get builds through the
 * module again; scoping, if any, is applied outside this class. A null result throws a
 * NullPointerException.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.AdInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderAdInfoDaoFactory implements Factory<AdInfoDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderAdInfoDaoFactory(ProviderUserDatabaseModule module) {  
    this.module = module;
  }

  @Override
  public AdInfoDao get() {  
    return Preconditions.checkNotNull(
        module.providerAdInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdInfoDao> create(ProviderUserDatabaseModule module) {  
    return new ProviderUserDatabaseModule_ProviderAdInfoDaoFactory(module); 
  }
}
