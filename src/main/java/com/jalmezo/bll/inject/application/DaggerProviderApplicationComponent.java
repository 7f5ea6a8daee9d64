/*
 * Builds the application-level object graph. A Builder supplies the prefs module, or a default
 * one, and the constructor wires one caching provider for the global PrefsHelper. Both the exposed
 * getter and inject draw from that same provider, so they hand out the same PrefsHelper instance.
 * Callers obtain an instance only through builder().build() or create(). The private constructor
 * runs initialize before any getter or inject call can happen.
 */
package com.jalmezo.bll.inject.application;

import com.jalmezo.bll.inject.prefs.ProviderApplicationPrefsModule;
import com.jalmezo.bll.inject.prefs.ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory;
import com.jalmezo.bll.interactor.impl.GlobalInteractorImpl;
import com.jalmezo.bll.interactor.impl.GlobalInteractorImpl_MembersInjector;
import com.jalmezo.dal.prefs.PrefsHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProviderApplicationComponent implements ProviderApplicationComponent {
  /**
   * Wrapped in DoubleCheck, so the module's provider method runs at most once per component, and
   * every later get returns that first PrefsHelper.
   */
  private Provider<PrefsHelper> providerGlobalPrefsHelperProvider;

  /**
   * Holds the same PrefsHelper provider, so injected interactors receive the instance that
   * providerGlobalPrefsHelper returns.
   */
  private MembersInjector<GlobalInteractorImpl> globalInteractorImplMembersInjector;

  private DaggerProviderApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ProviderApplicationComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerGlobalPrefsHelperProvider = DoubleCheck.provider(ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory.create(builder.providerApplicationPrefsModule));

    // Must follow the assignment above, because it captures that provider; swapping the two lines
    // would hand the injector a null provider.
    this.globalInteractorImplMembersInjector = GlobalInteractorImpl_MembersInjector.create(providerGlobalPrefsHelperProvider);
  }

  @Override
  public PrefsHelper providerGlobalPrefsHelper() {
    return providerGlobalPrefsHelperProvider.get();
  }

  @Override
  public void inject(GlobalInteractorImpl globalInteractorImpl) {
    globalInteractorImplMembersInjector.injectMembers(globalInteractorImpl);
  }

  public static final class Builder {
    private ProviderApplicationPrefsModule providerApplicationPrefsModule;

    private Builder() {
    }

    public ProviderApplicationComponent build() {
      // A module left unset falls back to a fresh default instance, which lets create() work with
      // no arguments.
      if (providerApplicationPrefsModule == null) {
        this.providerApplicationPrefsModule = new ProviderApplicationPrefsModule();
      }
      return new DaggerProviderApplicationComponent(this);
    }

    public Builder providerApplicationPrefsModule(ProviderApplicationPrefsModule providerApplicationPrefsModule) {
      // Rejects null at once, so an explicitly passed null module fails here rather than later
      // inside build.
      this.providerApplicationPrefsModule = Preconditions.checkNotNull(providerApplicationPrefsModule);
      return this;
    }
  }
}
