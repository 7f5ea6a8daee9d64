/*
 * Sets the fastUploadFileInteractor field of a FileFastTransmissionPresenter from a provider once
 * the presenter exists. create wraps the provider, and injectMembers throws NullPointerException
 * for a null presenter before it assigns provider.get(). The static injectFastUploadFileInteractor
 * makes the same assignment for a given presenter without the null check.
 */
package com.jalmezo.aslauncher.ui.filefast;

import com.jalmezo.bll.interactor.contract.FastUploadFileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileFastTransmissionPresenter_MembersInjector implements MembersInjector<FileFastTransmissionPresenter> {
  private final Provider<FastUploadFileInteractor> fastUploadFileInteractorProvider;

  public FileFastTransmissionPresenter_MembersInjector(
      Provider<FastUploadFileInteractor> fastUploadFileInteractorProvider) {
    this.fastUploadFileInteractorProvider = fastUploadFileInteractorProvider;
  }

  public static MembersInjector<FileFastTransmissionPresenter> create(
      Provider<FastUploadFileInteractor> fastUploadFileInteractorProvider) {
    return new FileFastTransmissionPresenter_MembersInjector(fastUploadFileInteractorProvider);
  }

  @Override
  public void injectMembers(FileFastTransmissionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether presenters share one interactor depends
    // on the provider's scope.
    instance.fastUploadFileInteractor = fastUploadFileInteractorProvider.get();
  }

  public static void injectFastUploadFileInteractor(FileFastTransmissionPresenter instance,
      Provider<FastUploadFileInteractor> fastUploadFileInteractorProvider) {
    instance.fastUploadFileInteractor = fastUploadFileInteractorProvider.get();
  }
}
