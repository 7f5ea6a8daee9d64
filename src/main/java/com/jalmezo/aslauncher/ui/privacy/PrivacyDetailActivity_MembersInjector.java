/*
 * Dagger members injector for PrivacyDetailActivity that fills its presenter field from a
 * provider. The instance method rejects a null activity first, while the static injectPresenter
 * does the same assignment with no check.
 */
package com.jalmezo.aslauncher.ui.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyDetailActivity_MembersInjector implements MembersInjector<PrivacyDetailActivity> {
    private final Provider<PrivacyDetailPresenter> presenterProvider;

    public PrivacyDetailActivity_MembersInjector(Provider<PrivacyDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PrivacyDetailActivity> create(Provider<PrivacyDetailPresenter> presenterProvider) {
        return new PrivacyDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PrivacyDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call pulls a fresh value from the provider, so injecting twice can replace the
        // presenter the activity already holds.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(PrivacyDetailActivity instance, Provider<PrivacyDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
