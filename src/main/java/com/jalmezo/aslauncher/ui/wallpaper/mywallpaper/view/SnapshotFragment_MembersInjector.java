/*
 * Sets the presenter field of a SnapshotFragment from a Dagger Provider, either through
 * injectMembers or through the static injectPresenter.
 */
package com.jalmezo.aslauncher.ui.wallpaper.mywallpaper.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapshotFragment_MembersInjector implements MembersInjector<SnapshotFragment> {
  private final Provider<SnapshotPresenter> presenterProvider;

  public SnapshotFragment_MembersInjector(Provider<SnapshotPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SnapshotFragment> create(
      Provider<SnapshotPresenter> presenterProvider) {
    return new SnapshotFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SnapshotFragment instance) {
    // Fails fast on a null fragment before a presenter is requested from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((SnapshotFragment) instance).presenter = presenterProvider.get();
  }

  /**
   * No null check here; with a null fragment, the write throws only after the provider has
   * supplied a presenter.
   */
  public static void injectPresenter(SnapshotFragment instance,
      Provider<SnapshotPresenter> presenterProvider) {
    ((SnapshotFragment) instance).presenter = presenterProvider.get();
  }
}
