/*
 * Dagger members injector that sets AppFragment's presenter field from a Provider. Each injection
 * calls get once, so whether fragments share a presenter depends on the provider. injectMembers
 * rejects a null fragment with NullPointerException, while the static injectPresenter has no null
 * check.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFragment_MembersInjector implements MembersInjector<AppFragment> {
  private final Provider<AppPresenter> presenterProvider;

  public AppFragment_MembersInjector(Provider<AppPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppFragment> create(Provider<AppPresenter> presenterProvider) {
    return new AppFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AppFragment instance,
                                     Provider<AppPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
