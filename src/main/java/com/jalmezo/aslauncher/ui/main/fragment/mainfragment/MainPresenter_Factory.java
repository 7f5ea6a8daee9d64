/*
 * Supplies MainPresenter instances: each get call builds a presenter from a freshly provided
 * viewer, then passes it to the members injector, which fills its injected fields before it is
 * returned. Because field injection runs after construction, the presenter's constructor cannot
 * rely on those fields being set yet.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<Viewer> viewerProvider;

  public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(mainPresenterMembersInjector, new MainPresenter(viewerProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Viewer> viewerProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, viewerProvider);
  }
}
