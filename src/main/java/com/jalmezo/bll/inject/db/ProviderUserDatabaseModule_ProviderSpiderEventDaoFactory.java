/*
 * Turns ProviderUserDatabaseModule's SpiderEventDao method into a Factory. Every get delegates to
 * the module and returns a new instance each time. A null return is rejected with a
 * NullPointerException.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.SpiderEventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderSpiderEventDaoFactory implements Factory<SpiderEventDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderSpiderEventDaoFactory(ProviderUserDatabaseModule module) {  
    this.module = module;
  }

  @Override
  public SpiderEventDao get() {  
    return Preconditions.checkNotNull(
        module.providerSpiderEventDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpiderEventDao> create(ProviderUserDatabaseModule module) {  
    return new ProviderUserDatabaseModule_ProviderSpiderEventDaoFactory(module); 
  }
}
