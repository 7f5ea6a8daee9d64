/*
 * Adapts ProviderUserDatabaseModule's AppInfoDao method to the Factory interface. Each get calls
 * the module and caches nothing here. A null return is turned into a NullPointerException.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.AppInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderAppInfoInfoDaoFactory implements Factory<AppInfoDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderAppInfoInfoDaoFactory(ProviderUserDatabaseModule module) {  
    this.module = module;
  }

  @Override
  public AppInfoDao get() {  
    return Preconditions.checkNotNull(
        module.providerAppInfoInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInfoDao> create(ProviderUserDatabaseModule module) {  
    return new ProviderUserDatabaseModule_ProviderAppInfoInfoDaoFactory(module); 
  }
}
