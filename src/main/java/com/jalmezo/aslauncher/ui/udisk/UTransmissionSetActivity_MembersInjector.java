/*
 * Fills the activity's mPresenter field from a presenter provider after the activity exists.
 * create wraps the constructor, and injectMembers does the assignment.
 */
package com.jalmezo.aslauncher.ui.udisk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UTransmissionSetActivity_MembersInjector implements MembersInjector<UTransmissionSetActivity> {
  private final Provider<UTransmissionSetPresenter> mPresenterProvider;

  public UTransmissionSetActivity_MembersInjector(Provider<UTransmissionSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UTransmissionSetActivity> create(
      Provider<UTransmissionSetPresenter> mPresenterProvider) {
    return new UTransmissionSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UTransmissionSetActivity instance) {
    // A null target is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that needs no injector instance. It has no null check, so a null activity fails
   * only when the field is written.
   */
  public static void injectMPresenter(UTransmissionSetActivity instance,
      Provider<UTransmissionSetPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
