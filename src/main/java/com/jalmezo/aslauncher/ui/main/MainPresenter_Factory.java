/*
 * Builds MainPresenter instances for Dagger. get() constructs the presenter with a Viewer taken
 * from viewerProvider, then passes it through the members injector, so the interactor fields are
 * set only after the constructor has returned.
 */
package com.jalmezo.aslauncher.ui.main;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call creates a new presenter and asks the provider for a viewer again; field injection
    // follows construction.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(viewerProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, viewerProvider);
  }
}
