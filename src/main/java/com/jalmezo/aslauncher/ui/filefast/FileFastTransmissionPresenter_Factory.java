/*
 * Creates FileFastTransmissionPresenter instances for Dagger: get() builds a presenter with the
 * Viewer from viewerProvider and then runs the members injector to set fastUploadFileInteractor. A
 * new presenter is built on every get() call, and create just stores both dependencies in a new
 * factory.
 */
package com.jalmezo.aslauncher.ui.filefast;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FileFastTransmissionPresenter_Factory implements Factory<FileFastTransmissionPresenter> {
  private final MembersInjector<FileFastTransmissionPresenter> fileFastTransmissionPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public FileFastTransmissionPresenter_Factory(
      MembersInjector<FileFastTransmissionPresenter> fileFastTransmissionPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.fileFastTransmissionPresenterMembersInjector = fileFastTransmissionPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public FileFastTransmissionPresenter get() {
    // Construction must come first because the members injector only sets the interactor field on
    // an existing instance.
    return MembersInjectors.injectMembers(
        fileFastTransmissionPresenterMembersInjector,
        new FileFastTransmissionPresenter(viewerProvider.get()));
  }

  public static Factory<FileFastTransmissionPresenter> create(
      MembersInjector<FileFastTransmissionPresenter> fileFastTransmissionPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new FileFastTransmissionPresenter_Factory(
        fileFastTransmissionPresenterMembersInjector, viewerProvider);
  }
}
