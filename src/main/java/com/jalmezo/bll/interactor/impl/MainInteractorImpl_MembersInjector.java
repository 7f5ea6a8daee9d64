/*
 * Assigns MainInteractorImpl's userScopeCache and xRequestCreator from their Providers.
 * injectMembers rejects a null instance with a NullPointerException, then sets the cache before
 * the request creator. Each static single-field injector sets one field without the null check.
 * Every assignment calls get() on its provider at that moment.
 */
package com.jalmezo.bll.interactor.impl;

import com.jalmezo.dal.cache.UserScopeCache;
import com.jalmezo.dal.http.XRequestCreator;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MainInteractorImpl_MembersInjector implements MembersInjector<MainInteractorImpl> {
  private final Provider<UserScopeCache> userScopeCacheProvider;

  private final Provider<XRequestCreator> xRequestCreatorProvider;

  public MainInteractorImpl_MembersInjector(Provider<UserScopeCache> userScopeCacheProvider,
      Provider<XRequestCreator> xRequestCreatorProvider) {
    this.userScopeCacheProvider = userScopeCacheProvider;
    this.xRequestCreatorProvider = xRequestCreatorProvider;
  }

  public static MembersInjector<MainInteractorImpl> create(
      Provider<UserScopeCache> userScopeCacheProvider,
      Provider<XRequestCreator> xRequestCreatorProvider) {
    return new MainInteractorImpl_MembersInjector(userScopeCacheProvider, xRequestCreatorProvider);
  }

  @Override
  public void injectMembers(MainInteractorImpl instance) {
    // A null instance fails here, before either provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.userScopeCache = userScopeCacheProvider.get();
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  /**
   * Sets only the cache and leaves xRequestCreator as it was, so it must be paired with
   * injectXRequestCreator for an instance that can send requests.
   */
  public static void injectUserScopeCache(MainInteractorImpl instance,
      Provider<UserScopeCache> userScopeCacheProvider) {
    instance.userScopeCache = userScopeCacheProvider.get();
  }

  /**
   * Sets only the request creator; every network method in MainInteractorImpl needs this field.
   */
  public static void injectXRequestCreator(MainInteractorImpl instance,
      Provider<XRequestCreator> xRequestCreatorProvider) {
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }
}
