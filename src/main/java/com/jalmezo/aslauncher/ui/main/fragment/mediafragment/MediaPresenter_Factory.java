/*
 * Dagger factory for MediaPresenter. It calls the constructor with the Viewer from viewerProvider,
 * then runs the members injector to fill mainInteractor.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPresenter_Factory implements Factory<MediaPresenter> {
  private final MembersInjector<MediaPresenter> mediaPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public MediaPresenter_Factory(
      MembersInjector<MediaPresenter> mediaPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.mediaPresenterMembersInjector = mediaPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public MediaPresenter get() {
    // Field injection runs only after the constructor returns, so mainInteractor is still null
    // inside the constructor. Each get() builds a new presenter and asks viewerProvider again.
    return MembersInjectors.injectMembers(
        mediaPresenterMembersInjector, new MediaPresenter(viewerProvider.get()));
  }

  public static Factory<MediaPresenter> create(
      MembersInjector<MediaPresenter> mediaPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new MediaPresenter_Factory(mediaPresenterMembersInjector, viewerProvider);
  }
}
