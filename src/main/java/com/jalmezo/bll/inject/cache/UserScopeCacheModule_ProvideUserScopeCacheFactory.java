/*
 * Turns UserScopeCacheModule's provider method into a Factory. Every get invokes the module method
 * afresh, with no caching of its own. A null return is rejected by Preconditions with a
 * NullPointerException instead of being handed to callers.
 */
package com.jalmezo.bll.inject.cache;

import com.jalmezo.dal.cache.UserScopeCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserScopeCacheModule_ProvideUserScopeCacheFactory implements Factory<UserScopeCache> {
  private final UserScopeCacheModule module;

  public UserScopeCacheModule_ProvideUserScopeCacheFactory(UserScopeCacheModule module) {  
    this.module = module;
  }

  @Override
  public UserScopeCache get() {  
    return Preconditions.checkNotNull(
        module.provideUserScopeCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserScopeCache> create(UserScopeCacheModule module) {  
    return new UserScopeCacheModule_ProvideUserScopeCacheFactory(module); 
  }
}
