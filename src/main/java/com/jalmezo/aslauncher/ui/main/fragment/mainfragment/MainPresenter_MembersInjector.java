/*
 * Sets a MainPresenter's mainInteractor field from a provider. The injectMembers path throws
 * NullPointerException for a null presenter, while the static injectMainInteractor assigns
 * directly with no check. When it runs after construction, as MainPresenter_Factory does with its
 * members injector, the field is still unset while the constructor runs.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment;

import com.jalmezo.bll.interactor.contract.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  public MainPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<MainInteractor> mainInteractorProvider) {
    return new MainPresenter_MembersInjector(mainInteractorProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainInteractor = mainInteractorProvider.get();
  }

  public static void injectMainInteractor(MainPresenter instance,
      Provider<MainInteractor> mainInteractorProvider) {
    instance.mainInteractor = mainInteractorProvider.get();
  }
}
