/*
 * Builds a NetSingleWallpaperPresenter in two steps: it constructs the presenter with the Viewer
 * from its provider, then passes the new instance to the members injector, which fills the
 * interactor field. The constructor has to run first because field injection needs an existing
 * instance.
 */
package com.jalmezo.aslauncher.ui.wallpaper.net;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NetSingleWallpaperPresenter_Factory implements Factory<NetSingleWallpaperPresenter> {
  private final MembersInjector<NetSingleWallpaperPresenter> netSingleWallpaperPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public NetSingleWallpaperPresenter_Factory(
      MembersInjector<NetSingleWallpaperPresenter> netSingleWallpaperPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.netSingleWallpaperPresenterMembersInjector = netSingleWallpaperPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public NetSingleWallpaperPresenter get() {
    // Each get() creates a new presenter and asks the Viewer provider once, so presenters are
    // never shared through this factory.
    return MembersInjectors.injectMembers(
        netSingleWallpaperPresenterMembersInjector,
        new NetSingleWallpaperPresenter(viewerProvider.get()));
  }

  public static Factory<NetSingleWallpaperPresenter> create(
      MembersInjector<NetSingleWallpaperPresenter> netSingleWallpaperPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    // Same as calling the constructor; both dependencies are only stored until get() runs.
    return new NetSingleWallpaperPresenter_Factory(netSingleWallpaperPresenterMembersInjector, viewerProvider);
  }
}
