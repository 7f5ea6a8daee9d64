/*
 * Sets AboutPresenter's mainInteractor field from a provider, through injectMembers or the static
 * injectMainInteractor helper.
 */
package com.jalmezo.aslauncher.ui.about;

import com.jalmezo.bll.interactor.contract.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  public AboutPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<AboutPresenter> create(
      Provider<MainInteractor> mainInteractorProvider) {
    return new AboutPresenter_MembersInjector(mainInteractorProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // A null instance is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The interactor is fetched from the provider on each call.
    instance.mainInteractor = mainInteractorProvider.get();
  }

  /**
   * Same field write as injectMembers, but without the null check.
   */
  public static void injectMainInteractor(
      AboutPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
    instance.mainInteractor = mainInteractorProvider.get();
  }
}
