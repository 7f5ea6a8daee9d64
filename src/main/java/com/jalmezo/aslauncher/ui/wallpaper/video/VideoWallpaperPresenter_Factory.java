/*
 * Builds a VideoWallpaperPresenter by first constructing it with the Viewer from its provider and
 * then running the members injector, which sets the interactor field. Construction must come first
 * because field injection needs an existing instance.
 */
package com.jalmezo.aslauncher.ui.wallpaper.video;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoWallpaperPresenter_Factory implements Factory<VideoWallpaperPresenter> {
  private final MembersInjector<VideoWallpaperPresenter> videoWallpaperPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public VideoWallpaperPresenter_Factory(
      MembersInjector<VideoWallpaperPresenter> videoWallpaperPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.videoWallpaperPresenterMembersInjector = videoWallpaperPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public VideoWallpaperPresenter get() {
    // Every get() call builds a fresh presenter and asks the Viewer provider once, so this factory
    // never shares presenters.
    return MembersInjectors.injectMembers(
        videoWallpaperPresenterMembersInjector, new VideoWallpaperPresenter(viewerProvider.get()));
  }

  public static Factory<VideoWallpaperPresenter> create(
      MembersInjector<VideoWallpaperPresenter> videoWallpaperPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    // Equivalent to the constructor; both dependencies are stored until get() is called.
    return new VideoWallpaperPresenter_Factory(videoWallpaperPresenterMembersInjector, viewerProvider);
  }
}
