/*
 * Dagger members injector that sets MediaPresenter's package-private mainInteractor field, which
 * the presenter's request methods use. It runs after construction, either from
 * MediaPresenter_Factory.get or through injectMembers.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment;

import com.jalmezo.bll.interactor.contract.MainInteractor;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPresenter_MembersInjector implements MembersInjector<MediaPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  public MediaPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<MediaPresenter> create(
      Provider<MainInteractor> mainInteractorProvider) {
    return new MediaPresenter_MembersInjector(mainInteractorProvider);
  }

  @Override
  public void injectMembers(MediaPresenter instance) {
    // Rejects a null presenter with this message before any provider call.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectMainInteractor(instance, mainInteractorProvider);
  }

  public static void injectMainInteractor(
      MediaPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
    // Reads the provider each time a presenter is injected. Whether that returns a shared
    // interactor depends on how MainInteractor is bound.
    instance.mainInteractor = mainInteractorProvider.get();
  }
}
