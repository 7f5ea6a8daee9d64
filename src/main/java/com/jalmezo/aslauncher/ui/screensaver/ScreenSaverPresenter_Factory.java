/*
 * Dagger factory for ScreenSaverPresenter. Each get call constructs a new presenter from the
 * provider's current Viewer, then runs the members injector on it so the interactor field is set
 * before the presenter is returned.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScreenSaverPresenter_Factory implements Factory<ScreenSaverPresenter> {
  private final MembersInjector<ScreenSaverPresenter> screenSaverPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public ScreenSaverPresenter_Factory(
      MembersInjector<ScreenSaverPresenter> screenSaverPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.screenSaverPresenterMembersInjector = screenSaverPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public ScreenSaverPresenter get() {
    // The order is fixed because field injection writes into an instance that must already exist.
    // The constructor needs the viewer first, and injectMembers hands back that same presenter.
    return MembersInjectors.injectMembers(
        screenSaverPresenterMembersInjector, new ScreenSaverPresenter(viewerProvider.get()));
  }

  public static Factory<ScreenSaverPresenter> create(
      MembersInjector<ScreenSaverPresenter> screenSaverPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new ScreenSaverPresenter_Factory(screenSaverPresenterMembersInjector, viewerProvider);
  }
}
