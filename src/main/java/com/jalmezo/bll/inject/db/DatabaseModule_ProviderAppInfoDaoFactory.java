/*
 * Wraps DatabaseModule's AppInfoDao method in a Factory. Each get asks the module again and keeps
 * nothing. A null result is rejected with a NullPointerException.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.AppInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProviderAppInfoDaoFactory implements Factory<AppInfoDao> {
  private final DatabaseModule module;

  public DatabaseModule_ProviderAppInfoDaoFactory(DatabaseModule module) {  
    this.module = module;
  }

  @Override
  public AppInfoDao get() {  
    return Preconditions.checkNotNull(
        module.providerAppInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInfoDao> create(DatabaseModule module) {  
    return new DatabaseModule_ProviderAppInfoDaoFactory(module); 
  }
}
