/*
 * Sets the presenter field of a DownloadDialogShowActivity from a Dagger provider. create wraps
 * the provider in a new injector, and injectMembers rejects a null activity before it assigns the
 * result of provider.get(). The static injectPresenter makes the same assignment for a given
 * instance without the null check.
 */
package com.jalmezo.aslauncher.ui.download;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadDialogShowActivity_MembersInjector implements MembersInjector<DownloadDialogShowActivity> {
  private final Provider<DownloadPresenter> presenterProvider;

  public DownloadDialogShowActivity_MembersInjector(Provider<DownloadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DownloadDialogShowActivity> create(
      Provider<DownloadPresenter> presenterProvider) {
    return new DownloadDialogShowActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DownloadDialogShowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DownloadDialogShowActivity instance,
      Provider<DownloadPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
