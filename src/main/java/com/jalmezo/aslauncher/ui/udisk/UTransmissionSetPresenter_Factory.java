/*
 * Builds UTransmissionSetPresenter instances. Each get call takes a viewer from the provider,
 * constructs the presenter with it, then runs the members injector so mWallpaperInteractor is set
 * before the presenter is handed out. create is a static shortcut for the constructor and takes
 * the same injector and viewer provider.
 */
package com.jalmezo.aslauncher.ui.udisk;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UTransmissionSetPresenter_Factory implements Factory<UTransmissionSetPresenter> {
  private final MembersInjector<UTransmissionSetPresenter> uTransmissionSetPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public UTransmissionSetPresenter_Factory(
      MembersInjector<UTransmissionSetPresenter> uTransmissionSetPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.uTransmissionSetPresenterMembersInjector = uTransmissionSetPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public UTransmissionSetPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injection, so construction
    // always comes before field injection on every call.
    return MembersInjectors.injectMembers(
        uTransmissionSetPresenterMembersInjector,
        new UTransmissionSetPresenter(viewerProvider.get()));
  }

  public static Factory<UTransmissionSetPresenter> create(
      MembersInjector<UTransmissionSetPresenter> uTransmissionSetPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new UTransmissionSetPresenter_Factory(uTransmissionSetPresenterMembersInjector, viewerProvider);
  }
}
