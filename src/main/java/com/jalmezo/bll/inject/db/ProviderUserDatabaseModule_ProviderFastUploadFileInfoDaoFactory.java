/*
 * Wraps ProviderUserDatabaseModule's FastUploadFileInfoDao method in a Factory. create takes the
 * module to call, and each get invokes its provider method afresh. Preconditions throws a
 * NullPointerException if the module returns null.
 */
package com.jalmezo.bll.inject.db;

import com.jalmezo.dal.db.dao.contract.FastUploadFileInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserDatabaseModule_ProviderFastUploadFileInfoDaoFactory implements Factory<FastUploadFileInfoDao> {
  private final ProviderUserDatabaseModule module;

  public ProviderUserDatabaseModule_ProviderFastUploadFileInfoDaoFactory(ProviderUserDatabaseModule module) {  
    this.module = module;
  }

  @Override
  public FastUploadFileInfoDao get() {  
    return Preconditions.checkNotNull(
        module.providerFastUploadFileInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FastUploadFileInfoDao> create(ProviderUserDatabaseModule module) {  
    return new ProviderUserDatabaseModule_ProviderFastUploadFileInfoDaoFactory(module); 
  }
}
