/*
 * Fills the mainInteractor field of a DownloadPresenter from a provider after the presenter has
 * been constructed. injectMembers throws NullPointerException for a null instance before it
 * touches the provider. The static injectMainInteractor makes the same assignment without that
 * check, so a null instance there fails on the field write instead.
 */
package com.jalmezo.aslauncher.ui.download;

import com.jalmezo.bll.interactor.contract.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadPresenter_MembersInjector implements MembersInjector<DownloadPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  public DownloadPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<DownloadPresenter> create(
      Provider<MainInteractor> mainInteractorProvider) {
    return new DownloadPresenter_MembersInjector(mainInteractorProvider);
  }

  @Override
  public void injectMembers(DownloadPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainInteractor = mainInteractorProvider.get();
  }

  public static void injectMainInteractor(
      DownloadPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
    instance.mainInteractor = mainInteractorProvider.get();
  }
}
