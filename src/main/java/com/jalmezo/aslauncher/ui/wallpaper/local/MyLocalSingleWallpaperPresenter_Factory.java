/*
 * Builds MyLocalSingleWallpaperPresenter for Dagger. get() constructs the presenter with a Viewer
 * from viewerProvider and then runs the members injector to fill its two @Inject interactor
 * fields. Every get() returns a new presenter, and create() is a static shortcut for the
 * constructor.
 */
package com.jalmezo.aslauncher.ui.wallpaper.local;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyLocalSingleWallpaperPresenter_Factory implements Factory<MyLocalSingleWallpaperPresenter> {
  private final MembersInjector<MyLocalSingleWallpaperPresenter> myLocalSingleWallpaperPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public MyLocalSingleWallpaperPresenter_Factory(
      MembersInjector<MyLocalSingleWallpaperPresenter> myLocalSingleWallpaperPresenterMembersInjector, Provider<Viewer> viewerProvider) {
    this.myLocalSingleWallpaperPresenterMembersInjector = myLocalSingleWallpaperPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public MyLocalSingleWallpaperPresenter get() {
    // Construction comes first and injection second, so the interactor fields are still null while
    // the constructor runs.
    return MembersInjectors.injectMembers(myLocalSingleWallpaperPresenterMembersInjector, new MyLocalSingleWallpaperPresenter(viewerProvider.get()));
  }

  public static Factory<MyLocalSingleWallpaperPresenter> create(MembersInjector<MyLocalSingleWallpaperPresenter> myLocalSingleWallpaperPresenterMembersInjector, Provider<Viewer> viewerProvider) {
    return new MyLocalSingleWallpaperPresenter_Factory(myLocalSingleWallpaperPresenterMembersInjector, viewerProvider);
  }
}
