/*
 * Assigns GlobalInteractorImpl's globalPrefsHelper from a Provider of PrefsHelper. injectMembers
 * first rejects a null instance with a NullPointerException, while the static
 * injectGlobalPrefsHelper assigns without that check. Both call get() on the provider each time
 * they run.
 */
package com.jalmezo.bll.interactor.impl;

import com.jalmezo.dal.prefs.PrefsHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class GlobalInteractorImpl_MembersInjector implements MembersInjector<GlobalInteractorImpl> {
  /**
   * Which named PrefsHelper this supplies depends on the provider passed to create or to the
   * constructor.
   */
  private final Provider<PrefsHelper> globalPrefsHelperProvider;

  public GlobalInteractorImpl_MembersInjector(Provider<PrefsHelper> globalPrefsHelperProvider) {
    this.globalPrefsHelperProvider = globalPrefsHelperProvider;
  }

  public static MembersInjector<GlobalInteractorImpl> create(
      Provider<PrefsHelper> globalPrefsHelperProvider) {
    return new GlobalInteractorImpl_MembersInjector(globalPrefsHelperProvider);
  }

  @Override
  public void injectMembers(GlobalInteractorImpl instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.globalPrefsHelper = globalPrefsHelperProvider.get();
  }

  public static void injectGlobalPrefsHelper(GlobalInteractorImpl instance,
      Provider<PrefsHelper> globalPrefsHelperProvider) {
    instance.globalPrefsHelper = globalPrefsHelperProvider.get();
  }
}
