/*
 * Builds DownloadPresenter instances for Dagger in two steps: the constructor receives the Viewer
 * from viewerProvider, then the members injector fills the injected fields such as mainInteractor.
 * Each get() call makes a new presenter, and create only wraps the two dependencies.
 */
package com.jalmezo.aslauncher.ui.download;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadPresenter_Factory implements Factory<DownloadPresenter> {
  private final MembersInjector<DownloadPresenter> downloadPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public DownloadPresenter_Factory(
      MembersInjector<DownloadPresenter> downloadPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.downloadPresenterMembersInjector = downloadPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public DownloadPresenter get() {
    // Field injection happens after construction, so the constructor cannot see mainInteractor.
    return MembersInjectors.injectMembers(
        downloadPresenterMembersInjector, new DownloadPresenter(viewerProvider.get()));
  }

  public static Factory<DownloadPresenter> create(
      MembersInjector<DownloadPresenter> downloadPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new DownloadPresenter_Factory(downloadPresenterMembersInjector, viewerProvider);
  }
}
