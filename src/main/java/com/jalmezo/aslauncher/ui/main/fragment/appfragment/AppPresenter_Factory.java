/*
 * Dagger factory that builds an AppPresenter from a provided Viewer and then fills its injected
 * fields through the members injector.
 */
package com.jalmezo.aslauncher.ui.main.fragment.appfragment;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppPresenter_Factory implements Factory<AppPresenter> {
  private final MembersInjector<AppPresenter> appPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public AppPresenter_Factory(
      MembersInjector<AppPresenter> appPresenterMembersInjector, Provider<Viewer> viewerProvider) {
    this.appPresenterMembersInjector = appPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public AppPresenter get() {
    // Construction comes first and field injection second, so mainInteractor is only set after the
    // constructor has returned.
    return MembersInjectors.injectMembers(
        appPresenterMembersInjector, new AppPresenter(viewerProvider.get()));
  }

  public static Factory<AppPresenter> create(
      MembersInjector<AppPresenter> appPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new AppPresenter_Factory(appPresenterMembersInjector, viewerProvider);
  }
}
