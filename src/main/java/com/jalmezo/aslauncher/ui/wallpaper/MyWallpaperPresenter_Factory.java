/*
 * Builds MyWallpaperPresenter instances for Dagger. get constructs one with a Viewer from
 * viewerProvider and then runs the members injector on it, which sets mWallpaperInteractor. Each
 * get call creates a new presenter and asks the provider for a viewer again.
 */
package com.jalmezo.aslauncher.ui.wallpaper;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWallpaperPresenter_Factory implements Factory<MyWallpaperPresenter> {
  private final MembersInjector<MyWallpaperPresenter> myWallpaperPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public MyWallpaperPresenter_Factory(
      MembersInjector<MyWallpaperPresenter> myWallpaperPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.myWallpaperPresenterMembersInjector = myWallpaperPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public MyWallpaperPresenter get() {
    // Constructor injection happens first and field injection second, so mWallpaperInteractor is
    // still null while the constructor runs.
    return MembersInjectors.injectMembers(
        myWallpaperPresenterMembersInjector, new MyWallpaperPresenter(viewerProvider.get()));
  }

  public static Factory<MyWallpaperPresenter> create(
      MembersInjector<MyWallpaperPresenter> myWallpaperPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new MyWallpaperPresenter_Factory(myWallpaperPresenterMembersInjector, viewerProvider);
  }
}
