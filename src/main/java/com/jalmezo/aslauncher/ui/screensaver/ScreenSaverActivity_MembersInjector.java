/*
 * Dagger members injector that fills the presenter field of ScreenSaverActivity. It asks its
 * provider for a value on every injection, and create only wraps the provider without fetching
 * anything.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenSaverActivity_MembersInjector implements MembersInjector<ScreenSaverActivity> {
  private final Provider<ScreenSaverPresenter> presenterProvider;

  public ScreenSaverActivity_MembersInjector(Provider<ScreenSaverPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScreenSaverActivity> create(
      Provider<ScreenSaverPresenter> presenterProvider) {
    return new ScreenSaverActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScreenSaverActivity instance) {
    // A null activity is rejected before the provider is asked, so no presenter is obtained for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static form does the same assignment with no null check, so a null instance fails on the
   * field write.
   */
  public static void injectPresenter(
      ScreenSaverActivity instance, Provider<ScreenSaverPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
