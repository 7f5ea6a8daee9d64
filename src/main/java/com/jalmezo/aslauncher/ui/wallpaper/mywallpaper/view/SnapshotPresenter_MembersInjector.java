/*
 * Injects the MainInteractor field of a SnapshotPresenter from a Provider. This happens either as
 * the MembersInjector the factory applies after construction or through the static
 * injectMainInteractor.
 */
package com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view;

import com.jalmezo.bll.interactor.contract.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapshotPresenter_MembersInjector implements MembersInjector<SnapshotPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  public SnapshotPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<SnapshotPresenter> create(
      Provider<MainInteractor> mainInteractorProvider) {
    return new SnapshotPresenter_MembersInjector(mainInteractorProvider);
  }

  @Override
  public void injectMembers(SnapshotPresenter instance) {
    // A null presenter is rejected before an interactor is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((SnapshotPresenter) instance).mainInteractor = mainInteractorProvider.get();
  }

  /**
   * Static variant with no null check; with a null presenter, the write throws only after the
   * provider has been called.
   */
  public static void injectMainInteractor(SnapshotPresenter instance,
      Provider<MainInteractor> mainInteractorProvider) {
    ((SnapshotPresenter) instance).mainInteractor = mainInteractorProvider.get();
  }
}
