/*
 * Dagger factory for SettingPresenter. Every get call builds a new presenter from the provider's
 * current Viewer, then applies the members injector so mWallpaperInteractor is set before the
 * presenter is returned.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public SettingPresenter get() {
    // The constructor must run first because injection writes into the created instance, and
    // injectMembers hands that instance back.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector, new SettingPresenter(viewerProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new SettingPresenter_Factory(settingPresenterMembersInjector, viewerProvider);
  }
}
