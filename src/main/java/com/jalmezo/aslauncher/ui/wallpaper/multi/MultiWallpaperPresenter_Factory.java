/*
 * Builds a MultiWallpaperPresenter for Dagger. get() constructs the presenter with a Viewer taken
 * from the provider, then runs the members injector so the interactor field is set before the
 * instance is returned. Each get() call creates a new presenter object.
 */
package com.jalmezo.aslauncher.ui.wallpaper.multi;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MultiWallpaperPresenter_Factory implements Factory<MultiWallpaperPresenter> {
  private final MembersInjector<MultiWallpaperPresenter> multiWallpaperPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public MultiWallpaperPresenter_Factory(
      MembersInjector<MultiWallpaperPresenter> multiWallpaperPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.multiWallpaperPresenterMembersInjector = multiWallpaperPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public MultiWallpaperPresenter get() {
    // Construction comes first and field injection second; mWallpaperInteractor stays null until
    // injectMembers runs, and requestData depends on it.
    return MembersInjectors.injectMembers(
        multiWallpaperPresenterMembersInjector, new MultiWallpaperPresenter(viewerProvider.get()));
  }

  public static Factory<MultiWallpaperPresenter> create(
      MembersInjector<MultiWallpaperPresenter> multiWallpaperPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new MultiWallpaperPresenter_Factory(multiWallpaperPresenterMembersInjector, viewerProvider);
  }
}
