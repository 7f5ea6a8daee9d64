/*
 * Sets FastUploadFileInteractorImpl's DAO field from a Provider. injectMembers rejects a null
 * instance with a NullPointerException before assigning. The static injectFastUploadFileInfoDao
 * assigns without that check, so a null instance fails when the field is written. Both paths call
 * get() on the provider each time they run.
 */
package com.jalmezo.bll.interactor.impl;

import com.jalmezo.dal.db.dao.contract.FastUploadFileInfoDao;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FastUploadFileInteractorImpl_MembersInjector implements MembersInjector<FastUploadFileInteractorImpl> {
  /**
   * Whether get() hands out a shared DAO or a new one depends on how the provider was bound.
   */
  private final Provider<FastUploadFileInfoDao> fastUploadFileInfoDaoProvider;

  public FastUploadFileInteractorImpl_MembersInjector(
      Provider<FastUploadFileInfoDao> fastUploadFileInfoDaoProvider) {
    this.fastUploadFileInfoDaoProvider = fastUploadFileInfoDaoProvider;
  }

  public static MembersInjector<FastUploadFileInteractorImpl> create(
      Provider<FastUploadFileInfoDao> fastUploadFileInfoDaoProvider) {
    return new FastUploadFileInteractorImpl_MembersInjector(fastUploadFileInfoDaoProvider);
  }

  @Override
  public void injectMembers(FastUploadFileInteractorImpl instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provided value is not checked for null before it is stored.
    instance.fastUploadFileInfoDao = fastUploadFileInfoDaoProvider.get();
  }

  public static void injectFastUploadFileInfoDao(FastUploadFileInteractorImpl instance,
      Provider<FastUploadFileInfoDao> fastUploadFileInfoDaoProvider) {
    instance.fastUploadFileInfoDao = fastUploadFileInfoDaoProvider.get();
  }
}
