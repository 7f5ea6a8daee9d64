/*
 * Builds a new AboutPresenter on each get. The viewer from its provider goes to the constructor,
 * then the members injector sets the injected fields on the instance before it is returned.
 */
package com.jalmezo.aslauncher.ui.about;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public AboutPresenter get() {
    // Construction has to come before member injection, since mainInteractor is a field set on the
    // existing instance.
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector, new AboutPresenter(viewerProvider.get()));
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new AboutPresenter_Factory(aboutPresenterMembersInjector, viewerProvider);
  }
}
