/*
 * Fills the presenter field of a WeatherDetailActivity from a Provider of WeatherPresenter under
 * the Dagger MembersInjector contract; create wraps a provider in an injector, and injectMembers
 * assigns the field after a null check.
 */
package com.jalmezo.aslauncher.ui.main.weather;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherDetailActivity_MembersInjector implements MembersInjector<WeatherDetailActivity> {
    private final Provider<WeatherPresenter> presenterProvider;

    public WeatherDetailActivity_MembersInjector(Provider<WeatherPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WeatherDetailActivity> create(Provider<WeatherPresenter> presenterProvider) {
        return new WeatherDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WeatherDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether activities share a presenter depends on
        // that provider.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static variant taking its provider per call, with no null check on the instance.
     */
    public static void injectPresenter(WeatherDetailActivity instance, Provider<WeatherPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
