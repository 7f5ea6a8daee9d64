/*
 * Dagger factory that obtains the PREFS_USER PrefsHelper by calling ProviderUserPrefsModule, which
 * reads the global token through BllApplication.
 */
package com.jalmezo.bll.inject.prefs;

import com.jalmezo.dal.prefs.PrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderUserPrefsModule_ProviderUserPrefsHelperFactory implements Factory<PrefsHelper> {
  private final ProviderUserPrefsModule module;

  public ProviderUserPrefsModule_ProviderUserPrefsHelperFactory(ProviderUserPrefsModule module) {  
    this.module = module;
  }

  @Override
  public PrefsHelper get() {  
    // The module runs on every call, so the token is read again each time; a null helper throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providerUserPrefsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrefsHelper> create(ProviderUserPrefsModule module) {  
    return new ProviderUserPrefsModule_ProviderUserPrefsHelperFactory(module);
  }
}
