/*
 * Dagger factory that wraps ProviderUserNetworkModule and hands out XRequestCreator objects by
 * passing each get() call to the module's provider method.
 */
package com.jalmezo.bll.inject.net;

import com.jalmezo.dal.http.XRequestCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserNetworkModule_ProviderXRequestCreatorFactory implements Factory<XRequestCreator> {
  private final ProviderUserNetworkModule module;

  public ProviderUserNetworkModule_ProviderXRequestCreatorFactory(ProviderUserNetworkModule module) {  
    this.module = module;
  }

  @Override
  public XRequestCreator get() {  
    // Calls the module on every get() and caches nothing itself; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providerXRequestCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<XRequestCreator> create(ProviderUserNetworkModule module) {  
    return new ProviderUserNetworkModule_ProviderXRequestCreatorFactory(module);
  }
}
