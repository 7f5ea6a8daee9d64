/*
 * Dagger factory that produces the PREFS_GLOBAL PrefsHelper by calling
 * ProviderApplicationPrefsModule, which it receives through the constructor or create().
 */
package com.jalmezo.bll.inject.prefs;

import com.jalmezo.dal.prefs.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory implements Factory<PrefsHelper> {
  private final ProviderApplicationPrefsModule module;

  public ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory(ProviderApplicationPrefsModule module) {  
    this.module = module;
  }

  @Override
  public PrefsHelper get() {  
    // Each call builds a fresh helper through the module, since no instance is held here; a null
    // return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providerGlobalPrefsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrefsHelper> create(ProviderApplicationPrefsModule module) {  
    return new ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory(module);
  }
}
