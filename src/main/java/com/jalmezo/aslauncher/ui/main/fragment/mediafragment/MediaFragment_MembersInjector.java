/*
 * Dagger members injector that sets MediaFragment's package-private presenter field from a
 * Provider. It has to share the fragment's package because it writes that field directly.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mediafragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaFragment_MembersInjector implements MembersInjector<MediaFragment> {
  private final Provider<MediaPresenter> presenterProvider;

  public MediaFragment_MembersInjector(Provider<MediaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MediaFragment> create(Provider<MediaPresenter> presenterProvider) {
    return new MediaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MediaFragment instance) {
    // A null fragment fails here with this message, before the provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(MediaFragment instance,
      Provider<MediaPresenter> presenterProvider) {
    // The provider is called on each injection. Whether that returns a new presenter depends on
    // how MediaPresenter is bound.
    instance.presenter = presenterProvider.get();
  }
}
