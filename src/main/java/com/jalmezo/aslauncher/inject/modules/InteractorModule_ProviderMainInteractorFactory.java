/*
 * Adapts InteractorModule's main-interactor provider to the Factory interface. DaggerUserComponent
 * wraps it in DoubleCheck, which limits it to one instance per component.
 */
package com.jalmezo.aslauncher.inject.modules;

import com.jalmezo.bll.interactor.contract.MainInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProviderMainInteractorFactory
        implements Factory<MainInteractor> {
    private final InteractorModule module;

    public InteractorModule_ProviderMainInteractorFactory(InteractorModule module) {
        this.module = module;
    }

    @Override
    public MainInteractor get() {
        // Calls the module each time and turns a null result into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.providerMainInteractor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainInteractor> create(
            InteractorModule module) {
        return new InteractorModule_ProviderMainInteractorFactory(module);
    }
}
