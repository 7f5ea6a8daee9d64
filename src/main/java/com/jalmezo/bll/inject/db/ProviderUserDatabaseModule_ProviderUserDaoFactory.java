/*
 * Presents ProviderUserDatabaseModule's UserDao method as a Factory. create binds the module, and
 * each get builds a new UserDao through it. A null result fails with a NullPointerException.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderUserDaoFactory implements Factory<UserDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderUserDaoFactory(ProviderUserDatabaseModule module) {  
    this.module = module;
  }

  @Override
  public UserDao get() {  
    return Preconditions.checkNotNull(
        module.providerUserDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDao> create(ProviderUserDatabaseModule module) {  
    return new ProviderUserDatabaseModule_ProviderUserDaoFactory(module); 
  }
}
