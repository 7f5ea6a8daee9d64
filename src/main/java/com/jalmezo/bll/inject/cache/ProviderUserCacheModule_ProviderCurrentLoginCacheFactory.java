/*
 * Adapts ProviderUserCacheModule's provider method to Dagger's Factory interface. create wraps one
 * module, and each get calls the method again, so no instance is cached here. A null result fails
 * with a NullPointerException carrying the message below.
 */
package com.jalmezo.bll.inject.cache;

import com.jalmezo.bll.interactor.cache.CurrentLoginCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserCacheModule_ProviderCurrentLoginCacheFactory implements Factory<CurrentLoginCache> {
  private final ProviderUserCacheModule module;

  public ProviderUserCacheModule_ProviderCurrentLoginCacheFactory(ProviderUserCacheModule module) {  
    this.module = module;
  }

  @Override
  public CurrentLoginCache get() {  
    return Preconditions.checkNotNull(
        module.providerCurrentLoginCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentLoginCache> create(ProviderUserCacheModule module) {  
    return new ProviderUserCacheModule_ProviderCurrentLoginCacheFactory(module); 
  }
}
