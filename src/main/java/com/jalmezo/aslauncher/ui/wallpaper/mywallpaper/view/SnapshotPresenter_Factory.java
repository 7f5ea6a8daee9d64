/*
 * Creates SnapshotPresenter instances for Dagger. get() builds one with the provided Viewer, then
 * applies the members injector to fill mainInteractor before returning it. Each call yields a new
 * presenter object.
 */
package com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SnapshotPresenter_Factory implements Factory<SnapshotPresenter> {
  private final MembersInjector<SnapshotPresenter> snapshotPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public SnapshotPresenter_Factory(
      MembersInjector<SnapshotPresenter> snapshotPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.snapshotPresenterMembersInjector = snapshotPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public SnapshotPresenter get() {
    // The order is fixed: the constructor needs the Viewer, while mainInteractor can only be set
    // on an object that already exists.
    return MembersInjectors.injectMembers(
        snapshotPresenterMembersInjector, new SnapshotPresenter(viewerProvider.get()));
  }

  public static Factory<SnapshotPresenter> create(
      MembersInjector<SnapshotPresenter> snapshotPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new SnapshotPresenter_Factory(snapshotPresenterMembersInjector, viewerProvider);
  }
}
