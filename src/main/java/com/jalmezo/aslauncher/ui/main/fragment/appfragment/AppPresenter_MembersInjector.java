/*
 * Assigns AppPresenter's mainInteractor field from a provider, asking the provider for a value on
 * each injection.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment;

import com.jalmezo.bll.interactor.contract.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPresenter_MembersInjector implements MembersInjector<AppPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  public AppPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<AppPresenter> create(Provider<MainInteractor> mainInteractorProvider) {
      return new AppPresenter_MembersInjector(mainInteractorProvider);
  }

  @Override
  public void injectMembers(AppPresenter instance) {
    // A null instance is rejected with NullPointerException; the static injectMainInteractor below
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainInteractor = mainInteractorProvider.get();
  }

  public static void injectMainInteractor(AppPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
    instance.mainInteractor = mainInteractorProvider.get();
  }
}
