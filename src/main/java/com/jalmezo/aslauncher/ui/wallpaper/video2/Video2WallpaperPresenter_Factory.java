/*
 * Builds Video2WallpaperPresenter by constructing it with a viewer from the viewer provider, then
 * running the members injector so the field-injected interactor is set before the instance is
 * returned.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video2;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Video2WallpaperPresenter_Factory implements Factory<Video2WallpaperPresenter> {
  private final MembersInjector<Video2WallpaperPresenter> video2WallpaperPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public Video2WallpaperPresenter_Factory(MembersInjector<Video2WallpaperPresenter> video2WallpaperPresenterMembersInjector, Provider<Viewer> viewerProvider) {
    this.video2WallpaperPresenterMembersInjector = video2WallpaperPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public Video2WallpaperPresenter get() {
    // Constructor injection runs first and field injection second, so mWallpaperInteractor is
    // still null inside the constructor. Each get() creates a new presenter.
    return MembersInjectors.injectMembers(video2WallpaperPresenterMembersInjector, new Video2WallpaperPresenter(viewerProvider.get()));
  }

  /**
   * Static entry point that wires the factory with its members injector and viewer provider.
   */
  public static Factory<Video2WallpaperPresenter> create(MembersInjector<Video2WallpaperPresenter> video2WallpaperPresenterMembersInjector, Provider<Viewer> viewerProvider) {
    return new Video2WallpaperPresenter_Factory(video2WallpaperPresenterMembersInjector, viewerProvider);
  }
}
