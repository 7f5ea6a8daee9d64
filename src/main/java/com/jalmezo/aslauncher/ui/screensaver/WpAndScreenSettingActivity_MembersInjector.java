/*
 * Dagger members injector that sets the presenter field of WpAndScreenSettingActivity to a
 * SettingPresenter taken from a provider. The value is fetched on each injection, and create only
 * wraps the provider.
 */
package com.jalmezo.aslauncher.ui.screensaver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WpAndScreenSettingActivity_MembersInjector
    implements MembersInjector<WpAndScreenSettingActivity> {
  private final Provider<SettingPresenter> presenterProvider;

  public WpAndScreenSettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WpAndScreenSettingActivity> create(
      Provider<SettingPresenter> presenterProvider) {
    return new WpAndScreenSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WpAndScreenSettingActivity instance) {
    // The null check comes before the provider call, so a null activity fails without a presenter
    // being obtained.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * There is no null check here, so a null instance fails only when the field is written.
   */
  public static void injectPresenter(
      WpAndScreenSettingActivity instance, Provider<SettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
