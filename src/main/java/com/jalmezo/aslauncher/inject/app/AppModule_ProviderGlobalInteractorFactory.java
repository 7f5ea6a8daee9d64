/*
 * Adapts AppModule's provider method to the Factory interface, so a component can ask for a
 * GlobalInteractor through get. create builds the factory, and the static proxy calls the module
 * directly without one.
 */
package com.jalmezo.aslauncher.inject.app;

import com.jalmezo.bll.interactor.contract.GlobalInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProviderGlobalInteractorFactory
        implements Factory<GlobalInteractor> {
    private final AppModule module;

    public AppModule_ProviderGlobalInteractorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public GlobalInteractor get() {
        // Every get reaches the module again, so there is no caching here. A null result fails
        // with NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providerGlobalInteractor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GlobalInteractor> create(
            AppModule module) {
        return new AppModule_ProviderGlobalInteractorFactory(module);
    }

    /** Proxies {@link AppModule#providerGlobalInteractor()}. */
    public static GlobalInteractor proxyProviderGlobalInteractor(
            AppModule instance) {
        // Unlike get, this passes the module's result through with no null check.
        return instance.providerGlobalInteractor();
    }
}
