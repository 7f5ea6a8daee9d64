/*
 * Builds WeatherPresenter instances: get constructs one with a Viewer from viewerProvider, then
 * runs the members injector on it so mainInteractor is set before the presenter is returned.
 */
package com.jalmezo.aslauncher.ui.main.weather;

import com.jalmezo.support.mvp.viewer.Viewer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeatherPresenter_Factory implements Factory<WeatherPresenter> {
    private final MembersInjector<WeatherPresenter> weatherPresenterMembersInjector;
    private final Provider<Viewer> viewerProvider;

    public WeatherPresenter_Factory(MembersInjector<WeatherPresenter> weatherPresenterMembersInjector, Provider<Viewer> viewerProvider) {
        this.weatherPresenterMembersInjector = weatherPresenterMembersInjector;
        this.viewerProvider = viewerProvider;
    }

    @Override
    public WeatherPresenter get() {
        // Each get creates a new presenter and asks for a viewer again; the constructor needs the
        // viewer, so field injection can only follow construction.
        return MembersInjectors.injectMembers(weatherPresenterMembersInjector, new WeatherPresenter(viewerProvider.get()));
    }

    public static Factory<WeatherPresenter> create(MembersInjector<WeatherPresenter> weatherPresenterMembersInjector, Provider<Viewer> viewerProvider) {
        return new WeatherPresenter_Factory(weatherPresenterMembersInjector, viewerProvider);
    }
}
