/*
 * Dagger factory that builds a new PrivacyDetailPresenter on every get(). It takes a Viewer from
 * its provider, passes it to the constructor, then runs the members injector over the new object
 * before returning it.
 */
package com.jalmezo.aslauncher.ui.privacy;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrivacyDetailPresenter_Factory implements Factory<PrivacyDetailPresenter> {
    private final MembersInjector<PrivacyDetailPresenter> privacyDetailPresenterMembersInjector;
    private final Provider<Viewer> viewerProvider;

    public PrivacyDetailPresenter_Factory(MembersInjector<PrivacyDetailPresenter> privacyDetailPresenterMembersInjector, Provider<Viewer> viewerProvider) {
        this.privacyDetailPresenterMembersInjector = privacyDetailPresenterMembersInjector;
        this.viewerProvider = viewerProvider;
    }

    @Override
    public PrivacyDetailPresenter get() {
        // No instance is cached here, so any reuse or scoping has to come from whatever wraps this
        // factory.
        return MembersInjectors.injectMembers(privacyDetailPresenterMembersInjector, new PrivacyDetailPresenter(viewerProvider.get()));
    }

    public static Factory<PrivacyDetailPresenter> create(MembersInjector<PrivacyDetailPresenter> privacyDetailPresenterMembersInjector, Provider<Viewer> viewerProvider) {
        return new PrivacyDetailPresenter_Factory(privacyDetailPresenterMembersInjector, viewerProvider);
    }
}
