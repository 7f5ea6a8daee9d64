/*
 * Supplies WeatherPresenter's mainInteractor field from a Provider of MainInteractor.
 * WeatherPresenter_Factory runs injectMembers on each presenter right after constructing it, which
 * is what sets mainInteractor before requestWeatherInfo can use it.
 */
package com.jalmezo.aslauncher.ui.main.weather;

import com.jalmezo.bll.interactor.contract.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherPresenter_MembersInjector implements MembersInjector<WeatherPresenter> {

    private final Provider<MainInteractor> mainInteractorProvider;

    public WeatherPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
        this.mainInteractorProvider = mainInteractorProvider;
    }

    public static MembersInjector<WeatherPresenter> create(Provider<MainInteractor> mainInteractorProvider) {
        return new WeatherPresenter_MembersInjector(mainInteractorProvider);
    }

    @Override
    public void injectMembers(WeatherPresenter instance) {
        // A null instance fails here with a clear message instead of at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainInteractor = mainInteractorProvider.get();
    }

    /**
     * Static variant taking its provider per call, without the null check, for setting this one
     * field directly.
     */
    public static void injectMainInteractor(WeatherPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
        instance.mainInteractor = mainInteractorProvider.get();
    }
}
