/*
 * Assigns a FileFastTransmissionPresenter from a Dagger provider to the activity's presenter
 * field. injectMembers checks for a null activity first and throws NullPointerException, while the
 * static injectPresenter skips the check. Both call provider.get() on every injection, so each
 * injected activity receives whatever instance the provider returns at that moment.
 */
package com.jalmezo.aslauncher.ui.filefast;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileFastTransmissionActivity_MembersInjector implements MembersInjector<FileFastTransmissionActivity> {
  private final Provider<FileFastTransmissionPresenter> presenterProvider;

  public FileFastTransmissionActivity_MembersInjector(
      Provider<FileFastTransmissionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FileFastTransmissionActivity> create(
      Provider<FileFastTransmissionPresenter> presenterProvider) {
    return new FileFastTransmissionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FileFastTransmissionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FileFastTransmissionActivity instance,
      Provider<FileFastTransmissionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
